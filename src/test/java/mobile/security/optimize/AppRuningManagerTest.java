package mobile.security.optimize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.security.SdkState;
import mobile.security.optimize.api.MobileSpeedEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Optimize: the running-process list names the installed apps that run, without this app and key system processes. */
@RunWith(RobolectricTestRunner.class)
public class AppRuningManagerTest {

	@Before
	public void setUp() throws Exception {
		SdkState.reset();
	}

	static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, new String[] { name });
		info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		return info;
	}

	@Test
	public void listsRunningApps() {
		Context context = RuntimeEnvironment.getApplication();
		for (String name : new String[] { "com.example.game", "com.example.reader", "com.android.phone" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = name;
			info.applicationInfo.nonLocalizedLabel = name.substring(name.lastIndexOf('.') + 1);
			shadowOf(context.getPackageManager()).installPackage(info);
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(Arrays.asList(process("com.example.game", 101), process("com.android.phone", 102),
				process(context.getPackageName(), 103)));
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.pid = 101;
		service.activeSince = 5000;
		shadowOf(am).setServices(Arrays.asList(service));

		ArrayList<MobileSpeedEntry> running = AppRuningManager.getInstance(context).getRunningApp();
		List<String> names = new ArrayList<String>();
		for (MobileSpeedEntry entry : running) {
			names.add(entry.packageName + " " + entry.getAppLabel() + " " + entry.getPid() + " " + entry.getActiveSince());
		}
		assertEquals("[com.example.game game 101 5000]", names.toString());
	}
}
