package cn.com.veltavia.renrotec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序锁：加锁应用的包名存于私密数据库 applock 表。增删后通知 lockedPackagesUri 的观察者（看门狗服务）。
 */
public class DbHelper {
	public static final Uri lockedPackagesUri = Uri.parse("content://cn.com.veltavia.renrotec.applock");

	private final Context context;

	public DbHelper(Context context) {
		this.context = context;
	}

	public static boolean isLocked(String packname) {
		Cursor cursor = SecretProvider.getDatabase().query("applock", null, "packname = ?",
				new String[] { packname }, null, null, null);
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public static List<String> getLockedPackages() {
		List<String> packages = new ArrayList<String>();
		Cursor cursor = SecretProvider.getDatabase().query("applock", new String[] { "packname" }, null, null,
				null, null, null);
		try {
			while (cursor.moveToNext()) {
				packages.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return packages;
	}

	public void add(String packname) {
		ContentValues values = new ContentValues();
		values.put("packname", packname);
		SecretProvider.getDatabase().insert("applock", null, values);
		context.getContentResolver().notifyChange(lockedPackagesUri, null);
	}

	public void delete(String packname) {
		SecretProvider.getDatabase().delete("applock", "packname = ?", new String[] { packname });
		context.getContentResolver().notifyChange(lockedPackagesUri, null);
	}
}
