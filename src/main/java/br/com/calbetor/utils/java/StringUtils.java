package br.com.calbetor.utils.java;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every method accepts null. Transformations return null for null input, and checks treat null as
 * empty.
 */
public class StringUtils {

    private static final Pattern SERVER_ADDRESS = Pattern.compile(
            "^(https?://)?(localhost|(\\d{1,3}\\.){3}\\d{1,3}|([a-z0-9-]+\\.)+[a-z]{2,})(:\\d{1,5})?(/\\S*)?$",
            Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(final String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(final String text) {
        return !isEmpty(text);
    }

    /**
     * Also rejects the text "null" in any case, as left behind by String.valueOf(null) or JSON.
     */
    public static boolean isNotEmptyOrNull(final String text) {
        return isNotEmpty(text) && !"null".equalsIgnoreCase(text);
    }

    /**
     * As in NumberUtils, a null on either side counts as not equal, even when both are null.
     */
    public static boolean equals(final String text1, final String text2) {
        return text1 != null && text1.equals(text2);
    }

    public static boolean notEquals(final String text1, final String text2) {
        return !equals(text1, text2);
    }

    public static boolean equalsIgnoreCase(final String text1, final String text2) {
        return text1 != null && text1.equalsIgnoreCase(text2);
    }

    /**
     * Compares only letters and digits, ignoring case and accents, so "Módulo-X 1" equals
     * "modulox1".
     */
    public static boolean equalsIgnoreSpecialCharacterAndCase(final String text1, final String text2) {
        if (text1 == null || text2 == null) {
            return false;
        }
        return removeSpecialCharacters(text1).equalsIgnoreCase(removeSpecialCharacters(text2));
    }

    private static String removeSpecialCharacters(final String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^A-Za-z0-9]", "");
    }

    /**
     * Null for null; otherwise String.valueOf.
     */
    public static String valueOf(final Object obj) {
        return obj != null ? String.valueOf(obj) : null;
    }

    /**
     * The whole text in upper case.
     */
    public static String capitalizeUpperCase(final String text) {
        return text != null ? text.toUpperCase(Locale.getDefault()) : null;
    }

    /**
     * The whole text in lower case.
     */
    public static String capitalizeLowerCase(final String text) {
        return text != null ? text.toLowerCase(Locale.getDefault()) : null;
    }

    /**
     * Upper-cases the first letter of each word and leaves the rest as is, so "tracker - ABC1"
     * gives "Tracker - ABC1".
     */
    public static String capitalizeUpperCaseFirstLetterOfEachWord(final String text) {
        if (text == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(text.length());
        boolean wordStart = true;
        for (final char c : text.toCharArray()) {
            sb.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /**
     * True when the text has at least one letter. Digits alone do not count, so "123" is false and
     * "12A3" is true.
     */
    public static boolean containsAlphanumericCharacter(final String text) {
        if (text == null) {
            return false;
        }
        for (final char c : text.toCharArray()) {
            if (Character.isLetter(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every whitespace character, not only leading and trailing ones.
     */
    public static String removeSpaces(final String text) {
        return text != null ? text.replaceAll("\\s", "") : null;
    }

    /**
     * Keeps only the digits, so "42%" gives "42" and "abc" gives "".
     */
    public static String onlyNumber(final String text) {
        return text != null ? text.replaceAll("\\D", "") : null;
    }

    /**
     * Replaces every literal occurrence; target is not a regex.
     */
    public static String replace(final String text, final String target, final String replacement) {
        if (text == null || isEmpty(target) || replacement == null) {
            return text;
        }
        return text.replace(target, replacement);
    }

    /**
     * Replaces only the last literal occurrence; target is not a regex.
     */
    public static String replaceLast(final String text, final String target, final String replacement) {
        if (text == null || isEmpty(target) || replacement == null) {
            return text;
        }
        final int index = text.lastIndexOf(target);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index) + replacement + text.substring(index + target.length());
    }

    /**
     * Counts non-overlapping literal occurrences, so "aaa" holds "aa" once.
     */
    public static int substringOccurrences(final String text, final String sub) {
        if (text == null || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(sub);
        while (index >= 0) {
            count++;
            index = text.indexOf(sub, index + sub.length());
        }
        return count;
    }

    /**
     * Brazilian CPF check digits. The mask characters ".", "-" and spaces are allowed; anything
     * else, a length other than 11 digits or all digits equal is invalid.
     */
    public static boolean isCPFValid(final String cpf) {
        final int[] d = toDigits(cpf, 11);
        if (d == null) {
            return false;
        }
        return d[9] == checkDigit(d, 9, 10) && d[10] == checkDigit(d, 10, 11);
    }

    /**
     * Brazilian CNPJ check digits. The mask characters ".", "/", "-" and spaces are allowed;
     * anything else, a length other than 14 digits or all digits equal is invalid.
     */
    public static boolean isCNPJValid(final String cnpj) {
        final int[] d = toDigits(cnpj, 14);
        if (d == null) {
            return false;
        }
        return d[12] == checkDigit(d, 12, 5) && d[13] == checkDigit(d, 13, 6);
    }

    /**
     * Weights start at firstWeight and go down by one; after 2 they restart at 9 (CNPJ rule, never
     * reached for CPF). A remainder below 2 gives 0, otherwise 11 minus the remainder.
     */
    private static int checkDigit(final int[] digits, final int count, final int firstWeight) {
        int sum = 0;
        int weight = firstWeight;
        for (int i = 0; i < count; i++) {
            sum += digits[i] * weight;
            weight = weight == 2 ? 9 : weight - 1;
        }
        final int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }

    private static int[] toDigits(final String text, final int length) {
        if (text == null) {
            return null;
        }
        final String clean = text.replaceAll("[.\\-/\\s]", "");
        if (clean.length() != length || !clean.matches("\\d+") || clean.matches("(\\d)\\1*")) {
            return null;
        }
        final int[] digits = new int[length];
        for (int i = 0; i < length; i++) {
            digits[i] = clean.charAt(i) - '0';
        }
        return digits;
    }

    /**
     * True for a server address: an optional http or https scheme, then localhost, an IPv4 address
     * or a dotted host name, an optional port and an optional path.
     */
    public static boolean matchValidServerAddress(final String text) {
        return text != null && SERVER_ADDRESS.matcher(text.trim()).matches();
    }

}
