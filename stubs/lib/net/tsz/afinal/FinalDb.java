// Stands in for afinal's net.tsz.afinal.FinalDb: stores plain entity objects in SQLite (database
// "afinal.db"), one table per class, one column per field; the int field "id" is the row id.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {
	private static FinalDb instance;
	private static Context owner;
	private final SQLiteDatabase db;
	private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();

	private FinalDb(Context context) {
		db = context.getApplicationContext().openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
	}

	public static synchronized FinalDb create(Context context) {
		if (instance == null || owner != context.getApplicationContext()) {
			owner = context.getApplicationContext();
			instance = new FinalDb(context);
		}
		return instance;
	}

	public void save(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		ContentValues values = new ContentValues();
		Field idField = null;
		try {
			for (Field f : columns(clazz)) {
				if (f.getName().equals("id")) {
					idField = f;
					continue;
				}
				Object v = f.get(entity);
				if (v == null) {
					values.putNull(f.getName());
				} else if (v instanceof Boolean) {
					values.put(f.getName(), ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Number) {
					values.put(f.getName(), ((Number) v).longValue());
				} else {
					values.put(f.getName(), v.toString());
				}
			}
			long rowId = db.insert(tableName(clazz), null, values);
			if (idField != null && rowId != -1) {
				if (idField.getType() == int.class || idField.getType() == Integer.class) {
					idField.set(entity, (int) rowId);
				} else {
					idField.set(entity, rowId);
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		checkTable(clazz);
		List<T> list = new ArrayList<T>();
		Cursor c = db.query(tableName(clazz), null, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				T entity = clazz.newInstance();
				for (Field f : columns(clazz)) {
					int i = c.getColumnIndex(f.getName());
					if (i < 0 || c.isNull(i)) {
						continue;
					}
					Class<?> t = f.getType();
					if (t == int.class || t == Integer.class) {
						f.set(entity, c.getInt(i));
					} else if (t == long.class || t == Long.class) {
						f.set(entity, c.getLong(i));
					} else if (t == boolean.class || t == Boolean.class) {
						f.set(entity, c.getInt(i) != 0);
					} else if (t == float.class || t == Float.class) {
						f.set(entity, c.getFloat(i));
					} else if (t == double.class || t == Double.class) {
						f.set(entity, c.getDouble(i));
					} else if (t == String.class) {
						f.set(entity, c.getString(i));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
		return list;
	}

	public void deleteById(Class<?> clazz, Object id) {
		checkTable(clazz);
		db.delete(tableName(clazz), "id = ?", new String[] { String.valueOf(id) });
	}

	public void deleteAll(Class<?> clazz) {
		checkTable(clazz);
		db.delete(tableName(clazz), null, null);
	}

	private static String tableName(Class<?> clazz) {
		return clazz.getName().replace('.', '_');
	}

	private static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			int mod = f.getModifiers();
			if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
				continue;
			}
			Class<?> t = f.getType();
			if (t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private synchronized void checkTable(Class<?> clazz) {
		if (checkedTables.contains(clazz)) {
			return;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz))
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : columns(clazz)) {
			if (!f.getName().equals("id")) {
				sql.append(", ").append(f.getName());
			}
		}
		db.execSQL(sql.append(')').toString());
		checkedTables.add(clazz);
	}
}
