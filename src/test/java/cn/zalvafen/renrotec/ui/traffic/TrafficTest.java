package cn.zalvafen.renrotec.ui.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.service.LockService;
import cn.zalvafen.renrotec.service.SecurityService;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.ui.SecurityStartTest;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import renrotec.DateUtils2;
import renrotec.LockTrafficDao;
import renrotec.NetworkRecord;
import renrotec.NetworkRecordManager;
import renrotec.TrafficRecordStore;
import renrotec.TrafficPreferences;

/** The mobile-data traffic monitor: home, settings, recording, month warning, screen-off traffic. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficTest.UidTraffic.class)
public class TrafficTest {
	static final long MB = 1024 * 1024;

	/** Robolectric's TrafficStats shadow, with the per-app counters the phone keeps set by the test. */
	@Implements(TrafficStats.class)
	public static class UidTraffic extends ShadowTrafficStats {
		static final Map<Integer, long[]> uids = new HashMap<>();

		@Implementation
		protected static long getUidTxBytes(int uid) {
			return uids.containsKey(uid) ? uids.get(uid)[0] : 0;
		}

		@Implementation
		protected static long getUidRxBytes(int uid) {
			return uids.containsKey(uid) ? uids.get(uid)[1] : 0;
		}
	}

	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		SecurityStartTest.forgetSingletons("renrotec.TrafficPreferences#instance", "renrotec.TrafficPreferences#prefs",
				"renrotec.TrafficPreferences#editor", "renrotec.NetworkRecordManager#instance",
				"renrotec.DatabaseHelper#instance", "renrotec.LockTrafficDao#instance",
				"renrotec.AppTrafficManager#instance", "renrotec.TrafficRecordStore#instance");
		UidTraffic.uids.clear();
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.example.browser";
		browser.applicationInfo = new ApplicationInfo();
		browser.applicationInfo.packageName = browser.packageName;
		browser.applicationInfo.uid = 10123;
		browser.requestedPermissions = new String[] { Manifest.permission.INTERNET };
		shadowOf(app.getPackageManager()).installPackage(browser);
	}

	static void idle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	void useMobileData(boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				mobile ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	@Test
	public void homeShowsPlanUsedAndLeftAndTheAppsFromRecordedData() {
		TrafficPreferences.getInstance().setTotalGprs(100 * MB);
		int today = DateUtils2.daysSinceBaseMillis(System.currentTimeMillis());
		NetworkRecordManager.getInstance(app).insertNetworkRecord(today, 1, 10 * MB);
		UidTraffic.uids.put(10123, new long[] { 3000, 7000 });

		Activity home = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		idle();
		assertEquals(Formatter.formatFileSize(app, 10 * MB), text(home, R.id.TvArdyUsedTrafficDayG));
		assertEquals(Formatter.formatFileSize(app, 90 * MB), text(home, R.id.tv_Traffic_Remain));
		assertEquals("90", text(home, R.id.second));
		ListView apps = (ListView) home.findViewById(R.id.lv);
		assertEquals(1, apps.getAdapter().getCount());
	}

	@Test
	public void theTabsSwitchBetweenMonitorAndNetManager() {
		TrafficActivityForAll home = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		home.netManagerTab.performClick();
		idle();
		assertEquals(1, home.viewPager.getCurrentItem());
		home.monitorTab.performClick();
		idle();
		assertEquals(0, home.viewPager.getCurrentItem());
	}

	@Test
	public void theNetManagerWithNoAppsOnlineSaysSoAndHidesItsProgress() throws Exception {
		shadowOf(app.getPackageManager()).removePackage("com.example.browser");
		TrafficActivityForAll home = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		home.netManagerTab.performClick();
		idle();
		java.lang.reflect.Field page = TrafficActivityForAll.class.getDeclaredField("netManagerFragment");
		page.setAccessible(true);
		TrafficManagerFragment manager = (TrafficManagerFragment) page.get(home);
		// the loader once more, now that the page is on screen
		manager.progressBar.setVisibility(android.view.View.VISIBLE);
		Thread loader = new AppListLoaderThread(manager);
		loader.start();
		loader.join();
		idle();
		assertEquals(android.view.View.INVISIBLE, manager.progressBar.getVisibility());
		assertEquals(android.view.View.VISIBLE, manager.emptyLayout.getVisibility());
		assertEquals(app.getString(R.string.traffic_double_null), manager.emptyText.getText().toString());
	}

	@Test
	public void settingsStorePlanClosingDayWarningAndUsedWhichTheHomeShows() {
		Activity home = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		home.findViewById(R.id.titlebar_setting_icon).performClick();
		Activity settings = Robolectric.buildActivity(TrafficSettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		TrafficPreferences prefs = TrafficPreferences.getInstance();

		settings.findViewById(R.id.month_plan).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_trans_plan)).setText("300");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals("当前套餐：300 MB", ((CheckBoxPreference) settings.findViewById(R.id.month_plan)).mPreferenceSummary.getText().toString());

		settings.findViewById(R.id.closing_day).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ctv_endday).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(new GregorianCalendar().getActualMaximum(Calendar.DAY_OF_MONTH), prefs.getGprsClosingDay());

		settings.findViewById(R.id.switch_month_warn).performClick();
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(20);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(20, prefs.getTrafficWarnValue());

		settings.findViewById(R.id.set_use_traffic).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.traffic_adjust)).setText("120");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();

		Activity again = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		idle();
		assertEquals("300 MB/月", text(again, R.id.TvTrafficMonthly));
		assertEquals("120 MB", text(again, R.id.TvArdyUsedTrafficMonthG));
		assertEquals("180 MB", text(again, R.id.tv_Traffic_Remain));

		settings.findViewById(R.id.clear_all_tranffic_data).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(0, prefs.getGprsUsedForMonthData());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void recordingAddsTheDaysMobileBytesAndEachAppsTotals() {
		ShadowTrafficStats.setMobileRxBytes(1000);
		ShadowTrafficStats.setMobileTxBytes(500);
		Robolectric.buildService(SecurityService.class).create();
		ShadowTrafficStats.setMobileRxBytes(1000 + 3 * (int) MB);
		ShadowTrafficStats.setMobileTxBytes(500 + (int) MB);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		int today = DateUtils2.daysSinceBaseMillis(System.currentTimeMillis());
		List<NetworkRecord> days = NetworkRecordManager.getInstance(app).queryNetworkRecords(today, today);
		assertEquals(1, days.size());
		assertEquals(4 * MB, days.get(0).bytes);

		useMobileData(true);
		UidTraffic.uids.put(10123, new long[] { 100, 200 });
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		UidTraffic.uids.put(10123, new long[] { 2100, 5200 });
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		idle();
		// the phone was online since the app started, so the app's counters since boot all count
		assertEquals("2100/5200", TrafficRecordStore.getInstance(app).getTraffic(10123));
	}

	@Test
	public void passingThePlanOpensTheMonthWarningWhichTurnsDataOffUntilContinue() {
		// a 10 MB plan, warned at the default 10% left
		Robolectric.buildActivity(TrafficSettingActivity.class).setup().get().findViewById(R.id.month_plan).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_trans_plan)).setText("10");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		ShadowTrafficStats.setMobileRxBytes(1000);
		Robolectric.buildService(SecurityService.class).create();
		ShadowTrafficStats.setMobileRxBytes(1000 + 9 * (int) MB);
		ShadowTrafficStats.setMobileTxBytes((int) MB / 2);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		Intent warning = shadowOf(app).getNextStartedActivity();
		assertEquals(TrafficWarnDialogForMonth.class.getName(), warning.getComponent().getClassName());
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(null, shadowOf(app).getNextStartedActivity());

		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setDataEnabled(true);
		Activity warn = Robolectric.buildActivity(TrafficWarnDialogForMonth.class, warning).setup().get();
		assertFalse(tm.isDataEnabled());
		warn.findViewById(R.id.btn_middle).performClick();
		assertTrue(tm.isDataEnabled());
		assertTrue(warn.isFinishing());
	}

	@Test
	public void trafficSpreadOverTheDaysOfTheCycleOpensTheMonthWarning() {
		TrafficPreferences prefs = TrafficPreferences.getInstance();
		prefs.setTotalGprs(10 * MB);
		// the cycle began yesterday, which used 6 MB; today adds 3.5 MB, past the 9 MB warning line
		Calendar yesterday = new GregorianCalendar();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		prefs.setGprsClosingDay(yesterday.get(Calendar.DAY_OF_MONTH));
		NetworkRecordManager.getInstance(app).insertNetworkRecord(DateUtils2.daysSinceBase(yesterday), 1, 6 * MB);
		ShadowTrafficStats.setMobileRxBytes(1000);
		Robolectric.buildService(SecurityService.class).create();
		ShadowTrafficStats.setMobileRxBytes(1000 + 3 * (int) MB + (int) MB / 2);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		Intent warning = shadowOf(app).getNextStartedActivity();
		assertEquals(TrafficWarnDialogForMonth.class.getName(), warning.getComponent().getClassName());
	}

	@Test
	public void appsUsingDataWhileTheScreenIsOffAreRecordedAndListed() throws Exception {
		useMobileData(true);
		UidTraffic.uids.put(10123, new long[] { 1000, 1000 });
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LockService.class.getName(), started.getComponent().getClassName());
		ServiceController<LockService> lock = Robolectric.buildService(LockService.class, started).create();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// the screen stays off for six minutes (the wall clock here does not follow the looper)
		java.lang.reflect.Field start = LockService.class.getDeclaredField("startTime");
		start.setAccessible(true);
		start.setLong(lock.get(), System.currentTimeMillis() - Duration.ofMinutes(6).toMillis());
		UidTraffic.uids.put(10123, new long[] { 3000, 5000 });
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertTrue(shadowOf(lock.get()).isStoppedBySelf());
		lock.destroy();

		Activity list = Robolectric.buildActivity(LockScreenTrafficActivity.class).setup().get();
		idle();
		ListView apps = (ListView) list.findViewById(R.id.lv_all_information);
		assertEquals(1, apps.getAdapter().getCount());
	}
	@Test
	public void noPlanShowsUnlimitedTheServiceOffRefusesAndShortScreenOffIsNotRecorded() {
		Activity settings = Robolectric.buildActivity(TrafficSettingActivity.class).setup().get();
		settings.findViewById(R.id.month_plan).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_trans_plan)).setText("000");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(-1, TrafficPreferences.getInstance().getTotalGprs());
		Activity home = Robolectric.buildActivity(TrafficActivityForAll.class).setup().get();
		idle();
		assertEquals(app.getString(R.string.Traffic_Monitor_DataPlan_Unlimited), text(home, R.id.tv_Traffic_Remain));
		assertEquals(app.getString(R.string.un_know), text(home, R.id.second));

		TrafficPreferences.getInstance().setTrafficServiceStatus(false);
		settings.findViewById(R.id.closing_day).performClick();
		assertEquals(app.getString(R.string.traffic_service_un_open), ShadowToast.getTextOfLatestToast());

		// a screen-off session of under five minutes records nothing
		useMobileData(true);
		UidTraffic.uids.put(10123, new long[] { 1000, 1000 });
		ServiceController<LockService> lock = Robolectric.buildService(LockService.class).create();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		UidTraffic.uids.put(10123, new long[] { 9000, 9000 });
		lock.destroy();
		assertEquals(0, LockTrafficDao.getInstance(app).getAllRecords().size());
	}
}
