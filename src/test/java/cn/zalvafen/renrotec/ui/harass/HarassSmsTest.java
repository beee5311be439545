package cn.zalvafen.renrotec.ui.harass;

import static cn.com.veltavia.renrotec.activity.SecretSmsTest.phoneSms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.SuspectSmsDialog;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;
import cn.zalvafen.renrotec.support.DialogFactory;

import host.FreshProcess;
import host.CloudServer;
import host.SystemProviders;

import phone.IncomingSms;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import renrotec.BlacklistManager;
import renrotec.SmsHelper;

@RunWith(RobolectricTestRunner.class)
public class HarassSmsTest {

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		guardRunning();
	}

	/** The phone with the app's guard running (SecurityService and GuardService, as the app's start leaves them). */
	public static void guardRunning() throws Exception {
		SystemProviders.register();
		CloudServer.start();
		Robolectric.buildService(SecurityService.class).create();
		Robolectric.buildService(GuardService.class).create().startCommand(0, 1);
	}

	/** Runs the main looper until the condition holds (background tasks and the stand-in server answer). */
	public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		boolean holds;
		for (int i = 0; !(holds = condition.getAsBoolean()) && i < 200; i++) {
			idle(50);
		}
		assertTrue(holds);
	}

	public static void idle(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	static Cursor inbox() {
		return RuntimeEnvironment.getApplication().getContentResolver()
				.query(Uri.parse("content://sms/inbox"), new String[] { "address", "body" }, null, null, null);
	}

	/** Job 1: blocked SMS from a blacklisted number: listed, reported, deleted, restored to the inbox. */
	@Test
	public void smsFromBlacklistedNumberIsBlockedListedReportedDeletedAndRestored() throws Exception {
		TaggedRecord black = new TaggedRecord();
		black.phoneNumber = "13912345678";
		black.blockedType = 3;
		BlacklistManager.getInstance(RuntimeEnvironment.getApplication()).addBlacklistEntry(black);

		IncomingSms.receiveSms("13912345678", "明天开会");
		IncomingSms.receiveSms("13912345678", "中奖通知");
		IncomingSms.receiveSms("13800001111", "你好");
		assertEquals(2, SmsHelper.getInstance(RuntimeEnvironment.getApplication()).countUnread());

		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		idle(500);
		ListView list = (ListView) harass.findViewById(R.id.lv_sms);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		idle(200);

		list.getChildAt(0).findViewById(R.id.hide_recovery).performClick();
		waitFor(() -> CloudServer.spamSms.size() == 1);
		assertEquals("13912345678", CloudServer.spamSms.get(0).getString("Address"));

		String first = CloudServer.spamSms.get(0).getString("Body");
		list.getChildAt(0).findViewById(R.id.hide_delete).performClick();
		idle(200);
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(list.getChildAt(0), 0, 0);
		idle(200);
		list.getChildAt(0).findViewById(R.id.hide_more).performClick();
		ListView menu = ((DialogFactory) ShadowDialog.getLatestDialog()).getListView();
		menu.performItemClick(null, 0, 0);
		idle(200);
		assertEquals(0, list.getAdapter().getCount());
		try (Cursor c = inbox()) {
			assertTrue(c.moveToFirst());
			assertEquals("13912345678", c.getString(0));
			assertTrue(!c.getString(1).equals(first));
			assertEquals(1, c.getCount());
		}
		assertEquals(0, SmsHelper.getInstance(RuntimeEnvironment.getApplication()).getAllSms().size());
	}

	/** Leaving the interception log (Home) before its lists have loaded (a slow phone) stops it without a crash. */
	@Test
	public void leavingBeforeTheListsHaveLoaded() throws Exception {
		java.util.List<Runnable> loads = new java.util.ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		ActivityController<HarassActivity> harass = Robolectric.buildActivity(HarassActivity.class).setup();
		harass.pause().stop();
		loads.forEach(Runnable::run);
		waitFor(() -> HarassActivity.smsReady && HarassActivity.callReady);
	}

	/** Job 3: spam in the inbox is reported: sent to the cloud, its sender blacklisted and its messages deleted. */
	@Test
	public void spamInTheInboxIsReported() throws Exception {
		phoneSms("10659000", "点击领取大奖", System.currentTimeMillis());

		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		harass.findViewById(R.id.harass_bottom_sms).performClick();
		HarassReportSmsActivity report = Robolectric.buildActivity(HarassReportSmsActivity.class,
				shadowOf(harass).getNextStartedActivity()).setup().get();
		ListView list = (ListView) report.findViewById(R.id.lv_sms_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		shadowOf(list).populateItems();
		list.getChildAt(0).performClick();
		report.findViewById(R.id.report_sms).performClick();
		waitFor(() -> report.isFinishing());
		assertEquals("10659000", CloudServer.spamSms.get(0).getString("Address"));
		assertEquals("点击领取大奖", CloudServer.spamSms.get(0).getString("Body"));
		assertEquals(3, BlacklistManager.getInstance(report).getBlacklistEntry("10659000").blockedType);
		try (Cursor c = inbox()) {
			assertEquals(0, c.getCount());
		}
	}

	/** Suspect messages (as the grey-list filter hands them on) page in their dialog; dismissing or removing one
	 * shows the next, and paging stops at the last. */
	@Test
	public void suspectSmsDialogPagesOnAfterADismissAndARemove() throws Exception {
		for (int i = 1; i <= 4; i++) {
			SecurityApplication.showSuspectedSms("1380000000" + i, "北京", "中奖通知" + i, "10:0" + i);
		}
		SuspectSmsDialog dialog = Robolectric.buildActivity(SuspectSmsDialog.class).setup().get();
		TextView number = (TextView) dialog.findViewById(R.id.phoneNumber);
		for (int i = 0; i < 3; i++) {
			dialog.findViewById(R.id.sms_left).performClick();
		}
		assertEquals("13800000001", number.getText().toString());
		dialog.findViewById(R.id.addBlack).performClick();
		assertEquals("13800000002", number.getText().toString());
		dialog.findViewById(R.id.more).performClick();
		assertEquals("13800000003", number.getText().toString());
		dialog.findViewById(R.id.sms_right).performClick();
		assertEquals("13800000004", number.getText().toString());
		dialog.findViewById(R.id.sms_right).performClick();
		assertEquals("13800000004", number.getText().toString());
	}
}
