/*
 * Starts system activities for a list of entries, one activity per entry in list order.
 * uninstallAll asks the system to delete each package that is still installed. viewApks opens each
 * entry's sourceDir file as an APK.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

public class SoftActions {
	public static void uninstallAll(Context context,List<SoftEntry> entries) {
		Iterator<SoftEntry> iterator = entries.iterator();
		Uri packageUri;
		SoftEntry entry;
		while (iterator.hasNext()) {
			entry = iterator.next();
			if (isInstalled(context, entry.packageName)) {
				packageUri = Uri.parse("package:" + entry.packageName);
				context.startActivity(new Intent(Intent.ACTION_DELETE, packageUri));
			}
		}
	}
	

	public static boolean isInstalled(Context context, String packageName) {
		try {
			// getPackageInfo throws when the package is absent, and any exception here is treated
			// as not installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	
	public static void viewApks(Context context,List<SoftEntry> entries) {
		Iterator<SoftEntry> iterator = entries.iterator();
		SoftEntry entry;

		while (iterator.hasNext()) {
			entry = iterator.next();
			Intent intent = new Intent();
			intent.setAction(android.content.Intent.ACTION_VIEW);
			// The file URI comes straight from sourceDir, so entries from either installed apps or
			// scanned files can be opened.
			Uri data = Uri.parse("file://" + entry.sourceDir);
			intent.setDataAndType(data,
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
		
	}
}
