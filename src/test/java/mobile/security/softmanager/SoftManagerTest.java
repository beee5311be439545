package mobile.security.softmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import mobile.security.softmanager.api.SoftMoveUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Soft manager: for the installed apps, whether each is installed, where it may move, and uninstalling one. */
@RunWith(RobolectricTestRunner.class)
public class SoftManagerTest {

	static ApplicationInfo install(Context context, String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		shadowOf(context.getPackageManager()).installPackage(info);
		return info.applicationInfo;
	}

	@Test
	public void installedAppsCanBeMovedAndUninstalled() {
		Context context = RuntimeEnvironment.getApplication();
		ApplicationInfo system = install(context, "com.example.settings", ApplicationInfo.FLAG_SYSTEM);
		ApplicationInfo onCard = install(context, "com.example.game", ApplicationInfo.FLAG_EXTERNAL_STORAGE);

		assertTrue(SoftManager.isApkInstalled(context, "com.example.game"));
		assertFalse(SoftManager.isApkInstalled(context, "com.example.gone"));
		assertEquals(SoftMoveUtil.NOTSUPPORTSOFTMOVE, SoftMoveUtil.softMoveJudge(context, system));
		assertEquals(SoftMoveUtil.EXTERNALTOINTERNAL, SoftMoveUtil.softMoveJudge(context, onCard));

		SoftManager.clearCustomAppAsNormalUser(context, "com.example.game");
		Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.game", uninstall.getDataString());
	}
}
