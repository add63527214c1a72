package br.com.calbetor.utils.java;

import br.com.calbetor.utils.android.devtools.LogsDroid;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class ReflectionUtils {

    /**
     * Builds "name: value" pairs of the class's static fields, separated by commas. A field that
     * cannot be read or converted, e.g. of a type conversor does not take, is left out.
     */
    public static String toString(final Class<?> clazz) {
        try {
            String ret = "";
            for (final Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    final Object value = conversor(field.getType(), field.get(null).toString());
                    ret += field.getName() + ": " + value.toString() + ", ";
                } catch (final Exception e) {
                    // a field that cannot be rendered is skipped, as is an instance field, which a
                    // class alone holds no value for
                }
            }
            // trim removes the final space and the subsequence drops the comma. With no fields the
            // end index is -1, so the method returns "".
            final String trimmed = ret.trim();
            // drop the trailing separator
            return trimmed.subSequence(0, trimmed.length() - 1).toString();
        } catch (final Exception e) {
            return "";
        }
    }

    /**
     * Accepts boxed and primitive Long, Integer, Double, Short and Boolean, plus String. Any other
     * type throws. Parse failures are logged and then rethrown.
     */
    public static Object conversor(final Type value, final String s) throws Exception {
        if (Long.class.equals(value) || long.class.equals(value)) {
            try {
                // Integer types reject decimal text, so "1.5" throws here.
                return Long.valueOf(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else if (Integer.class.equals(value) || int.class.equals(value)) {
            try {
                return Integer.parseInt(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else if (Double.class.equals(value) || double.class.equals(value)) {
            try {
                return Double.parseDouble(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else if (Short.class.equals(value) || short.class.equals(value)) {
            try {
                return Short.parseShort(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else if (Boolean.class.equals(value) || boolean.class.equals(value)) {
            try {
                // This never throws. Any text other than "true", ignoring case, gives false.
                return Boolean.valueOf(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else if (String.class.equals(value)) {
            try {
                return String.valueOf(s);
            } catch (final Exception e) {
                LogsDroid.INSTANCE.error(e, true);
                throw e;
            }
        } else {
           throw new Exception("Excessão do método conversor. Verificar!");
        }
    }

}
