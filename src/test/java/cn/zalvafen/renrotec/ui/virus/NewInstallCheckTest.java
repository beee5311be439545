package cn.zalvafen.renrotec.ui.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.service.PackageService;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;

import host.FreshProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the guard's package receiver checks each newly installed app. */
@RunWith(RobolectricTestRunner.class)
public class NewInstallCheckTest {
	Application app;

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		HarassSmsTest.guardRunning();
	}

	/** The phone installs the sample and announces it; the service the receiver starts runs. */
	void installAndAnnounce(String packageName, String sample, String... permissions) throws Exception {
		VirusScanTest.install(packageName, sample, permissions);
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PackageService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(PackageService.class, started).create().startCommand(0, 1);
	}

	@Test
	public void virusOpensTheAlertAndARiskyAppPostsTheNotice() throws Exception {
		installAndAnnounce("com.sample.virus", VirusSamples.VIRUS);
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(DialogActivity.class.getName(), alert.getComponent().getClassName());
		assertEquals("com.sample.virus", alert.getStringExtra("packagename"));

		installAndAnnounce("com.sample.clean", VirusSamples.CLEAN, Manifest.permission.SEND_SMS,
				Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(notices).getNotification(1223);
		assertNotNull(notice);
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(PyActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(3, open.getIntExtra("flagnum", 0));
	}

	/**
	 * The notice's screen shows the rows of the permissions the app asks for, and no other; it opens the new app,
	 * and one with no launcher screen just closes it.
	 */
	@Test
	public void openWithoutALauncherScreenClosesTheNoticeScreen() throws Exception {
		installAndAnnounce("com.sample.clean", VirusSamples.CLEAN, Manifest.permission.SEND_SMS);
		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent open = shadowOf(shadowOf(notices).getNotification(1223).contentIntent).getSavedIntent();
		PyActivity screen = Robolectric.buildActivity(PyActivity.class, open).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.id2).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.id1).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.id3).getVisibility());
		screen.findViewById(R.id.btn).performClick();
		assertTrue(screen.isFinishing());
	}

	/** The notice tapped after its app is gone: the screen closes instead of crashing. */
	@Test
	public void theNoticeOfAnUninstalledAppClosesItsScreen() throws Exception {
		installAndAnnounce("com.sample.clean", VirusSamples.CLEAN, Manifest.permission.SEND_SMS);
		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent open = shadowOf(shadowOf(notices).getNotification(1223).contentIntent).getSavedIntent();
		shadowOf(app.getPackageManager()).removePackage("com.sample.clean");
		PyActivity screen = Robolectric.buildActivity(PyActivity.class, open).setup().get();
		assertTrue(screen.isFinishing());
	}
}
