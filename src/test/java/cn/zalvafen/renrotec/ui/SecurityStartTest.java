package cn.zalvafen.renrotec.ui;

import static cn.com.veltavia.renrotec.activity.LaunchTest.nextStarted;
import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.qrcode.ui.CaptureActivity;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.harass.HarassActivity;
import cn.zalvafen.renrotec.ui.optimize.ShadowProcessMemory;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.safetychannel.SafetyChannelActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;
import cn.zalvafen.renrotec.ui.splash.NewUISplashActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

import host.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The security module's start: splash, agreement and guide pages, then its home and the guard it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class SecurityStartTest {
	Application app;

	/** The app's singletons outlive a test (one process here runs many apps): each test starts without them. */
	public static void forgetSingletons(String... fields) throws Exception {
		for (String name : fields) {
			java.lang.reflect.Field field = Class.forName(name.substring(0, name.indexOf('#'))).getDeclaredField(name.substring(name.indexOf('#') + 1));
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	public static final String[] SINGLETONS = { "renrotec.AlarmScheduler#instance", "renrotec.CacheManagerFacade#instance",
			"renrotec.OptimizeManager#instance", "renrotec.CloudService#instance", "renrotec.VirusDatabase#instance",
			"renrotec.VirusDatabase#database", "renrotec.TrafficPreferences#instance", "renrotec.TrafficPreferences#prefs",
			"renrotec.TrafficPreferences#editor", "renrotec.DatabaseHelper#instance" };

	/** The next service of this class that the app started (the others it started meanwhile are passed over). */
	public static Intent nextStartedService(Class<?> type) {
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (service != null && !type.getName().equals(service.getComponent().getClassName())) {
			service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		assertNotNull(type.getName() + " started", service);
		return service;
	}

	@Before
	public void setUp() throws Exception {
		forgetSingletons(SINGLETONS);
		CloudServer.start();
		CloudServer.received.clear();
		app = RuntimeEnvironment.getApplication();
	}

	/** The launcher's 手机安全: the first start checks for updates, loads the virus data, then shows the agreement
	 * and the guide on the way home; once this version's agreement is accepted the splash goes straight home. */
	@Test
	public void firstStartShowsTheAgreementAndTheGuideThenHome() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		nextStartedService(VirusloadService.class);
		Intent next = nextStarted(splash, 3);
		assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
		waitFor(() -> CloudServer.received.containsKey(1));

		Activity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
		agreement.findViewById(R.id.btn_left).performClick();
		next = shadowOf(agreement).getNextStartedActivity();
		assertEquals(NewUISplashActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(agreement.isFinishing());

		Activity guide = Robolectric.buildActivity(NewUISplashActivity.class, next).setup().get();
		guide.findViewById(R.id.startBtn).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), nextStarted(splash, 3).getComponent().getClassName());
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
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		assertTrue(shadowOf(alarms).getScheduledAlarms().size() >= 5);
		assertNotNull(home);
		assertNotNull(service);
	}
	@Test
	public void homeShowsMemoryAndJunkOptimisesAndOpensTheFeatureScreens() throws Exception {
		ActivityManager am = app.getSystemService(ActivityManager.class);
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game", 4321, null);
		shadowOf(am).setProcesses(java.util.Arrays.asList(game));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TextView optimize = (TextView) home.findViewById(R.id.tv_click_optimize);
		waitFor(() -> home.rubbishItems != null && "点击优化".equals(optimize.getText().toString()));
		assertTrue(((TextView) home.findViewById(R.id.rubbish_file_tips)).getText().toString().endsWith("%内存已用"));
		assertTrue(((TextView) home.findViewById(R.id.rubbish_file_rubbish)).getText().toString().startsWith("垃圾文件"));
		optimize.performClick();
		waitFor(() -> "com.example.game".equals(shadowOf(am).getBackgroundPackage()));
		waitFor(() -> "暂无垃圾文件".equals(((TextView) home.findViewById(R.id.rubbish_file_rubbish)).getText().toString()));

		Object[][] tiles = { { R.id.traffic_monitor_item, TrafficActivityForAll.class }, { R.id.virus_scan_item, ScanMainActivity.class },
				{ R.id.harass_interrupt_item, HarassActivity.class }, { R.id.safety_qrcode_item, CaptureActivity.class },
				{ R.id.system_optimize_item, RubbishGuideActivity.class }, { R.id.mobile_antitheft_item, AntitheftLoginActivity.class },
				{ R.id.software_manage_item, SoftManagersActivity.class } };
		for (Object[] tile : tiles) {
			home.findViewById((Integer) tile[0]).performClick();
			assertEquals(((Class<?>) tile[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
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
