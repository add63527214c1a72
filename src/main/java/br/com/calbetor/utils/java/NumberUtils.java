package br.com.calbetor.utils.java;

public class NumberUtils {

    /**
     * A string that StringUtils.isEmpty accepts yields 0.0 without parsing, and text
     * Double.parseDouble rejects, such as "1,5", also yields 0.0, so a real zero and bad input
     * look the same.
     */
    public static Double toDouble(final String number) {
        try {
            return !StringUtils.isEmpty(number) ? Double.parseDouble(number) : 0;
        } catch (final NumberFormatException ex) {
            return 0D;
        }
    }

    /**
     * The object is rendered through StringUtils.valueOf and that text is parsed, so a Double 2.5
     * or a String "2.5" give 2.5, while null or an object whose text does not parse gives 0.0.
     */
    public static Double toDouble(final Object obj) {
        try {
            return obj != null ? Double.parseDouble(StringUtils.valueOf(obj)) : 0;
        } catch (final NumberFormatException ex) {
            return 0D;
        }
    }

    /**
     * A null value throws NullPointerException on unboxing, which the broad catch turns into 0.0.
     */
    public static Double toDouble(final Integer value) {
        try {
            return value.doubleValue();
        } catch (final Exception ex) {
            return 0D;
        }
    }

    /**
     * The double is narrowed, so fractions are truncated toward zero and out-of-range values wrap:
     * "3.9" gives 3, "-3.9" gives -3, "40000" gives -25536.
     */
    public static Short toShort(final String number) {
        try {
            return !StringUtils.isEmpty(number) ? toDouble(number).shortValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0;
        }
    }

    public static Short toShort(final Object obj) {
        try {
            return obj != null ? toDouble(obj).shortValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Passing through a double loses precision above 2^53 and saturates: "9007199254740993" gives
     * 9007199254740992 and "1e30" gives Long.MAX_VALUE.
     */
    public static Long toLong(final String number) {
        try {
            return !StringUtils.isEmpty(number) ? toDouble(number).longValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0L;
        }
    }

    public static Long toLong(final Object obj) {
        try {
            return obj != null ? toDouble(obj).longValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0L;
        }
    }

    public static Float toFloat(final String number) {
        try {
            return !StringUtils.isEmpty(number) ? toDouble(number).floatValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0F;
        }
    }

    public static Float toFloat(final Object obj) {
        try {
            return obj != null ? toDouble(obj).floatValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0F;
        }
    }

    /**
     * Fractions are truncated and values beyond the int range saturate, so "2.99" gives 2 and
     * "3e10" gives Integer.MAX_VALUE.
     */
    public static Integer toInteger(final String number) {
        try {
            return !StringUtils.isEmpty(number) ? toDouble(number).intValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0;
        }
    }

    public static Integer toInteger(final Object obj) {
        try {
            return obj != null ? toDouble(obj).intValue() : 0;
        } catch (final NumberFormatException ex) {
            return 0;
        }
    }

    public static Integer toInteger(final Double value) {
        try {
            return value.intValue();
        } catch (final Exception ex) {
            return 0;
        }
    }

    /**
     * Long.intValue keeps only the low 32 bits, so 4294967297L gives 1, and null gives 0 through
     * the catch.
     */
    public static Integer toInteger(final Long value) {
        try {
            return value.intValue();
        } catch (final Exception ex) {
            return 0;
        }
    }

    /**
     * A null on either side makes the result false, so equals(null, null) is false and
     * notEquals(null, null) is true.
     */
    public static boolean equals(final Integer value1, final Integer value2) {
        if (value1 != null && value2 != null) {
            return value1.compareTo(value2) == 0;
        }
        return false;
    }

    public static boolean notEquals(final Integer value1, final Integer value2) {
        return !equals(value1, value2);
    }

    public static boolean equals(final Long value1, final Long value2) {
        if (value1 != null && value2 != null) {
            return value1.compareTo(value2) == 0;
        }
        return false;
    }

    public static boolean notEquals(final Long value1, final Long value2) {
        return !equals(value1, value2);
    }

    public static boolean equals(final Float value1, final Float value2) {
        if (value1 != null && value2 != null) {
            return value1.compareTo(value2) == 0;
        }
        return false;
    }

    public static boolean notEquals(final Float value1, final Float value2) {
        return !equals(value1, value2);
    }

    /**
     * compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    public static boolean equals(final Double value1, final Double value2) {
        if (value1 != null && value2 != null) {
            return value1.compareTo(value2) == 0;
        }
        return false;
    }

    public static boolean notEquals(final Double value1, final Double value2) {
        return !equals(value1, value2);
    }

    /**
     * Only null is rejected, so NaN and infinities count as valid.
     */
    public static boolean isValid(final Double value) {
        return value != null;
    }

    public static boolean isValid(final Float value) {
        return value != null;
    }

    public static boolean isValid(final Integer value) {
        return value != null;
    }

    public static boolean isValid(final Long value) {
        return value != null;
    }

}
