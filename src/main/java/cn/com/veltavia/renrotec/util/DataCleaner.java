package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.util.Log;

import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;
import cn.com.veltavia.renrotec.db.provider.UserProvider;

import java.io.File;

/**
 * 清除应用数据（服务器下发的数据自毁指令）：数据库、配置、内部文件、缓存，以及给出的工作目录。
 */
public final class DataCleaner {

	public static void clearAppData(Context context, String workDir) {
		SecretDao.releaseSecretDatabase();
		SecretProvider.closeDatabase();
		UserProvider.closeDatabase();
		for (String name : context.databaseList()) {
			context.deleteDatabase(name);
		}
		File dataDir = context.getFilesDir().getParentFile();
		deleteContents(new File(dataDir, "shared_prefs"));
		deleteContents(context.getFilesDir());
		deleteContents(context.getCacheDir());
		if (workDir != null) {
			deleteContents(new File(workDir));
		}
		Log.i("DataCleaner", "应用数据已清除");
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteContents(f);
			}
			f.delete();
		}
	}
}
