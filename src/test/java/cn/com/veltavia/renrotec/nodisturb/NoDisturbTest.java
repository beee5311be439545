package cn.com.veltavia.renrotec.nodisturb;

import static cn.com.veltavia.renrotec.activity.SecretContactsTest.phoneContact;
import static phone.IncomingSms.receiveSms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.LaunchTest;
import cn.com.veltavia.renrotec.db.provider.UserProvider;
import cn.com.veltavia.renrotec.service.WatchDogService;

import host.SystemProviders;

import java.text.SimpleDateFormat;
import java.util.Date;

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
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** The 免打扰 screen, opened from its launcher icon: quiet hours, rule list, rule editor, bucket contacts and records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoDisturbTest.EndCallTelecom.class)
public class NoDisturbTest {

	/** Robolectric's telecom service ignores endCall; this one ends the ringing call as the phone would. */
	@Implements(TelecomManager.class)
	public static class EndCallTelecom extends ShadowTelecomManager {
		public static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			setIsInCall(false);
			return true;
		}
	}

	Application app;

	@Before
	public void setUp() {
		SystemProviders.register();
		app = RuntimeEnvironment.getApplication();
		// the provider's database outlives a test in this JVM
		app.getContentResolver().delete(UserProvider.TASK_URI, null, null);
		app.getContentResolver().delete(UserProvider.RECORD_URI, null, null);
	}

	/** Opens the screen from its launcher icon and lets its fragments come up. */
	NoDistrubActivity open() {
		NoDistrubActivity activity = LaunchTest.launcher("免打扰", NoDistrubActivity.class).get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment top(NoDistrubActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	public static Intent ringing(String number) {
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
		intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
		return intent;
	}

	@Test
	public void quietHoursSilenceAndEndCallsInTheirWindowOnly() throws Exception {
		NoDistrubActivity activity = open();
		assertTrue(top(activity) instanceof NDListFragment);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(WatchDogService.class.getName(), started.getComponent().getClassName());
		android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
		top.topActivity = new android.content.ComponentName(app, NoDistrubActivity.class);
		shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(java.util.Collections.singletonList(top));
		ServiceController<WatchDogService> watchdog = Robolectric.buildService(WatchDogService.class, started).create();

		activity.onBackPressed();
		idle();
		NoDisturbFragment simple = (NoDisturbFragment) top(activity);
		activity.findViewById(R.id.enable).performClick();
		assertEquals("开启状态", ((TextView) activity.findViewById(R.id.tv_disturb_logo)).getText().toString());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long now = System.currentTimeMillis();
		simple.startTimeView.setText(format.format(new Date(now + 3600000L)));
		simple.endTimeView.setText(format.format(new Date(now)));
		activity.findViewById(R.id.confirm).performClick();
		assertEquals("结束时间小于开始时间或开始时间设置错误,请重新设置", ShadowToast.getTextOfLatestToast());
		simple.startTimeView.setText(format.format(new Date(now - 3600000L)));
		simple.endTimeView.setText(format.format(new Date(now + 3600000L)));
		activity.findViewById(R.id.confirm).performClick();
		assertEquals("设置成功,将在该时间段内自动挂掉来电", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		shadowOf(telecom).setIsInCall(true);
		app.sendBroadcast(ringing("13900000001"));
		idle();
		// the call is ended silently and the ringer is restored after it
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertFalse(telecom.isInCall());

		SharedPreferences prefs = app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		prefs.edit().putString("endTime_sp", format.format(new Date(now - 60000L))).commit();
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		shadowOf(telecom).setIsInCall(true);
		app.sendBroadcast(ringing("13900000001"));
		idle();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertTrue(telecom.isInCall());
		watchdog.destroy();

		NoDistrubActivity again = open();
		again.onBackPressed();
		idle();
		again.findViewById(R.id.cancel).performClick();
		idle();
		assertTrue(again.isFinishing());
	}

	/** Runs the main looper while background loaders post to it. */
	static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		}
	}

	/** The stored tasks: task id to its JSON. */
	java.util.Map<Long, String> storedTasks() {
		java.util.Map<Long, String> rows = new java.util.TreeMap<Long, String>();
		android.database.Cursor cursor = app.getContentResolver().query(UserProvider.TASK_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			rows.put(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("data")));
		}
		cursor.close();
		return rows;
	}

	static NDTaskItemView row(NDListFragment list, int position) {
		return (NDTaskItemView) list.taskAdapter.getView(position, null, list.taskListView);
	}

	@Test
	public void ruleListAddsTemplatesAndDuplicatesEnablesDeletesAndEditsRules() throws Exception {
		NoDistrubActivity activity = open();
		NDListFragment list = (NDListFragment) top(activity);
		run(500);
		assertEquals(1, list.tasks.size());
		assertEquals(1, storedTasks().size());

		String[] templates = app.getResources().getStringArray(R.array.no_disturb_module);
		assertEquals(3, templates.length);
		activity.findViewById(R.id.module).performClick();
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(3, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		java.util.Map<Long, String> rows = storedTasks();
		assertEquals(2, rows.size());
		String free = app.getString(R.string.no_disturb_default_task_work_group_name_free);
		assertTrue(rows.values().toArray()[1].toString().contains(free));
		// and shows at once
		assertEquals(2, list.tasks.size());
		assertEquals(free, list.tasks.get(1).getName());

		row(list, 0).findViewById(R.id.cb_enable).performClick();
		long firstId = Long.parseLong(list.tasks.get(0).getTaskId());
		assertTrue(storedTasks().get(firstId).contains("\"task_enable\":true"));
		row(list, 0).findViewById(R.id.cb_enable).performClick();
		assertTrue(storedTasks().get(firstId).contains("\"task_enable\":false"));

		row(list, 0).findViewById(R.id.all_in_duplicate).performClick();
		assertEquals(3, list.tasks.size());
		assertEquals(3, storedTasks().size());
		row(list, 2).findViewById(R.id.all_in_delete).performClick();
		assertEquals(2, list.tasks.size());
		assertEquals(2, storedTasks().size());
		assertTrue(storedTasks().containsKey(firstId));

		row(list, 0).findViewById(R.id.all_in_edit).performClick();
		idle();
		assertTrue(top(activity) instanceof NoDisturbFragment2);
	}

	@Test
	public void smsHeldByAnEnabledRuleIsRecordedListedDeletedAndCleared() throws Exception {
		phoneContact("张三", "13900000002");
		NoDistrubActivity activity = open();
		run(300);
		activity.findViewById(R.id.module).performClick();
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		activity.finish();

		activity = open();
		NDListFragment list = (NDListFragment) top(activity);
		run(300);
		assertEquals(2, list.tasks.size());
		row(list, 1).findViewById(R.id.cb_enable).performClick();
		receiveSms("13900000002", "今晚开会");
		receiveSms("13900000002", "收到请回复");
		receiveSms("13900000003", "陌生人");

		activity.findViewById(R.id.holdup).performClick();
		idle();
		RecordFragment records = (RecordFragment) top(activity);
		run(300);
		assertEquals(2, records.adapter.getCount());
		Robolectric.setupContentProvider(NDContentProvider.class, NDContentProvider.AUTHORITY_URI.getAuthority());
		assertEquals(2, count(NDContentProvider.RECORD_URI));
		ListView recordList = (ListView) activity.findViewById(R.id.record_list);
		NDRecordItemView first = (NDRecordItemView) records.adapter.getView(0, null, recordList);
		assertEquals("13900000002", ((TextView) first.findViewById(R.id.phone)).getText().toString());
		assertEquals("张三", ((TextView) first.findViewById(R.id.name)).getText().toString());
		// 拦截记录 shows the phone's local time
		String shown = ((TextView) first.findViewById(R.id.time)).getText().toString();
		assertTrue(shown, Math.abs(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(shown).getTime() - System.currentTimeMillis()) < 60000);

		first.findViewById(R.id.delete_left).performClick();
		run(200);
		assertEquals(1, records.adapter.getCount());
		assertEquals(1, count(UserProvider.RECORD_URI));
		activity.findViewById(R.id.clean).performClick();
		run(200);
		assertEquals(0, records.adapter.getCount());
		assertEquals(0, count(UserProvider.RECORD_URI));
	}

	int count(android.net.Uri uri) {
		android.database.Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
		int n = cursor.getCount();
		cursor.close();
		return n;
	}

	static String minutes(android.text.format.Time time) {
		return time.hour + ":" + time.minute;
	}

	@Test
	public void ruleEditorSetsNameDaysAndTypedTimeBuckets() throws Exception {
		NoDistrubActivity activity = open();
		run(300);
		activity.findViewById(R.id.add).performClick();
		idle();
		NoDisturbFragment2 editor = (NoDisturbFragment2) top(activity);
		((TextView) activity.findViewById(R.id.name)).setText("晚间");

		activity.findViewById(R.id.radio_single).performClick();
		android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		date.updateDate(2027, 0, 9);
		date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, editor.settings.getType());
		assertEquals("2027-1-9", ((TextView) activity.findViewById(R.id.ctl_result)).getText().toString());
		activity.findViewById(R.id.radio_loop).performClick();
		android.app.AlertDialog days = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		for (int day = 0; day < 7; day++) {
			days.getListView().getAdapter().getView(day, null, days.getListView());
			shadowOf(days).clickOnItem(day);
		}
		days.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, editor.settings.getType());
		assertEquals(app.getString(R.string.no_disturb_saturday) + "," + app.getString(R.string.no_disturb_sunday),
				((TextView) activity.findViewById(R.id.ctl_result)).getText().toString());

		ListView buckets = (ListView) activity.findViewById(R.id.time_bucket_list);
		View bucket = editor.adapter.getView(1, null, buckets);
		bucket.findViewById(R.id.time_line).performClick();
		bucket.findViewById(R.id.time_line).performClick();
		assertEquals(2, editor.settings.getBuckets().size());
		assertEquals("12:0", minutes(editor.settings.getBuckets().get(1).getStartTime()));

		editor.adapter.getView(2, null, buckets).findViewById(R.id.iv_time_cursor_circle).performClick();
		android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		time.updateTime(22, 30);
		time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("22:30", minutes(editor.settings.getBuckets().get(0).getEndTime()));
		assertEquals("22:30", minutes(editor.settings.getBuckets().get(1).getStartTime()));

		View second = editor.adapter.getView(3, null, buckets);
		int type = editor.settings.getBuckets().get(1).getType();
		second.findViewById(R.id.no_disturb_bucket_type_img).performClick();
		assertEquals((type + 1) % 3, editor.settings.getBuckets().get(1).getType());
		second.findViewById(R.id.time_line).performClick();
		second.findViewById(R.id.time_line).performClick();
		assertEquals(3, editor.settings.getBuckets().size());
		editor.adapter.getView(4, null, buckets).findViewById(R.id.btn_merge_down).performClick();
		assertEquals(2, editor.settings.getBuckets().size());
		assertEquals("24:0", minutes(editor.settings.getBuckets().get(1).getEndTime()));

		int stored = storedTasks().size();
		activity.findViewById(R.id.btn_confirm).performClick();
		idle();
		// 保存 goes back to the rule list, which shows the new rule
		assertEquals(stored + 1, ((NDListFragment) top(activity)).tasks.size());
		assertEquals(stored + 1, storedTasks().size());
		String json = storedTasks().values().toArray()[stored].toString();
		assertTrue(json.contains("晚间"));
		assertTrue(json.contains("\"task_cnt_week\":96"));
		// so does 取消, storing nothing
		activity.findViewById(R.id.add).performClick();
		idle();
		activity.findViewById(R.id.btn_cancel).performClick();
		idle();
		assertTrue(top(activity) instanceof NDListFragment);
		assertEquals(stored + 1, storedTasks().size());
	}

	@Test
	public void theRuleEditorAndItsContactRuleOutliveARotation() throws Exception {
		org.robolectric.android.controller.ActivityController<NoDistrubActivity> screen =
				LaunchTest.launcher("免打扰", NoDistrubActivity.class);
		idle();
		run(300);
		screen.get().findViewById(R.id.add).performClick();
		idle();
		NoDisturbFragment2 editor = (NoDisturbFragment2) top(screen.get());
		ListView buckets = (ListView) screen.get().findViewById(R.id.time_bucket_list);
		editor.adapter.getView(1, null, buckets).findViewById(R.id.content_layout).performClick();
		idle();
		screen.recreate();
		idle();
		assertTrue(top(screen.get()) instanceof NDContactSelectFragment);
		screen.get().onBackPressed();
		idle();
		assertTrue(top(screen.get()) instanceof NoDisturbFragment2);
	}

	@Test
	public void bucketContactRuleChoosesWhoIsBlocked() throws Exception {
		phoneContact("张三", "13900000002");
		phoneContact("李四", "13900000004");
		NoDistrubActivity activity = open();
		run(300);
		activity.findViewById(R.id.add).performClick();
		idle();
		NoDisturbFragment2 editor = (NoDisturbFragment2) top(activity);
		((TextView) activity.findViewById(R.id.name)).setText("会议");
		ListView buckets = (ListView) activity.findViewById(R.id.time_bucket_list);
		editor.adapter.getView(1, null, buckets).findViewById(R.id.content_layout).performClick();
		idle();
		NDContactSelectFragment rule = (NDContactSelectFragment) top(activity);
		NDTimeBucket bucket = editor.settings.getBuckets().get(0);
		int[] radios = { R.id.radio_user_type_all_contact, R.id.radio_user_type_all_secret, R.id.radio_user_type_none,
				R.id.radio_user_type_all };
		int[] types = { 2, 3, 0, 1 };
		for (int i = 0; i < radios.length; i++) {
			activity.findViewById(radios[i]).performClick();
			assertEquals(types[i], bucket.getUserType());
			assertEquals(View.INVISIBLE, activity.findViewById(R.id.user_select_layout).getVisibility());
		}
		activity.findViewById(R.id.radio_user_type_self_define).performClick();
		assertEquals(7, bucket.getUserType());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.user_select_layout).getVisibility());
		run(300);
		assertEquals(2, rule.contactAdapter.getCount());
		ListView users = (ListView) activity.findViewById(R.id.user_selected_list);
		for (int i = 0; i < rule.contactAdapter.getCount(); i++) {
			View item = rule.contactAdapter.getView(i, null, users);
			if ("李四".equals(((TextView) item.findViewById(R.id.name)).getText().toString())) {
				item.findViewById(R.id.cb_enable).performClick();
				break;
			}
		}
		assertEquals("(" + app.getString(R.string.no_disturb_user_selected) + "1)",
				((TextView) activity.findViewById(R.id.user_selected_count)).getText().toString());
		activity.findViewById(R.id.btn_not_selected).performClick();
		assertEquals(1, rule.contactAdapter.getCount());
		assertEquals("李四", ((TaskBucketContact) rule.contactAdapter.getItem(0)).getName());

		activity.findViewById(R.id.confirm).performClick();
		idle();
		assertTrue(top(activity) instanceof NoDisturbFragment2);
		assertEquals(1, bucket.getUsers().size());
		assertEquals(2, bucket.checkBlocked(app, "13900000002") + bucket.checkBlocked(app, "13900000004") + 1);
		// the name typed before choosing the people is saved with the rule
		activity.findViewById(R.id.btn_confirm).performClick();
		idle();
		assertTrue(storedTasks().values().toString().contains("\"会议\""));
	}
}
