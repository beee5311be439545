package cn.zalvafen.renrotec.ui;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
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
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.DownService;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.support.DialogFactoryUp;
import cn.zalvafen.renrotec.ui.optimize.ShadowProcessMemory;

import host.CloudServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The security settings, reached from the security home's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class MainSettingTest {
	Application app;

	@Before
	public void setUp() throws Exception {
		SecurityStartTest.forgetSingletons(SecurityStartTest.SINGLETONS);
		CloudServer.start();
		CloudServer.feedback.clear();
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

	@Test
	public void rowsCarryTheTitlesOfWhatTheySwitch() {
		MainSetting setting = openSettings();
		List<String> titles = new ArrayList<String>();
		for (int row : new int[] { R.id.switch_aoto_start, R.id.switch_showin_title, R.id.cb_address, R.id.cb_belong, R.id.cp_float,
				R.id.switch_current_listenphone, R.id.switch_auto_updatevirus, R.id.switch_auto_windkill }) {
			titles.add(((CheckBoxPreference) setting.findViewById(row)).mPreferenceTitle.getText().toString());
		}
		assertEquals(Arrays.asList("开机自启动", "通知栏常驻图标", "号码归属地显示", "归属地", "内存悬浮窗", "手机实时防护", "病毒库自动更新", "云查杀"), titles);
		assertEquals("意见反馈", ((TextView) setting.findViewById(R.id.block_setting_main_mode)).getText().toString());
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
	@Test
	public void updateCheckOffersTheNewReleaseAndDownloadsItForTheInstaller() throws Exception {
		byte[] release = new byte[20000];
		new java.util.Random(7).nextBytes(release);
		CloudServer.appVersion = "6.0.8";
		CloudServer.appLog = "修复已知问题\n提升扫描速度";
		CloudServer.appFile = release;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainSetting setting = openSettings();
		startedServiceCommands();
		setting.findViewById(R.id.check_update).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogFactoryUp);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本 V6.0.8", text(offer, R.id.dialog_factory_version));
		assertTrue(text(offer, R.id.dialog_factory_size).endsWith(Formatter.formatFileSize(app, release.length)));
		assertEquals(2, ((ListView) offer.findViewById(R.id.lv)).getAdapter().getCount());
		offer.findViewById(R.id.btn_left).performClick();

		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownService.class.getName(), download.getComponent().getClassName());
		Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);
		Intent[] installer = new Intent[1];
		waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null
				&& Intent.ACTION_VIEW.equals(installer[0].getAction()));
		assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		assertArrayEquals(release, Files.readAllBytes(new File(installer[0].getData().getPath()).toPath()));
	}

	/** A release whose version name is a single number is offered like any other. */
	@Test
	public void updateCheckOffersAReleaseWithAShortVersionName() throws Exception {
		CloudServer.appVersion = "7";
		CloudServer.appFile = new byte[3000];
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainSetting setting = openSettings();
		setting.findViewById(R.id.check_update).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogFactoryUp);
		assertEquals("发现新版本 V7", text(ShadowDialog.getLatestDialog(), R.id.dialog_factory_version));
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutOpensTheTreatyAndFeedbackIsCheckedThenSent() throws Exception {
		MainSetting setting = openSettings();
		setting.findViewById(R.id.ll_info).performClick();
		Intent about = shadowOf(setting).getNextStartedActivity();
		Activity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		aboutPage.findViewById(R.id.user_protect).performClick();
		Activity treaty = Robolectric.buildActivity(SoftUseTreatyActivity.class, shadowOf(aboutPage).getNextStartedActivity()).setup().get();
		WebView page = (WebView) treaty.findViewById(R.id.web_view);
		assertEquals("file:///android_asset/user_treaty.htm", shadowOf(page).getLastLoadedUrl());
		assertTrue(new String(Files.readAllBytes(new File("src/main/assets/user_treaty.htm").toPath()), "UTF-8").contains("用户协议"));

		setting.findViewById(R.id.block_setting_main_mode).performClick();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
		View submit = feedback.findViewById(R.id.btn_feedback_submit);
		submit.performClick();
		assertEquals(app.getString(R.string.feedback_question_hint), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.et_feedback_question)).setText("扫描太慢");
		((EditText) feedback.findViewById(R.id.et_feedback_email)).setText("user@@example");
		submit.performClick();
		assertEquals(app.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast());
		assertEquals(0, CloudServer.feedback.size());
		((EditText) feedback.findViewById(R.id.et_feedback_email)).setText("user@example.com");
		submit.performClick();
		waitFor(feedback::isFinishing);
		assertEquals(app.getString(R.string.feedback_result_success), ShadowToast.getTextOfLatestToast());
		assertEquals("扫描太慢", CloudServer.feedback.get(0).getString("Message"));
		assertEquals("user@example.com", CloudServer.feedback.get(0).getString("Email"));
	}
	@Test
	public void updateCheckSaysWhenThereIsNoNewReleaseAndRefusesWhileDownloading() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CloudServer.appVersion = "1.0";
		MainSetting setting = openSettings();
		setting.findViewById(R.id.check_update).performClick();
		String upToDate = app.getString(R.string.no_new_update);
		waitFor(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
		ConfigManager.createConfiguration(app).setDownload(true);
		setting.findViewById(R.id.check_update).performClick();
		assertEquals(app.getString(R.string.cmcc_downing_toast), ShadowToast.getTextOfLatestToast());
	}
}
