/*
 * Persists app settings in one Android SharedPreferences file whose name comes from the
 * application singleton. The typed getters and setters return a fixed default (empty string,
 * false, zero) when the context is null, and write through apply(). The nested generic class
 * builds on them to store an object's annotated fields as one string entry each, keyed by the
 * runtime class name plus the field name. Saving writes those strings and recurses into nested
 * ProjectPref fields. Loading builds a fresh instance and converts each string back to the field's
 * type. Deleting loads the stored copy first, then removes its keys.
 */
package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.calbetor.infra.designpatterns.base.ProjectPref;
import br.com.calbetor.utils.android.db.annotations.SaveProperty;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.DateUtils;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectMultidexApplicationAmbient;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Declared abstract so it cannot be instantiated; every member is static, except the nested class,
 * which carries no state of its own.
 */
public abstract class PrefsUtils {

    /**
     * Every accessor opens the same preferences file through this name, so keys written by the
     * object mapper and by direct callers share one namespace.
     */
    private static String getPreferencesKey() {
        return ProjectMultidexApplicationAmbient.getInstance().getPreferencesTag();
    }

    public static void setString(Context context, String key, String value) {
        if (context == null) return;
        // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory map at once and writes to
        // disk asynchronously, so a following get sees the new value.
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        if (context == null) return "";
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        // A missing key yields the empty string, not null, and the object loader later converts
        // that empty string.
        return settings.getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) return false;
        return context.getSharedPreferences(getPreferencesKey(), 0).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        if (context == null) return;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key) {
        if (context == null) return 0L;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        return settings.getLong(key, 0L);
    }

    /**
     * Unlike getLong, this tells "absent" apart from a stored zero, but a null context still
     * returns 0L rather than null.
     */
    public static Long getNullableLong(Context context, String key) {
        if (context == null) return 0L;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        // Long.MIN_VALUE is the sentinel for a missing key, so a value actually stored as
        // Long.MIN_VALUE also reads back as null.
        final String mensagemNull = String.valueOf(Long.MIN_VALUE);
        long value = settings.getLong(key, Long.MIN_VALUE);
        return StringUtils.notEquals(String.valueOf(value),mensagemNull) ? value : null;
    }

    public static void setLong(Context context, String key, long value) {
        if (context == null) return;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static int getInt(Context context, String key) {
        if (context == null) return 0;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        return settings.getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        if (context == null) return;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean hasPref(Context context, String key) {
        if (context == null) return false;
        return context.getSharedPreferences(getPreferencesKey(), 0).contains(key);
    }

    public static void removePref(Context context, String key) {
        if (context == null) return;
        SharedPreferences settings = context.getSharedPreferences(getPreferencesKey(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Maps objects implementing ProjectPref to and from the shared preferences file by reflection.
     * The instance holds no fields, so a new one can be created per call, as the recursive calls
     * do.
     */
    public static class PrefsGenericObject<E extends ProjectPref> {

        public E saveOrUpdateObj(E pref) {
            Field curField;
            Class clazz;
            LinkedHashSet<Field> allFields = new LinkedHashSet<>();
            E result = pref;


            // Collects declared fields from the runtime class upward, subclass fields first.
            // ProjectPref is matched among interfaces, so a class in this chain is normally never
            // named ProjectPref, and the loop stops at the break once the superclass is null.
            for (clazz = pref.getClass(); StringUtils.notEquals(clazz.getName(), ProjectPref.class.getName()); clazz = clazz.getSuperclass()) {
                allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));
                if (clazz.getSuperclass() == null) {
                    break;
                }
            }

            // Adds the fields of the class where the loop stopped. When that class was already
            // added inside the loop, the LinkedHashSet ignores the duplicates.
            allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));


            for (Iterator i$ = allFields.iterator(); i$.hasNext(); ) {
                final String nomeCampo;
                curField = (Field) i$.next();
                nomeCampo = curField.getName();
                // Needed so private fields can be read through get().
                curField.setAccessible(true);

                SaveProperty sp = (SaveProperty) curField.getAnnotation(SaveProperty.class);

                // Only fields carrying SaveProperty with serialize() true are stored, which also
                // excludes any fields inherited from Object.
                if (sp == null || !sp.serialize()) {
                    continue;
                }

                try {

                    // A null field writes nothing, so any value stored earlier under that key
                    // stays in place.
                    if (curField.get(pref) != null) {

                        // Primitive field types report no interfaces and go straight to string
                        // storage. Types such as String, Integer or Date do report interfaces and
                        // are checked in the loop below.
                        if (curField.getType() == null || curField.getType().getGenericInterfaces() == null || curField.getType().getGenericInterfaces().length <= 0) {

                            saveString(pref, curField, nomeCampo);
                            continue;
                        }

                        boolean eh_ProjectPref = false;

                        for (Type genericInterface : curField.getType().getGenericInterfaces()) {
                            // Matches only a type that lists ProjectPref itself as a plain,
                            // non-parameterized interface, because getGenericInterfaces returns a
                            // Class object only in that case.
                            if (ProjectPref.class == genericInterface) {
                                // The nested object is saved under its own class-keyed entries,
                                // and no entry is written for the outer field itself.
                                new PrefsGenericObject<ProjectPref>().saveOrUpdateObj((ProjectPref) curField.get(pref));
                                eh_ProjectPref = true;
                                break;
                            }
                        }

                        if (!eh_ProjectPref) {
                            saveString(pref, curField, nomeCampo);
                        }
                    }
                } catch (Exception e1) {
                    // The first failure aborts the remaining fields and returns null. Entries
                    // already written before it stay stored.
                    LogsDroid.INSTANCE.error(e1, true);
                    result = null;
                    break;
                }
            }


            return result;
        }

        /**
         * Only the class of the argument is used; its field values are never read, and a new
         * instance holds the result.
         */
        public E loadObj(E pref) {
            Field curField;
            Class clazz;
            Object resultConverter;
            E objTemp = null;
            LinkedHashSet<Field> allFields = new LinkedHashSet<>();


            try {
                // Requires an accessible no-argument constructor; otherwise the exception is
                // caught below and null is returned.
                objTemp = (E) pref.getClass().newInstance();

                for (clazz = objTemp.getClass(); StringUtils.notEquals(clazz.getName(), ProjectPref.class.getName()); clazz = clazz.getSuperclass()) {
                    allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));

                    if (clazz.getSuperclass() == null) {
                        break;
                    }
                }

                allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));

                for (Iterator i$ = allFields.iterator(); i$.hasNext(); ) {
                    curField = (Field) i$.next();
                    final String nomeCampo = curField.getName();
                    curField.setAccessible(true);

                    SaveProperty sp = curField.getAnnotation(SaveProperty.class);

                    if (sp == null || !sp.serialize()) {
                        continue;
                    }

                    resultConverter = null;


                    if (curField.getType() != null && curField.getType().getGenericInterfaces() != null && curField.getType().getGenericInterfaces().length > 0) {

                        boolean eh_ProjectPref_field = false;

                        for (Type genericInterface : curField.getType().getGenericInterfaces()) {
                            if (ProjectPref.class == genericInterface) {
                                // The declared field type must be concrete with a no-argument
                                // constructor. The fresh instance's own load() rebuilds the nested
                                // value from its class-keyed entries.
                                Object obj = ((ProjectPref) curField.getType().newInstance()).load();

                                if (obj != null) {
                                    resultConverter = obj;
                                }


                                eh_ProjectPref_field = true;
                                break;
                            }
                        }


                        if (!eh_ProjectPref_field) {
                            // Reads the stored string, which is "" when absent, and converts it to
                            // the field's type.
                            resultConverter = getObjectValue((E) objTemp, curField, nomeCampo);
                        }


                    } else {

                        resultConverter = getObjectValue((E) objTemp, curField, nomeCampo);
                    }

                    // When conversion yields null, the field keeps whatever the constructor gave
                    // it.
                    if (resultConverter != null)
                        try {
                            // Class.cast on a primitive type such as int.class throws
                            // ClassCastException for any non-null value, so primitive fields are
                            // only logged here and never set.
                            curField.set(objTemp, curField.getType().cast(resultConverter));
                        } catch (ClassCastException e) {
                            LogsDroid.INSTANCE.error("Nenhum atributo das classes que implementam a interface ProjectPref pode ser primitivo. ex: Ao invés de int prefira Integer. Caso esta indicação não seja seguida resultará em ClassCastException quando for recarregar o objeto a partir do Prefs.", true);
                        }

                }
            } catch (Exception e2) {
                // Any other failure, including converter errors, discards the partly filled
                // instance and returns null.
                LogsDroid.INSTANCE.error(e2, true);
                objTemp = null;
            }

            return objTemp;
        }

        public boolean deleteObj(E pref) {
            Field curField;
            Class clazz;
            ProjectPref objTemp;
            LinkedHashSet<Field> allFields = new LinkedHashSet<>();
            boolean bResult = true;

            // Field values are taken from the stored copy rather than the argument, so only
            // entries that load back to a non-null value are removed.
            objTemp = new PrefsGenericObject<ProjectPref>().loadObj(pref);
            if (objTemp == null) return false;


            for (clazz = objTemp.getClass(); StringUtils.notEquals(clazz.getName(), ProjectPref.class.getName()); clazz = clazz.getSuperclass()) {
                allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));

                if (clazz.getSuperclass() == null) {
                    break;
                }
            }

            allFields.addAll(Arrays.asList(clazz.getDeclaredFields()));


            for (Iterator i$ = allFields.iterator(); i$.hasNext(); ) {
                curField = (Field) i$.next();
                final String nomeCampo = curField.getName();
                curField.setAccessible(true);

                SaveProperty sp = (SaveProperty) curField.getAnnotation(SaveProperty.class);

                if (sp == null || !sp.serialize()) {
                    continue;
                }


                try {
                    if (curField.get(objTemp) != null) {

                        if (curField.getType() == null || curField.getType().getGenericInterfaces() == null || curField.getType().getGenericInterfaces().length <= 0) {

                            // Writing "" and then removing it leaves the key absent, because both
                            // edits are applied in order to the same preferences.
                            setString(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName((E) objTemp, nomeCampo), "");
                            removePref(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName((E) objTemp, nomeCampo));

                            continue;
                        }

                        boolean eh_ProjectPref_field = false;

                        for (Type genericInterface : curField.getType().getGenericInterfaces()) {
                            // A nested ProjectPref removes its own entries through its delete() on
                            // the loaded instance.
                            if (ProjectPref.class == genericInterface) {
                                ((ProjectPref) curField.get(objTemp)).delete();

                                eh_ProjectPref_field = true;
                                break;
                            }
                        }

                        if (!eh_ProjectPref_field) {
                            setString(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName((E) objTemp, nomeCampo), "");
                            removePref(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName((E) objTemp, nomeCampo));
                        }
                    }
                } catch (Exception e) {
                    LogsDroid.INSTANCE.error(e, true);
                    // Stops at the first failure; keys removed before it stay removed.
                    bResult = false;
                    break;
                }
            }


            return bResult;
        }

        /**
         * Wrapper and primitive types share a branch, so an int field and an Integer field both
         * get an Integer back.
         */
        private Object converter(Field curField, final Object pValorRecuperado) throws Exception {
            Object obj = null;
            boolean convertido = true;

            try {

                if (Long.class.equals(curField.getType()) || long.class.equals(curField.getType())) {
                    obj = NumberUtils.toLong(pValorRecuperado);
                } else if (Short.class.equals(curField.getType()) || short.class.equals(curField.getType())) {
                    obj = NumberUtils.toShort(pValorRecuperado);
                } else if (Integer.class.equals(curField.getType()) || int.class.equals(curField.getType())) {
                    obj = NumberUtils.toInteger(pValorRecuperado);
                } else if (Double.class.equals(curField.getType()) || double.class.equals(curField.getType())) {
                    obj = NumberUtils.toDouble(pValorRecuperado);
                } else if (Float.class.equals(curField.getType()) || float.class.equals(curField.getType())) {
                    obj = NumberUtils.toFloat(pValorRecuperado);
                } else if (Boolean.class.equals(curField.getType()) || boolean.class.equals(curField.getType())) {
                    obj = Boolean.valueOf(StringUtils.valueOf(pValorRecuperado));
                } else if (String.class.equals(curField.getType())) {
                    obj = String.valueOf(pValorRecuperado);
                } else if (Date.class.equals(curField.getType())) {
                    // Must use the same pattern as saveString, or stored dates will not parse
                    // back.
                    obj = DateUtils.toDate(StringUtils.valueOf(pValorRecuperado), "yyyy-MM-dd'T'HH:mm:ss");
                } else if (Collection.class.isAssignableFrom(curField.getType())) {
                    // Checked before the interface branch, because collection types also report
                    // interfaces.
                    throw new IllegalArgumentException("Ainda não aceita lists/sets/collections.");
                } else if (curField.getType().getGenericInterfaces() != null && curField.getType().getGenericInterfaces().length > 0) {
                    boolean eh_ProjectPref = false;

                    for (Type genericInterface : curField.getType().getGenericInterfaces()) {
                        if (ProjectPref.class == genericInterface) {
                            // ProjectPref types get the stored string unchanged, but loadObj only
                            // reaches this path for types it did not already match as ProjectPref.
                            obj = pValorRecuperado;

                            eh_ProjectPref = true;
                            break;
                        }
                    }

                    if (!eh_ProjectPref)
                        convertido = false;

                } else {
                    convertido = false;
                }

            } catch (Exception e) {
                // The error is logged here and rethrown, so loadObj's catch logs the same failure
                // a second time.
                LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
                throw e;
            }

            // Unsupported field types are reported without logging
            if (!convertido)
                throw new Exception("Excessão do método converter. Verificar!");

            return obj;
        }

        /**
         * Dates are formatted with the pattern converter parses. Any other value is turned into a
         * string through StringUtils.valueOf, and "" is kept when that gives null.
         */
        private void saveString(E pref, Field curField, final String nomeCampo) throws Exception {
            String valor = "";

            if (curField.getType() == Date.class) {
                String aux = DateUtils.toString((Date) curField.get(pref), "yyyy-MM-dd'T'HH:mm:ss");
                if (aux != null)
                    valor = aux;
            } else {

                if (StringUtils.valueOf(curField.get(pref)) != null) {
                    valor = StringUtils.valueOf(curField.get(pref));
                }
            }

            setString(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName(pref, nomeCampo), valor);
        }

        private Object getObjectValue(E pref, Field curField, final String nomeCampo) throws Exception {
            // Ties key building, reading and conversion into one step, so loadObj needs only the
            // object and the field.
            return converter(curField, getString(ProjectMultidexApplicationAmbient.getInstance(), getPropertyFlagName(pref, nomeCampo)));
        }

        /**
         * For a class a.b.Settings and field token the key is "a.b.Settings.token", so every
         * instance of one class shares the same entries, and a subclass stores under its own name.
         */
        private String getPropertyFlagName(E pref, final String nomeCampo) {
            return pref.getClass().getName() + "." + nomeCampo;
        }
    }

}
