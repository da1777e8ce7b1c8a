/*
 * Maps entity classes to SQLite tables by reflection. Callers get the database through
 * getDatabase(Class), which opens the shared helper lazily and creates or extends the class's
 * table once per init. Column fields are found by getColumnFields and cached per class.
 * toContentValues and fromCursor convert between objects and rows using the same type rules as
 * getColumnType. The static state (context, helper, table set and column cache) is shared by all
 * threads; init must run before the first getDatabase.
 */
package com.cg.baseproject.litepay.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体类与 SQLite 表之间的映射，供 LitePal 与 LitePalSupport 使用。
 * 每个实体类一张表（表名为类名），首次使用时创建；自增主键列为 id，实体类中名为 id 的字段对应它。
 * 其余的非 static、非 transient 字段各为一列：数字与 boolean 为 INTEGER（boolean 存 1/0），
 * float、double 为 REAL，String 为 TEXT，List（元素为 String、数字或 boolean）以 json 存为 TEXT；
 * 其他类型的字段不保存。所有的值都以参数绑定。
 */
public class DataHandler {

    /**
     * Name of the key column, also matched case-insensitively against entity field names.
     */
    public static final String ID = "id";

    private static final String DB_NAME = "litepay.db";
    /**
     * onUpgrade does nothing, so schema changes are handled by createTable adding missing columns,
     * not by raising this version.
     */
    private static final int DB_VERSION = 1;

    private static Context sContext;
    /**
     * volatile so the unlocked null check in getDatabase sees a helper fully built by
     * createHelper.
     */
    private static volatile SQLiteOpenHelper sHelper;
    // 并发读写：事务中的线程不再需要 DataHandler 的锁，以免与正在建表（等待该事务）的线程互相等待
    private static final Map<Class<?>, List<Field>> sColumns = new ConcurrentHashMap<>();
    /**
     * Classes whose table was checked since the last init; being a concurrent set lets
     * getDatabase(Class) read it without the lock.
     */
    private static final Set<Class<?>> sCreatedTables = Collections.newSetFromMap(new ConcurrentHashMap<Class<?>, Boolean>());
    private static final Gson sGson = new Gson();

    private DataHandler() {
    }

    /**
     * Synchronized with createHelper and createTable, so the helper is not replaced while one is
     * being built. The column cache is kept because it depends only on the classes.
     */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        // 重新初始化时换用新上下文的数据库，表也重新确认
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sCreatedTables.clear();
    }

    public static SQLiteDatabase getDatabase() {
        // Checked without the lock; createHelper checks again inside it, so only one helper is
        // ever built.
        if (sHelper == null) {
            createHelper();
        }
        // getWritableDatabase opens or creates the file on its first call.
        return sHelper.getWritableDatabase();
    }

    private static synchronized void createHelper() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) 还没有调用");
            }
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // 表在首次使用时按实体类创建
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /**
     * The simple name without the package, for example a class Note maps to table "Note".
     */
    public static String getTableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * 建表（已建过则不再建），并补上实体类新增字段的列
     */
    public static SQLiteDatabase getDatabase(Class<?> clazz) {
        SQLiteDatabase db = getDatabase();
        // Lock-free fast path once the table has been checked.
        if (sCreatedTables.contains(clazz)) {
            return db;
        }
        createTable(db, clazz);
        return db;
    }

    private static synchronized void createTable(SQLiteDatabase db, Class<?> clazz) {
        // Checked again under the lock, because two threads may both miss the fast path.
        if (sCreatedTables.contains(clazz)) {
            return;
        }
        String table = getTableName(clazz);
        List<Field> fields = getColumnFields(clazz);
        // For fields title (String), done (boolean) and tags (List<String>) this builds: CREATE
        // TABLE IF NOT EXISTS "Note" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "title" TEXT, "done"
        // INTEGER, "tags" TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(table)).append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(getColumnType(field));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        // CREATE TABLE IF NOT EXISTS leaves an older table unchanged, so the columns it really has
        // are read here; names are lower-cased because SQLite column names ignore case.
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                // A field added to the class becomes a new column. Columns whose field was removed
                // stay in the table and are ignored when reading.
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + " " + getColumnType(field));
            }
        }
        // Marked only after every statement succeeded, so an exception leaves the class unmarked
        // and the next call tries again.
        sCreatedTables.add(clazz);
    }

    static String quote(String name) {
        // Double quotes let names that are SQL keywords, such as a class named Order, work as
        // table or column names.
        return "\"" + name + "\"";
    }

    /**
     * 保存为列的字段（不含 id），包括父类中到 LitePalSupport 为止的字段
     */
    public static List<Field> getColumnFields(Class<?> clazz) {
        List<Field> fields = sColumns.get(clazz);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        // Walks from the class up to, but not into, LitePalSupport, so baseObjId never becomes a
        // column; subclass fields are visited first.
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // id maps to the autoincrement key and is never written as a value; fields whose
                // type getColumnType rejects are not stored.
                if (ID.equalsIgnoreCase(field.getName()) || getColumnType(field) == null) {
                    continue;
                }
                // Lower-cased name check: if a subclass has Title and a superclass has title, only
                // the subclass field is kept.
                if (names.add(field.getName().toLowerCase())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // Put without a lock; two first callers may both build the list, and both results are the
        // same.
        sColumns.put(clazz, fields);
        return fields;
    }

    /**
     * 实体类中名为 id 的 long 或 int 字段，没有时为 null
     */
    static Field getIdField(Class<?> clazz) {
        // Not cached; searches from the subclass upward. A String field named id is matched
        // neither here nor in getColumnFields, so it is neither the key nor a column.
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (ID.equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (field.getType() == long.class || field.getType() == int.class
                        || field.getType() == Long.class || field.getType() == Integer.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String getColumnType(Field field) {
        Class<?> type = field.getType();
        // null from this method means the field is not stored.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        // Only a parameterized List whose element is one of the listed wrapper types is stored; a
        // raw List or a List<Object> is skipped.
        if (List.class.isAssignableFrom(type) && isSimpleList(field)) {
            return "TEXT";
        }
        return null;
    }

    private static boolean isSimpleList(Field field) {
        Type genericType = field.getGenericType();
        if (!(genericType instanceof ParameterizedType)) {
            return false;
        }
        // Element types are compared by identity, so a wildcard such as List<? extends Number>
        // does not match.
        Type element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
        return element == String.class || element == Integer.class || element == Long.class
                || element == Double.class || element == Float.class || element == Boolean.class
                || element == Short.class;
    }

    /**
     * 对象各列的值（不含 id）
     */
    static ContentValues toContentValues(Object object) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : getColumnFields(object.getClass())) {
            String name = field.getName();
            Object value = field.get(object);
            Class<?> type = field.getType();
            if (value == null) {
                // Nulls are written as NULL, so updating from an object with null fields clears
                // those columns.
                values.putNull(name);
            } else if (type == boolean.class || type == Boolean.class) {
                // true is stored as 1 and false as 0.
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (type == int.class || type == Integer.class || type == short.class || type == Short.class
                    || type == byte.class || type == Byte.class || type == long.class || type == Long.class) {
                // Every integral type is widened to long before it is stored.
                values.put(name, ((Number) value).longValue());
            } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                values.put(name, ((Number) value).doubleValue());
            } else if (type == String.class || type == char.class || type == Character.class) {
                values.put(name, value.toString());
            } else {
                // Only the simple Lists accepted by getColumnType reach here; they become JSON
                // text such as ["a","b"].
                values.put(name, sGson.toJson(value, field.getGenericType()));
            }
        }
        return values;
    }

    /**
     * 由当前行生成对象；只填查询到的列
     */
    public static <T> T fromCursor(Class<T> clazz, Cursor cursor) throws Exception {
        // The class needs a no-arg constructor of any visibility; otherwise NoSuchMethodException
        // propagates to the caller.
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T object = constructor.newInstance();
        // Rows read without an id column leave baseObjId at 0 and the id field unchanged.
        int idIndex = cursor.getColumnIndex(ID);
        if (idIndex != -1) {
            long id = cursor.getLong(idIndex);
            if (object instanceof LitePalSupport) {
                ((LitePalSupport) object).baseObjId = id;
            }
            setId(object, id);
        }
        for (Field field : getColumnFields(clazz)) {
            int index = cursor.getColumnIndex(field.getName());
            // Columns that were not selected are skipped, so those fields keep their constructor
            // defaults.
            if (index == -1) {
                continue;
            }
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                // On NULL, boxed fields become null while primitives keep their default, for
                // example 0 or the field's initializer.
                if (!type.isPrimitive()) {
                    field.set(object, null);
                }
                continue;
            }
            if (type == int.class || type == Integer.class) {
                field.set(object, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(object, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(object, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(object, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                // Any nonzero value reads as true.
                field.set(object, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(object, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(object, cursor.getDouble(index));
            } else if (type == String.class) {
                field.set(object, cursor.getString(index));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                // An empty string leaves the char field unchanged.
                if (s.length() > 0) {
                    field.set(object, s.charAt(0));
                }
            } else {
                // The JSON is parsed with the field's generic type, so a List<Long> column comes
                // back with Long elements.
                field.set(object, sGson.fromJson(cursor.getString(index), field.getGenericType()));
            }
        }
        return object;
    }

    static void setId(Object object, long id) throws IllegalAccessException {
        Field idField = getIdField(object.getClass());
        if (idField == null) {
            return;
        }
        Class<?> type = idField.getType();
        if (type == long.class || type == Long.class) {
            idField.set(object, id);
        } else {
            // int and Integer id fields receive the key narrowed with an (int) cast.
            idField.set(object, (int) id);
        }
    }

    /**
     * 插入一行，返回新行的 id（失败为 -1），并写入对象的 baseObjId 与 id 字段
     */
    static long insert(SQLiteDatabase db, LitePalSupport object) throws IllegalAccessException {
        ContentValues values = toContentValues(object);
        // The values never contain id, so SQLite assigns the key. Passing id as nullColumnHack
        // lets an object with no columns be inserted as a row of NULLs.
        long id = db.insert(quote(getTableName(object.getClass())), ID, values);
        if (id != -1) {
            object.baseObjId = id;
            setId(object, id);
        }
        return id;
    }

    /**
     * 在一个事务中插入全部对象
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            // Nothing to save counts as success, and the database is not touched.
            return true;
        }
        SQLiteDatabase db = getDatabase();
        // 事务开始前建好所有的表
        for (T object : collection) {
            getDatabase(object.getClass());
        }
        boolean successful = false;
        List<T> inserted = new ArrayList<>();
        // Kept in step with inserted, holding each id field's value from before insert overwrote
        // it.
        List<Object> previousIds = new ArrayList<>();
        db.beginTransaction();
        try {
            for (T object : collection) {
                if (object.isSaved()) {
                    // update runs on the same database and thread, so it joins this transaction; 0
                    // rows ends the whole save.
                    if (object.update(object.baseObjId) <= 0) {
                        // Returning here skips setTransactionSuccessful, so endTransaction in
                        // finally rolls back every earlier insert and update.
                        return false;
                    }
                } else {
                    Field idField = getIdField(object.getClass());
                    Object previousId = idField == null ? null : idField.get(object);
                    if (insert(db, object) == -1) {
                        return false;
                    }
                    inserted.add(object);
                    previousIds.add(previousId);
                }
            }
            db.setTransactionSuccessful();
            successful = true;
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            // endTransaction commits only when setTransactionSuccessful was called.
            db.endTransaction();
            // 事务回滚时，已插入对象恢复为未保存（baseObjId 为 0），id 恢复为插入前的值
            if (!successful) {
                // Only inserted objects are restored; objects updated in the loop keep their
                // baseObjId.
                for (int i = 0; i < inserted.size(); i++) {
                    T object = inserted.get(i);
                    object.baseObjId = 0;
                    Field idField = getIdField(object.getClass());
                    if (idField != null) {
                        try {
                            idField.set(object, previousIds.get(i));
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * conditions[0] 为 where 子句（用 ? 占位），其后为各占位的值；没有条件时删除全部
     */
    public static int deleteAll(Class<?> clazz, String... conditions) {
        SQLiteDatabase db = getDatabase(clazz);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        // deleteAll(Note.class, "done = ?", "1") uses where "done = ?" with args ["1"]; with no
        // conditions the where is null and every row is deleted.
        return db.delete(quote(getTableName(clazz)), where, getArgs(conditions));
    }

    /**
     * Splits off everything after the clause: {"a = ? and b = ?", "1", "2"} gives ["1", "2"]; with
     * only a clause or none it gives null.
     */
    static String[] getArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
