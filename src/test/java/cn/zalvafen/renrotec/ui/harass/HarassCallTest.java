package cn.zalvafen.renrotec.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbTest;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

import host.FreshProcess;
import host.CloudServer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTelephonyManager;

import renrotec.BlacklistManager;
import renrotec.CallHistoryManager;
import renrotec.RecordStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoDisturbTest.EndCallTelecom.class, application = HarassCallTest.AppOnPhoneWithLauncher.class)
public class HarassCallTest {

	/** The app as it starts on a phone with a home screen installed. */
	public static class AppOnPhoneWithLauncher extends SecretApplication {
		@Override
		public void onCreate() {
			ResolveInfo launcher = new ResolveInfo();
			launcher.activityInfo = new ActivityInfo();
			launcher.activityInfo.packageName = "com.example.home";
			shadowOf(getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
			super.onCreate();
		}
	}

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		NoDisturbTest.EndCallTelecom.ended = 0;
		HarassSmsTest.guardRunning();
	}

	/** An incoming call from number, answered or not, then ended. */
	static void ring(String number, boolean answer) throws InterruptedException {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, number);
		HarassSmsTest.idle(100);
		if (answer) {
			phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
			HarassSmsTest.idle(100);
		}
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, number);
		HarassSmsTest.idle(100);
	}

	/** The system's task list with this activity on top. */
	static void onTop(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Job 9: a stranger's missed call that the cloud has marked opens the remark prompt at home; a second one while it
	 * is up is shown in it; add to black takes the shown number, then the one before; "don't show again" ends the prompts. */
	@Test
	public void missedStrangerCallOpensTheRemarkPromptWithTheCloudMark() throws Exception {
		CloudServer.marks.put("13600001111", new CopyOnWriteArrayList<>(List.of(13, 13)));
		CloudServer.marks.put("13600002222", new CopyOnWriteArrayList<>(List.of(3)));
		CloudServer.marks.put("13600003333", new CopyOnWriteArrayList<>(List.of(3)));
		Application app = RuntimeEnvironment.getApplication();
		onTop(new ComponentName("com.example.home", "com.example.home.Main"));
		ring("13600001111", false);
		HarassSmsTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		HarassRemarkPromptActivity prompt = Robolectric.buildActivity(HarassRemarkPromptActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals("被2人标记:广告推销号码", text(prompt, R.id.tv_remark_prompt));
		assertTrue(text(prompt, R.id.tv_remark_prompt_content).contains("13600001111"));

		onTop(prompt.getComponentName());
		ring("13600002222", false);
		HarassSmsTest.waitFor(() -> prompt.findViewById(R.id.iv_remark_prompt_left).getVisibility() == View.VISIBLE);
		assertEquals("被1人标记:诈骗电话号码", text(prompt, R.id.tv_remark_prompt));
		prompt.findViewById(R.id.btn_add_2_black).performClick();
		assertEquals(3, BlacklistManager.getInstance(app).getBlacklistEntry("13600002222").blockedType);
		assertEquals("被2人标记:广告推销号码", text(prompt, R.id.tv_remark_prompt));
		((CheckBox) prompt.findViewById(R.id.cb_no_again)).setChecked(true);
		prompt.findViewById(R.id.btn_add_2_black).performClick();
		assertEquals(3, BlacklistManager.getInstance(app).getBlacklistEntry("13600001111").blockedType);
		assertTrue(prompt.isFinishing());

		onTop(new ComponentName("com.example.home", "com.example.home.Main"));
		ring("13600003333", false);
		HarassSmsTest.idle(500);
		assertNull(shadowOf(app).getNextStartedActivity());

		// prompts back on; the app has no task of its own, so the system lists none: no crash, no prompt
		((CheckBox) prompt.findViewById(R.id.cb_no_again)).setChecked(false);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
		ring("13600003333", false);
		HarassSmsTest.waitFor(() -> "13600003333".equals(SecurityApplication.phoneNumber));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Job 2: a blacklisted caller is hung up and logged; the call tab lists it; remark, delete, delete selected. */
	@Test
	public void callFromBlacklistedNumberIsEndedLoggedRemarkedAndDeleted() throws Exception {
		for (String number : new String[] { "13912345678", "13700001111" }) {
			TaggedRecord black = new TaggedRecord();
			black.phoneNumber = number;
			black.blockedType = 2;
			BlacklistManager.getInstance(RuntimeEnvironment.getApplication()).addBlacklistEntry(black);
		}
		ring("13912345678", false);
		ring("13700001111", false);
		ring("13800002222", true);
		assertEquals(2, NoDisturbTest.EndCallTelecom.ended);
		assertEquals(2, CallHistoryManager.getInstance(RuntimeEnvironment.getApplication()).getAllHistory().size());

		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		harass.findViewById(R.id.call).performClick();
		HarassSmsTest.idle(500);
		ListView list = (ListView) harass.findViewById(R.id.lv_call);
		assertEquals(2, list.getAdapter().getCount());

		list.performItemClick(list.getChildAt(0), 0, 0);
		HarassSmsTest.idle(200);
		String marked = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.phone_number)).getText().toString();
		list.getChildAt(0).findViewById(R.id.hide_recovery).performClick();
		HarassCallFragment calls = (HarassCallFragment) harass.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vPager + ":1");
		((RadioButton) calls.remarkDialogView.findViewById(R.id.rb1)).setChecked(true);
		calls.remarkDialogView.findViewById(R.id.btn_ok).performClick();
		String number = marked.contains("13912345678") ? "13912345678" : "13700001111";
		HarassSmsTest.waitFor(() -> RecordStore.getInstance(harass).findByNumber(number).synced == 1);
		assertEquals(2, RecordStore.getInstance(harass).findByNumber(number).remarkType);
		assertEquals(java.util.List.of(2), CloudServer.marks.get(number));

		list.getChildAt(0).findViewById(R.id.hide_delete).performClick();
		HarassSmsTest.idle(200);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, CallHistoryManager.getInstance(harass).getAllHistory().size());

		harass.onOptionsItemSelected(new RoboMenuItem(5));
		Intent open = shadowOf(harass).getNextStartedActivity();
		HarassCallDeletePart part = Robolectric.buildActivity(HarassCallDeletePart.class, open).setup().get();
		ListView parts = (ListView) part.findViewById(R.id.lv);
		parts.getChildAt(0).performClick();
		((Button) part.findViewById(R.id.delete)).performClick();
		HarassSmsTest.idle(1000);
		assertTrue(CallHistoryManager.getInstance(harass).getAllHistory().isEmpty());
	}

	/** Job 3: a number from the call log is marked (kept locally, sent to the cloud) and blacklisted. */
	@Test
	public void callLogNumberIsMarkedReportedAndBlacklisted() throws Exception {
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, "13500007777");
		call.put(CallLog.Calls.DATE, System.currentTimeMillis() - 60000L);
		call.put(CallLog.Calls.DURATION, 30);
		call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
		RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		harass.findViewById(R.id.call).performClick();
		HarassSmsTest.idle(300);
		harass.findViewById(R.id.harass_bottom_call).performClick();
		HarassReportCallActivity report = Robolectric.buildActivity(HarassReportCallActivity.class,
				shadowOf(harass).getNextStartedActivity()).setup().get();
		ListView list = (ListView) report.findViewById(R.id.lv_call_list);
		HarassSmsTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		((RadioButton) report.remarkDialogView.findViewById(R.id.rb2)).setChecked(true);
		((android.widget.CheckBox) report.remarkDialogView.findViewById(R.id.cb_add_2_black_list)).setChecked(true);
		report.remarkDialogView.findViewById(R.id.btn_ok).performClick();
		assertEquals(3, RecordStore.getInstance(report).findByNumber("13500007777").remarkType);
		assertEquals(3, BlacklistManager.getInstance(report).getBlacklistEntry("13500007777").blockedType);
		HarassSmsTest.waitFor(() -> java.util.List.of(3).equals(CloudServer.marks.get("13500007777")));
	}
}
