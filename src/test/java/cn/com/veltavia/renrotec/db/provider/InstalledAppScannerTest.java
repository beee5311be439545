package cn.com.veltavia.renrotec.db.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import cn.com.veltavia.renrotec.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which installed apps the app lock offers: launchable ones, not this app nor system-like names. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppScannerTest {

	/** An installed app, with a launchable activity or without. */
	public static void install(Application app, String pkg, String label, boolean withActivity) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		if (withActivity) {
			ActivityInfo activity = new ActivityInfo();
			activity.packageName = pkg;
			activity.name = pkg + ".Main";
			activity.applicationInfo = info.applicationInfo;
			info.activities = new ActivityInfo[] { activity };
		}
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void onlyLaunchableUserFacingAppsAreListed() {
		Application app = RuntimeEnvironment.getApplication();
		install(app, "com.example.map", "地图", true);
		install(app, "com.example.daemon", "后台", false);
		install(app, "com.example.keyboard", "拼音输入法", true);
		install(app, "com.example.update", "系统更新", true);
		List<String> names = new ArrayList<String>();
		for (AppInfo info : InstalledAppScanner.getInstalledApps(app)) {
			names.add(info.getAppname());
		}
		assertEquals("[地图]", names.toString());
	}
}
