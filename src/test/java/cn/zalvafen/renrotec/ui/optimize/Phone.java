package cn.zalvafen.renrotec.ui.optimize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** What the phone holds for the speed-up, junk and software tests: apps, their sizes, files on storage. */
public class Phone {

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The app's singletons keep the first context they saw: each test starts them afresh. */
	public static void reset() {
		ReflectionHelpers.setStaticField(renrotec.OptimizeManager.class, "instance", null);
		ReflectionHelpers.setStaticField(renrotec.CacheManagerFacade.class, "instance", null);
		ReflectionHelpers.setStaticField(renrotec.ProcessListStore.class, "instance", null);
		// The app itself is installed from the manifest: it gets sizes without being added again.
		Map<String, PackageStats> sizes = ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
		PackageStats own = new PackageStats(context().getPackageName());
		own.codeSize = 1000;
		sizes.put(own.packageName, own);
	}

	public static void idle() throws Exception {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(10);
		}
	}

	/** A user app as the package manager reports it, with its cache, data and code sizes. */
	public static void installApp(String packageName, String label, long cache, long data, long code) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		info.applicationInfo.name = label;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = "/data/app/" + packageName + ".apk";
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cache;
		stats.dataSize = data;
		stats.codeSize = code;
		PackageManager pm = context().getPackageManager();
		shadowOf(pm).addPackage(info, stats);
	}

	/** A file of the given size under external storage. */
	public static File storageFile(String path, long size) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		file.getParentFile().mkdirs();
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		out.setLength(size);
		out.close();
		return file;
	}

	/**
	 * The screen a home tile opens, started with the intent the tile builds (FunLayout3:98,106). The
	 * home grid itself is not on the main screen yet (main_home.xml), so the test starts here.
	 */
	public static <T extends Activity> T openFromHomeTile(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(context(), screen)).setup().get();
	}
}
