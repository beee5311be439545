package cn.com.veltavia.renrotec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.SettingTest;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.AppUtil;

import host.AccountServer;
import host.SystemProviders;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The remote-wipe state check that a login starts (CoreService with CheckStateTask). */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {

	/** Runs the service the login asked for until it stops itself (or the time is up). */
	static CoreService runStartedService() throws InterruptedException {
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CoreService.class.getName(), start.getComponent().getClassName());
		CoreService service = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1).get();
		for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		return service;
	}

	@Test
	public void loginChecksTheStateAndAWipeAskedByTheSecondNumberClearsTheData() throws Exception {
		SystemProviders.register();
		AccountServer.start();
		// the phone has its SD card, as the app's start expects
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SecretApplication.workDirEnabled = true;
		AppUtil.createAppDirs();
		SettingTest.startLoggedIn("13300000011", "wipe001");
		File secret = new File(SecretApplication.rootDir, "secret.jpg");
		assertTrue(secret.createNewFile());

		assertTrue(shadowOf(runStartedService()).isStoppedBySelf());
		assertNotNull(SecretDao.getLastUser());
		assertTrue(secret.exists());

		AccountServer.secondPhones.put("13300000011", "18900000012");
		assertTrue(AccountServer.requestWipe("18900000012"));
		SecretApplication.refreshSession();
		assertTrue(shadowOf(runStartedService()).isStoppedBySelf());
		assertNull(SecretDao.getLastUser());
		assertFalse(secret.exists());
		assertEquals(Integer.valueOf(1), AccountServer.reportedCodes.get("13300000011"));
	}

	@Test
	public void aPhoneWithoutWifiWhoseMobileNetworkIsDownStartsTheCheck() throws Exception {
		SystemProviders.register();
		AccountServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SettingTest.startLoggedIn("13300000013", "nowifi1");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertTrue(shadowOf(runStartedService()).isStoppedBySelf());
	}
}
