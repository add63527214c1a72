/*
 * Maps subclasses of Entity to SQLite tables by reflection. save inserts or updates one row,
 * delete removes it by id, findAll runs a Query and rebuilds instances, and clearTable empties a
 * table. configure must run once before getInstance, which otherwise throws IllegalStateException.
 * Each operation opens through openDatabase and closes in a finally block through closeDatabase;
 * the two share databaseOpenCount, so the helper's database is fetched when the count goes from 0
 * to 1 and closed when it returns to 0. The table name is the entity's simple class name and the
 * columns are its field names.
 */
package br.com.calbetor.utils.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.calbetor.infra.designpatterns.base.ProjectPref;
import br.com.calbetor.utils.android.db.annotations.SaveProperty;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.DateUtils;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectMultidexApplicationAmbient;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DataContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by configure; getInstance throws while it is null.
     */
    private static DataContext instance;
    /**
     * Guards configure, so a second call keeps the first helper and only logs.
     */
    private static boolean configurated = false;

    private SQLiteOpenHelper openHelper;
    /**
     * Opens minus closes. openDatabase raises it and closeDatabase lowers it, and the real open
     * and close happen only at the 0/1 boundary.
     */
    private AtomicInteger databaseOpenCount = new AtomicInteger();

    public static DataContext getInstance() {
        if (DataContext.instance == null) {
            throw new IllegalStateException("Seu DataContext não foi configurado. Chame o método configure(...) no seu Application!");
        }
        return DataContext.instance;
    }

    private DataContext() {
    }

    public static void configure(BaseSQLiteOpenHelper openHelper) {
        if (configurated) {
            LogsDroid.INSTANCE.database("DataContext já está configurated.", true);
            return;
        }

        DataContext.instance = new DataContext();
        DataContext.instance.openHelper = openHelper;
        configurated = true;
        LogsDroid.INSTANCE.database("DataContext configurated.", true);
    }

    /**
     * Returns a database only when this call moves the count from 0 to 1, and returns null when
     * the helper is null, in which case nothing is counted.
     */
    private synchronized SQLiteDatabase openDatabase() throws Exception {
        SQLiteDatabase database = null;

        if (this.openHelper != null) {

            if (this.databaseOpenCount.incrementAndGet() == 1) {
                try {
                    database = this.openHelper.getWritableDatabase();
                } catch (RuntimeException e) {
                    // Rolls the count back so the next call starts again from 1, e.g. 0 -> 1,
                    // getWritableDatabase throws, back to 0.
                    this.databaseOpenCount.decrementAndGet();
                    throw e;
                }
                LogsDroid.INSTANCE.database("Abriu database.", true);
            }
        }
        return database;
    }

    /**
     * The cursor is closed before the database that it reads from.
     */
    private synchronized void closeDatabase(SQLiteDatabase database, Cursor cursor) throws Exception {
        if (cursor != null) {
            cursor.close();
            LogsDroid.INSTANCE.database("Fechou Cursor.", true);
        }

        closeDatabase(database);
    }

    /**
     * A null handle leaves the counter untouched. For an open handle the count drops, and close
     * runs only when it reaches 0, e.g. 1 -> 0.
     */
    private synchronized void closeDatabase(SQLiteDatabase database) throws Exception {
        if (database == null) {
            return;
        }

        if (database.isOpen()) {

            if (this.databaseOpenCount.decrementAndGet() == 0) {
                database.close();
                LogsDroid.INSTANCE.database("Fechou database.", true);
            }
        }
    }

    public synchronized <T extends Entity> Long save(final T entity) throws Exception {
        // Passes forceInsert false, so the entity's id alone chooses between insert and update.
        return save(entity, false);
    }

    public synchronized <T extends Entity> Long save(final T entity, final boolean forceInsert) throws Exception {
        SQLiteDatabase database = openDatabase();

        Long returnId = null;

        try {
            // Table name comes from the runtime class, so an instance of a class named Foo is
            // written to table Foo.
            String table = entity.getClass().getSimpleName();
            ContentValues values = serializeEntity(entity);

            // Normalises the id through its string form, so any numeric id type compares against
            // 0.
            Long id = NumberUtils.toLong(String.valueOf(entity.getId()));

            // With forceInsert and a non-zero id, the insert carries that id, because
            // serializeEntity puts any non-null, non-zero id into the values.
            if ((id == null || id == 0) || forceInsert) {
                // SQLiteDatabase.insert returns the new row id, or -1 when the row was not
                // inserted.
                returnId = database.insert(table, "", values);
                if (returnId == -1) {
                    throw new SQLiteException("Erro ao inserir. id=-1, a entidade não foi inserida na base de dados.");
                }
                LogsDroid.INSTANCE.database("Insert da linha com id=" + returnId + " na Tabela " + table + ".", true);
                id = returnId;
                // Writes the generated id back, so a second save of the same object updates this
                // row instead of inserting again.
                entity.setId(NumberUtils.toLong(String.valueOf(id)));

            } else {
                returnId = id;
                // The number of rows update matched is not read; returnId is the entity's own id
                // either way.
                database.update(table, values, "id=?", new String[]{String.valueOf(id)});
                LogsDroid.INSTANCE.database("Update da linha com id=" + id + " da Tabela " + table + ".", true);
            }

            if (returnId == -1) {
                throw new SQLiteException("Erro ao inserir. A entidade não foi inserida na base de dados.");
            }

        } finally {
            // Close failures are logged, not thrown, so they cannot replace an exception from the
            // insert or hide the returned id.
            try {
                closeDatabase(database);
            } catch (Exception e2) {
                LogsDroid.INSTANCE.error(e2, true);
            }
        }
        return returnId;
    }

    /**
     * Deletes the rows whose id column equals the entity id as text, and returns true when at
     * least one row went away.
     */
    public synchronized <T extends Entity> boolean delete(final T entity) throws Exception {
        SQLiteDatabase database = openDatabase();

        boolean removed = false;

        try {
            String table = entity.getClass().getSimpleName();

            Long id = NumberUtils.toLong(String.valueOf(entity.getId()));
            int rows = database.delete(table, "id=?", new String[]{StringUtils.valueOf(entity.getId())});
            LogsDroid.INSTANCE.database("Delete da linha com id=" + id + " da Tabela " + table + ".", true);

            if (rows == -1) {
                throw new SQLiteException("Erro ao deletar. A entidade não foi deletada na base de dados.");
            }

            removed = rows > 0;

        } finally {
            try {
                closeDatabase(database);
            } catch (Exception e2) {
                LogsDroid.INSTANCE.error(e2, true);
            }
        }

        return removed;
    }

    /**
     * The table and clauses come from the Query, not from clazz; each row becomes a new clazz
     * instance through its no-argument constructor. Checked exceptions, including close problems
     * that escape, are wrapped in RuntimeException, so callers need no throws clause.
     */
    public synchronized <T extends Entity> ArrayList<T> findAll(Class<T> clazz, Query query) {

        ArrayList<T> entitys = new ArrayList<T>();

        try {
            SQLiteDatabase database = openDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query(query.table, query.columns, query.where, query.whereArgs, query.groupBy, query.having, query.orderBy);

                int cont = 0;
                if (cursor != null) {
                    LogsDroid.INSTANCE.database("SELECT " +
                            (query.columns != null ? query.columns :
                                    "*") +
                            " FROM " + query.table +
                            (query.where != null ? " WHERE " + query.where.replace("?", "") :
                                    "") +
                            (query.whereArgs != null ? query.whereArgs[0] : ""), true);
                }
                while (cursor != null && cursor.moveToNext()) {

                    // A row that yields no columns gives null and is skipped, but cont still
                    // counts it.
                    ContentValues contentValues = getContentValues(cursor);

                    if (contentValues != null) {
                        entitys.add(deserializeEntity(contentValues, clazz.newInstance()));
                    }
                    cont++;
                }
                LogsDroid.INSTANCE.database("Os " + cont + " valores de contentValues foram deserializados e adicionados a lista.", true);
            } finally {
                try {
                    closeDatabase(database, cursor);
                } catch (Exception e2) {
                    LogsDroid.INSTANCE.error(e2, true);
                }
            }
        } catch (Exception e) {

            RuntimeException runtimeException = new RuntimeException(e.getMessage(), e);
            throw runtimeException;
        }

        LogsDroid.INSTANCE.database("Retorna valor da lista de entidades.", true);
        return entitys;
    }

    /**
     * Unlike save and delete, an exception from closeDatabase propagates here.
     */
    public synchronized void clearTable(String table) throws Exception {
        SQLiteDatabase database = openDatabase();
        // a null where clause deletes every row
        try {
            database.delete(table, null, null);
        } finally {
            closeDatabase(database);
        }
    }

    /**
     * Reads every column with getString, so numbers come back as text and are parsed later by
     * converter(Field, Object); with zero columns it returns null.
     */
    private static ContentValues getContentValues(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        int columnCount = cursor.getColumnCount();

        String columnName = null;
        for (int i = 0; i < columnCount; i++) {

            columnName = cursor.getColumnName(i);
            contentValues.put(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
        }

        contentValues = contentValues.size() > 0 ? contentValues : null;

        return contentValues;
    }

    /**
     * Collects declared fields from the runtime class up through Entity, then puts the id and each
     * field marked SaveProperty with serialize() true. Non-id fields are stored as the text from
     * StringUtils.valueOf.
     */
    private <T extends Entity> ContentValues serializeEntity(T entity) throws Exception {
        ContentValues contentValues = new ContentValues();

        ArrayList<Field> fields = new ArrayList<Field>();

        Class<?> clazz = entity.getClass();

        // Stops by name at Entity. The type bound on T guarantees Entity lies on the superclass
        // chain.
        while (StringUtils.notEquals(clazz.getName(), Entity.class.getName())) {

            Field[] administeredFields = clazz.getDeclaredFields();
            fields.addAll(Arrays.asList(administeredFields));

            clazz = clazz.getSuperclass();
        }
        // The loop exits before reading Entity itself, so its declared fields are added here.
        Field[] administeredFields = clazz.getDeclaredFields();
        fields.addAll(Arrays.asList(administeredFields));

        int contId = 0;

        for (Field field : fields) {

            String name = field.getName();

            // The id field is counted even when it is null. Its value is only put when non-null and
            // non-zero, so an insert without an id lets SQLite assign the row id.
            if (StringUtils.equals(StringUtils.capitalizeUpperCase(name), StringUtils.capitalizeUpperCase("id"))) {

                if (entity.getId() != null && !Long.valueOf(0).equals(NumberUtils.toLong(String.valueOf(entity.getId())))) {
                    contentValues.put(name, entity.getId());
                }
                contId++;

            } else {
                // Fields without SaveProperty, or with serialize() false, are not written.
                SaveProperty save = field.getAnnotation(SaveProperty.class);

                if ((save != null && save.serialize())) {

                    field.setAccessible(true);
                    // A null field is left out of the values, so on update its column keeps the
                    // old value; a value whose text is "null" is stored as an empty string.
                    if (field.get(entity) != null) {
                        contentValues.put(name, StringUtils.valueOf(field.get(entity)) != null ? (StringUtils.equals(StringUtils.valueOf(field.get(entity)), "null") ? "" : StringUtils.valueOf(field.get(entity))) : "");
                    }

                }
            }
        }

        // Exactly one field in the hierarchy may match id; if Entity and a subclass both declare
        // id, contId is 2 and the save throws.
        if(contId != 1) {
            throw new IllegalArgumentException("A classe que representa uma entity deve conter apenas/pelo menos uma propriedade id e contém " + contId + ".");
        }

        LogsDroid.INSTANCE.database("Valores da entity " + entity.getClass().getSimpleName() + " serializados.", true);
        return contentValues;
    }

    /**
     * Walks the same fields as serializeEntity and sets each one from the column of the same name.
     */
    private <T extends Entity> T deserializeEntity(ContentValues contentValues, T entity) throws Exception {
        ArrayList<Field> administeredFields = new ArrayList<Field>();

        Class<?> clazz = entity.getClass();
        while (StringUtils.notEquals(clazz.getName(), Entity.class.getName())) {

            Field[] fields = clazz.getDeclaredFields();
            administeredFields.addAll(Arrays.asList(fields));

            clazz = clazz.getSuperclass();
        }
        Field[] fields = clazz.getDeclaredFields();
        administeredFields.addAll(Arrays.asList(fields));

        String name = null;

        for (Field field : administeredFields) {

            name = field.getName();

            SaveProperty save = field.getAnnotation(SaveProperty.class);
            // Unlike serializeEntity, a field with no SaveProperty is still read back when the row
            // has a matching column; only serialize() false or a missing/null column skips it.
            if ((((save != null) && (!save.serialize())) || (contentValues.get(name) == null))) {
                continue;
            }

            field.setAccessible(true);
            // The Field overload, which also takes primitives, Short, Float and Date. field.set
            // unboxes for a primitive field, where Class.cast would throw.
            Object object = converter(field, contentValues.get(name));

            // A null conversion leaves the field at its constructed value.
            if (object != null) {
                field.set(entity, object);
            }
        }

        return entity;
    }

    /**
     * Handles only the boxed Long, Integer, Boolean, String and Double types, e.g. (Integer.class,
     * "42") gives 42. A primitive type such as int.class, or any other type, reaches the final
     * exception; parse errors are logged and rethrown.
     */
    public static Object converter(Type type, String object) throws Exception {

        try {
            if (Long.class.equals(type)) {
                return Long.valueOf(object);
            } else if (Integer.class.equals(type)) {
                return Integer.parseInt(object);
            } else if (Boolean.class.equals(type)) {
                return Boolean.valueOf(object);
            } else if (String.class.equals(type)) {
                return String.valueOf(object);
            } else if (Double.class.equals(type)) {
                return Double.valueOf(object);
            }
        } catch (Exception e) {
            if (ProjectMultidexApplicationAmbient.getInstance() != null) {
                LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
            } else {
                LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
            }

            throw e;
        }
        throw new Exception("Excessão do método converter. Verificar!");
    }


    /**
     * Accepts each boxed type and its primitive. Date text must match yyyy-MM-dd'T'HH:mm:ss. List,
     * Set and Collection fields throw IllegalArgumentException, and any type left unmatched throws
     * at the end.
     */
    private Object converter(Field field, Object object) throws Exception {

        try {
            if (Long.class.equals(field.getType()) || long.class.equals(field.getType())) {
                return NumberUtils.toLong(object);
            } else if (Short.class.equals(field.getType()) || short.class.equals(field.getType())) {
                return NumberUtils.toShort(object);
            } else if (Integer.class.equals(field.getType()) || int.class.equals(field.getType())) {
                return NumberUtils.toInteger(object);
            } else if (Double.class.equals(field.getType()) || double.class.equals(field.getType())) {
                return NumberUtils.toDouble(object);
            } else if (Float.class.equals(field.getType()) || float.class.equals(field.getType())) {
                return NumberUtils.toFloat(object);
            } else if (Boolean.class.equals(field.getType()) || boolean.class.equals(field.getType())) {
                return Boolean.valueOf(StringUtils.valueOf(object));
            } else if (String.class.equals(field.getType())) {
                return String.valueOf(object);
            } else if (Date.class.equals(field.getType())) {
                return DateUtils.toDate(StringUtils.valueOf(object), "yyyy-MM-dd'T'HH:mm:ss");
            } else if (List.class.equals(field.getType()) || Set.class.equals(field.getType()) || Collection.class.equals(field.getType())) {
                throw new IllegalArgumentException("Ainda não aceita lists/sets/collections.");
            } else {

                // getGenericInterfaces lists only interfaces the field's class declares itself,
                // and a parameterized one appears as a ParameterizedType, so only a direct, raw
                // ProjectPref implementation passes the value through unchanged.
                if (((Type[]) field.getType().getGenericInterfaces()) != null && ((Type[]) field.getType().getGenericInterfaces()).length > 0) {

                    for (Type type : (Type[]) field.getType().getGenericInterfaces()) {

                        if (ProjectPref.class == type) {
                            return object;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logs and rethrows every failure, including the collection rejection above.
            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);

            throw e;
        }
        throw new Exception("Excessão do método converter. Verificar!");
    }
}
