package cn.zalvafen.renrotec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.support.CheckBoxPreference;

import host.CloudServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The security settings, reached from the security home's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SecurityStartTest.ProcessMemory.class)
public class MainSettingTest {
	Application app;

	@Before
	public void setUp() throws Exception {
		CloudServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	MainSetting openSettings() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.titlebar_setting_icon).performClick();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(MainSetting.class, intent).setup().get();
	}

	List<String> startedServiceCommands() {
		List<String> commands = new ArrayList<String>();
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			commands.add(i.getComponent().getClassName().replace("cn.zalvafen.renrotec", "") + ":" + (i.getAction() == null ? "" : i.getAction()) + ":"
					+ (i.getStringExtra("cmd_key") == null ? "" : i.getStringExtra("cmd_key")));
		}
		return commands;
	}

	@Test
	public void everySwitchIsStoredReadBackAndActedOn() {
		MainSetting setting = openSettings();
		startedServiceCommands();
		GeneralConfig general = ConfigManager.createConfiguration(app);
		VirusConfig virus = ConfigManager.createVirusConfiguration(app);
		ComponentName boot = new ComponentName(app, "cn.com.veltavia.renrotec.receiver.BootReceiver");

		boolean autoStart = general.isAutoBootEnabled();
		setting.findViewById(R.id.switch_aoto_start).performClick();
		assertEquals(!autoStart, general.isAutoBootEnabled());
		assertEquals(autoStart ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				app.getPackageManager().getComponentEnabledSetting(boot));

		assertTrue(general.isNotificationEnabled());
		setting.findViewById(R.id.switch_showin_title).performClick();
		assertEquals(false, general.isNotificationEnabled());
		assertTrue(startedServiceCommands().contains(".service.SecurityService:action_notification_control:remove_notification"));

		boolean address = general.isPhoneLocalEnabled();
		boolean monitor = virus.isMonitorEnabled();
		boolean autoUpdate = virus.isDbAutoUpdateEnabled();
		boolean cloud = virus.isAutoCloudScanEnabled();
		setting.findViewById(R.id.cb_address).performClick();
		setting.findViewById(R.id.switch_current_listenphone).performClick();
		setting.findViewById(R.id.switch_auto_updatevirus).performClick();
		setting.findViewById(R.id.switch_auto_windkill).performClick();
		assertNotEquals(address, general.isPhoneLocalEnabled());
		assertNotEquals(monitor, virus.isMonitorEnabled());
		assertNotEquals(autoUpdate, virus.isDbAutoUpdateEnabled());
		assertNotEquals(cloud, virus.isAutoCloudScanEnabled());

		MainSetting again = Robolectric.buildActivity(MainSetting.class).setup().get();
		assertEquals(!autoStart, checked(again, R.id.switch_aoto_start));
		assertEquals(false, checked(again, R.id.switch_showin_title));
		assertEquals(!address, checked(again, R.id.cb_address));
		assertEquals(!cloud, checked(again, R.id.switch_auto_windkill));
	}

	static boolean checked(Activity activity, int id) {
		return ((CheckBoxPreference) activity.findViewById(id)).isChecked();
	}

	@Test
	public void exitStopsTheGuardAndClosesHome() {
		MainSetting setting = openSettings();
		startedServiceCommands();
		setting.findViewById(R.id.tv_exit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_left).performClick();
		List<String> commands = startedServiceCommands();
		assertTrue(commands.contains(".service.SecurityService:action_notification_control:exit_notification"));
		assertTrue(commands.contains(".service.GuardService:cn.zalvafen.renrotec.ACTION_EXIT:"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		List<String> stopped = new ArrayList<String>();
		for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
			stopped.add(i.getComponent().getClassName());
		}
		assertTrue(stopped.contains(GuardService.class.getName()));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, "cn.com.veltavia.renrotec.receiver.BootReceiver")));
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
		assertTrue(setting.isFinishing());
	}
}
