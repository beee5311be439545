/*
 * Each test stands for one run of the app's process. Robolectric keeps the app's classes loaded from one test
 * to the next, so the app's singletons (a static field holding an instance of its own class: the DAOs, the
 * managers, the scan engine) and the databases and contexts kept in static fields would carry the previous
 * test's open databases and state into the next one.
 * reset() (after each test) puts a new instance in those fields when the class can make one without arguments, and empties
 * them otherwise (the class then makes its instance again on first use), as a new process would have them.
 */
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FreshProcess {
	static final String[] PACKAGES = { "renrotec", "cn/zalvafen/renrotec" };

	public static void reset() throws Exception {
		ClassLoader loader = FreshProcess.class.getClassLoader();
		for (String pkg : PACKAGES) {
			reset(new File("target/classes", pkg), pkg.replace('/', '.'), loader);
		}
	}

	static Object fresh(Class<?> c) {
		try {
			java.lang.reflect.Constructor<?> make = c.getDeclaredConstructor();
			make.setAccessible(true);
			return make.newInstance();
		} catch (Throwable e) {
			return null;
		}
	}

	static void reset(File dir, String pkg, ClassLoader loader) throws Exception {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				reset(f, pkg + "." + f.getName(), loader);
			} else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
				Class<?> c;
				try {
					c = Class.forName(pkg + "." + f.getName().replace(".class", ""), false, loader);
				} catch (Throwable e) {
					continue;
				}
				for (Field field : c.getDeclaredFields()) {
					int m = field.getModifiers();
					if (!Modifier.isStatic(m) || Modifier.isFinal(m)) {
						continue;
					}
					field.setAccessible(true);
					if (field.getType() == c) {
						field.set(null, fresh(c));
					} else if (field.getType() == android.content.Context.class
							|| field.getType() == android.database.sqlite.SQLiteDatabase.class
							|| android.database.sqlite.SQLiteOpenHelper.class.isAssignableFrom(field.getType())) {
						field.set(null, null);
					}
				}
			}
		}
	}
}
