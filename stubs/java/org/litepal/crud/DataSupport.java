/*
 * Stand-in for LitePal's DataSupport (not served by any registry reached here), written from the
 * app's calls. Each bean class that extends it gets a table named after the class, with a column
 * per field (int, long, short, boolean, float, double, String); a field named "id" is the row id,
 * set on save and on find. Conditions are an SQL where clause with '?' followed by its values,
 * which are bound as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    /**
     * Always inserts, so a bean saved or found before gets a second row and a new id, while the
     * library's save updates its existing row.
     */
    public boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
            long rowId = db.insert(tableName(getClass()), null, values);
            Field id = idField(getClass());
            if (id != null && rowId != -1) {
                setNumber(id, this, rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveAll(Collection<? extends DataSupport> beans) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (DataSupport bean : beans) {
                bean.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return table(modelClass).update(tableName(modelClass), values, clause(conditions), args(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** A query with its where clause, run by find(Class). */
    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions, null);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String[] conditions, String limit) {
        List<T> out = new ArrayList<>();
        try (Cursor c = table(modelClass).query(tableName(modelClass), null, clause(conditions), args(conditions),
                null, null, "id", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(modelClass);
            Field id = idField(modelClass);
            while (c.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (!c.isNull(i)) {
                        read(f, bean, c, i);
                    }
                }
                if (id != null) {
                    setNumber(id, bean, c.getLong(c.getColumnIndex("id")));
                }
                out.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void read(Field f, Object bean, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == String.class) f.set(bean, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(bean, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(bean, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(bean, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(bean, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(bean, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(bean, c.getDouble(i));
    }

    private static void setNumber(Field f, Object bean, long value) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == long.class || t == Long.class) f.set(bean, value);
        else if (t == int.class || t == Integer.class) f.set(bean, (int) value);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static Field idField(Class<?> modelClass) {
        for (Field f : fields(modelClass)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> out = fields(modelClass);
        out.remove(idField(modelClass));
        return out;
    }

    /**
     * char, byte, Date and byte[] fields give null, so they are neither stored nor read, while the
     * library keeps them as columns.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t.isPrimitive() && t != char.class && t != byte.class && t != void.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    /** The database whose tables are known to match their classes, and those classes. */
    private static SQLiteDatabase checkedDb;
    private static final Set<Class<?>> checked = new HashSet<>();

    /** The table of a bean class, made on first use, with any column added since. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != checkedDb) {
            checkedDb = db;
            checked.clear();
        }
        if (!checked.add(modelClass)) {
            return db;
        }
        String name = tableName(modelClass);
        // Tables appear lazily on first use of a class, while the library creates those of the
        // classes listed in litepal.xml when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        List<String> existing = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndex("name")));
            }
        }
        for (Field f : columns(modelClass)) {
            if (!existing.contains(f.getName())) {
                db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        return db;
    }
}
