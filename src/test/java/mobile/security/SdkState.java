package mobile.security;

import host.CloudServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import mobile.security.antitheft.AntitheftManager;
import mobile.security.database.CallBlockLogDal;
import mobile.security.database.ContactDal;
import mobile.security.database.KeyWordsDal;
import mobile.security.database.SMSBlockLogDal;
import mobile.security.database.SQLiteDbHelper;
import mobile.security.network.NetWorkManager;
import mobile.security.network.NetWorkPreferences;
import mobile.security.optimize.AppRuningManager;
import mobile.security.pandora.api.SmsFliter;

/**
 * The SDK keeps its singletons in static fields; tests drop them so each test's Application gets its own. The SDK's
 * cloud address is read once, so the cloud stand-in is started first.
 */
public class SdkState {

	public static void reset() throws Exception {
		CloudServer.start();
		for (Class<?> c : new Class<?>[] { SQLiteDbHelper.class, ContactDal.class, SMSBlockLogDal.class, CallBlockLogDal.class,
				KeyWordsDal.class, SmsFliter.class, AntitheftManager.class, NetWorkManager.class, NetWorkPreferences.class,
				AppRuningManager.class, renrotec.DatabaseHelper.class, renrotec.GarbageNumberDao.class }) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive() && f.getType() != String.class) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}
}
