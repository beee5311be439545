package cn.zalvafen.renrotec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.ui.safetychannel.SafetyChannelActivity;
import cn.zalvafen.renrotec.ui.splash.NewUISplashActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;

import host.CloudServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;

/** The security module's start: splash, agreement and guide pages, then its home and the guard it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SecurityStartTest.ProcessMemory.class)
public class SecurityStartTest {
	/** Robolectric's ActivityManager, answering the memory of each running process as the phone does (20 MB each). */
	@Implements(ActivityManager.class)
	public static class ProcessMemory extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				infos[i].dalvikPrivateDirty = 20 * 1024;
			}
			return infos;
		}
	}

	Application app;

	@Before
	public void setUp() throws Exception {
		CloudServer.start();
		CloudServer.received.clear();
		app = RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper (and the app's background tasks) until the activity starts another one. */
	static Intent nextStarted(Activity activity, int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(10);
		}
		return null;
	}

	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void firstStartChecksForUpdatesLoadsTheVirusDataAndOpensHome() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent service = shadowOf(app).getNextStartedService();
		while (service != null && !VirusloadService.class.getName().equals(service.getComponent().getClassName())) {
			service = shadowOf(app).getNextStartedService();
		}
		assertNotNull(service);
		Intent next = nextStarted(splash, 3);
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		waitFor(() -> CloudServer.received.containsKey(1));
		assertTrue(CloudServer.received.containsKey(1));
	}

	@Test
	public void agreementAcceptedLeadsThroughTheGuideToHome() throws Exception {
		Activity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		agreement.findViewById(R.id.btn_left).performClick();
		Intent next = shadowOf(agreement).getNextStartedActivity();
		assertEquals(NewUISplashActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(agreement.isFinishing());

		Activity guide = Robolectric.buildActivity(NewUISplashActivity.class, next).setup().get();
		guide.findViewById(R.id.startBtn).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void homeStartsTheGuardWhichRegistersItsReceiversAndAlarms() throws Exception {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent guard = shadowOf(app).getNextStartedService();
		assertEquals(GuardService.class.getName(), guard.getComponent().getClassName());
		GuardService service = Robolectric.buildService(GuardService.class, guard).create().startCommand(0, 1).get();
		// the notification is on by default: the guard asks SecurityService to show it
		Intent notify = shadowOf(app).getNextStartedService();
		assertEquals(SecurityService.class.getName(), notify.getComponent().getClassName());
		assertEquals("show_notification", notify.getStringExtra("cmd_key"));
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)));
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)));
		AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);
		assertTrue(shadowOf(alarms).getScheduledAlarms().size() >= 5);
		assertNotNull(home);
		assertNotNull(service);
	}
	@Test
	public void homeShowsMemoryAndJunkOptimisesAndOpensTheFeatureScreens() throws Exception {
		ActivityManager am = (ActivityManager) app.getSystemService(ActivityManager.class);
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game", 4321, null);
		shadowOf(am).setProcesses(java.util.Arrays.asList(game));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TextView optimize = (TextView) home.findViewById(R.id.tv_click_optimize);
		waitFor(() -> "点击优化".equals(optimize.getText().toString()));
		assertTrue(((TextView) home.findViewById(R.id.rubbish_file_tips)).getText().toString().endsWith("%内存已用"));
		assertTrue(((TextView) home.findViewById(R.id.rubbish_file_rubbish)).getText().toString().startsWith("垃圾文件"));
		optimize.performClick();
		waitFor(() -> "com.example.game".equals(shadowOf(am).getBackgroundPackage()));
		assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
		waitFor(() -> "暂无垃圾文件".equals(((TextView) home.findViewById(R.id.rubbish_file_rubbish)).getText().toString()));
		assertEquals("暂无垃圾文件", ((TextView) home.findViewById(R.id.rubbish_file_rubbish)).getText().toString());

		home.findViewById(R.id.traffic_monitor_item).performClick();
		assertEquals(TrafficActivityForAll.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.titlebar_return_icon).performClick();
		assertEquals(SafetyChannelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.titlebar_setting_icon).performClick();
		ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MainSetting.class.getName(), settings.intent.getComponent().getClassName());
		// the settings' exit answers RESULT_OK, which closes home
		shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertTrue(home.isFinishing());
	}
}
