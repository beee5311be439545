package cn.com.veltavia.renrotec.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.LaunchTest;
import cn.com.veltavia.renrotec.bean.AppInfo;
import cn.com.veltavia.renrotec.db.DbHelper;
import cn.com.veltavia.renrotec.db.provider.InstalledAppScannerTest;
import cn.com.veltavia.renrotec.service.WatchDogService;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The app lock: password set-up, the app list, the lock screens the watchdog opens. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		for (String locked : DbHelper.getLockedPackages()) {
			new DbHelper(app).delete(locked);
		}
		InstalledAppScannerTest.install(app, "com.example.chat", "聊天", true);
		InstalledAppScannerTest.install(app, "com.example.bank", "银行", true);
	}

	/** Runs the main looper for a while, letting background threads post back to it. */
	static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Presses the keypad keys of a password screen's grid. */
	static void keys(GridView keypad, String digits) throws InterruptedException {
		for (char c : digits.toCharArray()) {
			int position = c == '0' ? 10 : c - '1';
			keypad.getAdapter().getView(position, null, keypad).findViewById(R.id.fl_view).performClick();
		}
		run(800);
	}

	/** Drags a finger through the given cells (0-8) of a nine-dot view, cell centres given by x0, y0 and step. */
	static void draw(View view, int x0, int y0, int step, int... cells) {
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.onTouchEvent(MotionEvent.obtain(now, now, action, x0 + step * (cells[i] % 3), y0 + step * (cells[i] / 3), 0));
		}
		int last = cells[cells.length - 1];
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x0 + step * (last % 3), y0 + step * (last / 3), 0));
	}

	AppLockActivity openAppLock() throws InterruptedException {
		AppLockActivity activity = LaunchTest.launcher("程序锁", AppLockActivity.class).get();
		run(300);
		return activity;
	}

	@Test
	public void textPasswordIsSetTwiceAndAMismatchIsRefused() throws Exception {
		AppLockActivity lock = openAppLock();
		lock.findViewById(R.id.bt_set).performClick();
		SetPasswordActivity set = start(SetPasswordActivity.class, shadowOf(lock).getNextStartedActivity());
		GridView keypad = (GridView) set.findViewById(R.id.gridview);
		TextView title = (TextView) set.findViewById(R.id.tv_title);
		keys(keypad, "12345");
		assertEquals("请输入6位解锁密码", title.getText().toString());
		keys(keypad, "6");
		assertEquals("请再次输入密码", title.getText().toString());
		keys(keypad, "654321");
		assertEquals("2次密码不一致", title.getText().toString());
		assertEquals("", prefs.getString("applockpassword", ""));
		keys(keypad, "123456");
		keys(keypad, "123456");
		assertEquals("123456", prefs.getString("applockpassword", ""));
		assertEquals("text", prefs.getString("isTextOrGraphical", ""));
		assertEquals(AppLockActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		assertTrue(set.isFinishing());
		assertEquals(1, shadowOf(set).getResultCode());
	}

	static int positionOf(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((AppInfo) list.getAdapter().getItem(i)).getAppname())) {
				return i;
			}
		}
		return -1;
	}

	static void tap(ListView list, String name) throws InterruptedException {
		int position = positionOf(list, name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		run(1000);
	}

	@Test
	public void appsFromThePackageManagerAreLockedAndUnlocked() throws Exception {
		AppLockActivity lock = openAppLock();
		ListView unlocked = (ListView) lock.findViewById(R.id.lv_unlock);
		ListView locked = (ListView) lock.findViewById(R.id.lv_locked);
		assertTrue(positionOf(unlocked, "聊天") >= 0);
		assertTrue(positionOf(unlocked, "银行") >= 0);
		assertEquals(0, locked.getAdapter().getCount());

		tap(unlocked, "聊天");
		assertEquals(-1, positionOf(unlocked, "聊天"));
		assertEquals(0, positionOf(locked, "聊天"));
		assertEquals("已加锁软件(1)个", ((TextView) lock.findViewById(R.id.tv_locked_status)).getText().toString());
		assertTrue(DbHelper.isLocked("com.example.chat"));

		lock.findViewById(R.id.tv_locked).performClick();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.ll_locked).getVisibility());
		AppLockActivity again = openAppLock();
		locked = (ListView) again.findViewById(R.id.lv_locked);
		assertEquals(0, positionOf(locked, "聊天"));
		tap(locked, "聊天");
		assertFalse(DbHelper.isLocked("com.example.chat"));
		assertTrue(positionOf((ListView) again.findViewById(R.id.lv_unlock), "聊天") >= 0);
	}

	@Test
	public void patternModeSetsAPatternAndChangesThePassword() throws Exception {
		prefs.edit().putString("applockpassword", "123456").putString("isTextOrGraphical", "text").commit();
		AppLockActivity lock = openAppLock();
		lock.findViewById(R.id.bt_set).performClick();
		SetPasswordActivity set = start(SetPasswordActivity.class, shadowOf(lock).getNextStartedActivity());
		View modeSwitch = set.findViewById(R.id.switch_text_graphical);
		modeSwitch.performClick();
		assertEquals(View.VISIBLE, set.findViewById(R.id.ll_graphical).getVisibility());
		assertEquals(View.GONE, set.findViewById(R.id.ll_text).getVisibility());
		modeSwitch.performClick();
		assertEquals(View.GONE, set.findViewById(R.id.ll_graphical).getVisibility());
		assertEquals(View.VISIBLE, set.findViewById(R.id.ll_text).getVisibility());
		modeSwitch.performClick();
		View pattern = set.findViewById(R.id.set_password_view);
		pattern.layout(0, 0, 300, 300);
		TextView title = (TextView) set.findViewById(R.id.tv_griphcal_title);
		draw(pattern, 50, 50, 100, 0, 1, 2, 5);
		assertEquals("请再次绘制解锁图案", title.getText().toString());
		draw(pattern, 50, 50, 100, 0, 3, 6);
		assertEquals("2次密码不一致，请重新输入", title.getText().toString());
		run(1600);
		assertEquals("请绘制解锁图案", title.getText().toString());
		draw(pattern, 50, 50, 100, 0, 4, 8);
		draw(pattern, 50, 50, 100, 0, 4, 8);
		assertEquals("048", prefs.getString("applockpassword", ""));
		assertEquals("graphical", prefs.getString("isTextOrGraphical", ""));
		assertTrue(set.isFinishing());
		lock.onActivityResult(0, shadowOf(set).getResultCode(), null);
		assertTrue(lock.isFinishing());
	}

	final ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();

	/** Puts a package on top, as the system's task list reports it (one task, changed in place while the watchdog polls). */
	void onTop(String pkg) {
		boolean first = task.topActivity == null;
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		if (first) {
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		}
	}

	/** The lock screen the watchdog starts, with the watchdog bound to it as the system would. */
	<T extends Activity> T lockScreen(Class<T> type, ServiceController<WatchDogService> watchdog) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 40 && next == null; i++) {
			Thread.sleep(25);
			next = shadowOf(app).getNextStartedActivity();
		}
		assertEquals("com.example.bank", next.getStringExtra("packname"));
		Intent bind = new Intent(app, WatchDogService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), watchdog.get().onBind(bind));
		T screen = start(type, next);
		run(100);
		return screen;
	}

	static void drain(Application app) {
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
	}

	/**
	 * Waits for the watchdog's polling thread to end. destroy only clears its flag, and a poll still
	 * running when the test is torn down finds the task list emptied and throws.
	 */
	static void awaitWatchThread() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals("cn.com.veltavia.renrotec.service.WatchDogThread")) {
				thread.join();
			}
		}
	}

	@Test
	public void aLockedAppOnTopAsksForThePassword() throws Exception {
		prefs.edit().putString("applockpassword", "123456").putString("isTextOrGraphical", "text").commit();
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.example.home";
		launcher.activityInfo.name = "com.example.home.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
		onTop("com.example.home");
		AppLockActivity lock = openAppLock();
		tap((ListView) lock.findViewById(R.id.lv_unlock), "银行");
		Intent started = shadowOf(app).getNextStartedService();
		ServiceController<WatchDogService> watchdog = Robolectric.buildService(WatchDogService.class, started).create();
		drain(app);
		onTop("com.example.bank");
		EnterTextPasswrodActivity text = lockScreen(EnterTextPasswrodActivity.class, watchdog);
		GridView keypad = (GridView) text.findViewById(R.id.gridview);
		keys(keypad, "111111");
		assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("", ((TextView) text.findViewById(R.id.tv_1)).getText().toString());
		assertFalse(text.isFinishing());
		keys(keypad, "123456");
		assertTrue(text.isFinishing());
		Thread.sleep(100);
		drain(app);
		Thread.sleep(100);
		assertNull(shadowOf(app).getNextStartedActivity());

		prefs.edit().putString("applockpassword", "0148").putString("isTextOrGraphical", "graphical").commit();
		onTop("com.example.home");
		Thread.sleep(100);
		drain(app);
		onTop("com.example.bank");
		EnterGraphicalPasswordActivity graphical = lockScreen(EnterGraphicalPasswordActivity.class, watchdog);
		View pattern = graphical.findViewById(R.id.set_password_view);
		int space = relayout(pattern);
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(graphical.isFinishing());
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 4, 8);
		assertTrue(graphical.isFinishing());
		Thread.sleep(100);
		drain(app);
		Thread.sleep(100);
		assertNull(shadowOf(app).getNextStartedActivity());
		watchdog.destroy();
		awaitWatchThread();
	}

	@Test
	public void keypadClearKeysEraseDigitsBeforeTheCheck() throws Exception {
		SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		GridView keypad = (GridView) set.findViewById(R.id.gridview);
		keys(keypad, "123");
		keypad.getAdapter().getView(9, null, keypad).findViewById(R.id.fl_view).performClick();
		assertEquals(2, set.inputDigits.size());
		assertEquals("", ((TextView) set.findViewById(R.id.tv_3)).getText().toString());
		// two quick digits and a delete: the digit that stays is still masked after half a second
		keypad.getAdapter().getView(3, null, keypad).findViewById(R.id.fl_view).performClick();
		keypad.getAdapter().getView(4, null, keypad).findViewById(R.id.fl_view).performClick();
		keypad.getAdapter().getView(9, null, keypad).findViewById(R.id.fl_view).performClick();
		run(800);
		assertEquals("*", ((TextView) set.findViewById(R.id.tv_3)).getText().toString());
		keypad.getAdapter().getView(11, null, keypad).findViewById(R.id.fl_view).performClick();
		assertEquals(0, set.inputDigits.size());
		assertEquals("", ((TextView) set.findViewById(R.id.tv_1)).getText().toString());
		keys(keypad, "987654");
		assertEquals("请再次输入密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("987654", set.password);
	}

	/** Lays a nine-dot view out again so it places its dots from its size; returns the gap between dots. */
	static int relayout(View pattern) {
		pattern.forceLayout();
		pattern.measure(View.MeasureSpec.makeMeasureSpec(pattern.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(pattern.getHeight(), View.MeasureSpec.EXACTLY));
		return (pattern.getWidth() - 240) / 4;
	}

	@Test
	public void patternScreensTakeAFingerAsTheyFirstOpen() throws Exception {
		// one measure before the first layout and none after it, as the screens open
		prefs.edit().putString("applockpassword", "0148").putString("isTextOrGraphical", "graphical").commit();
		Activity enter = Robolectric.buildActivity(EnterGraphicalPasswordActivity.class,
				new Intent(app, EnterGraphicalPasswordActivity.class).putExtra("packname", "com.example.bank")).setup().get();
		View pattern = enter.findViewById(R.id.set_password_view);
		int space = (pattern.getWidth() - 240) / 4;
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		Activity set = Robolectric.buildActivity(SetGraphicalPasswordActivity.class).setup().get();
		pattern = ((android.view.ViewGroup) set.findViewById(R.id.tv_title).getParent()).getChildAt(1);
		space = (pattern.getWidth() - 240) / 4;
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2, 5, 8);
		assertEquals("请再次绘制图形密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void passwordChooserRefusesAnEmptyTextAndShortOrMismatchedPatterns() throws Exception {
		ChoosePasswordActivity choose = Robolectric.buildActivity(ChoosePasswordActivity.class).setup().get();
		choose.findViewById(R.id.bt_text_password).performClick();
		SetTextPasswordActivity text = start(SetTextPasswordActivity.class, shadowOf(choose).getNextStartedActivity());
		text.findViewById(R.id.bt_confirm).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
		((TextView) text.findViewById(R.id.et_text_password)).setText("abc");
		text.findViewById(R.id.bt_confirm).performClick();
		assertEquals("abc", prefs.getString("applockpassword", ""));
		assertEquals(AppLockActivity.class.getName(), shadowOf(text).getNextStartedActivity().getComponent().getClassName());
		choose.onActivityResult(0, shadowOf(text).getResultCode(), null);
		assertTrue(choose.isFinishing());

		choose = Robolectric.buildActivity(ChoosePasswordActivity.class).setup().get();
		choose.findViewById(R.id.bt_graphical_password).performClick();
		SetGraphicalPasswordActivity graphical = start(SetGraphicalPasswordActivity.class, shadowOf(choose).getNextStartedActivity());
		View pattern = ((android.view.ViewGroup) graphical.findViewById(R.id.tv_title).getParent()).getChildAt(1);
		int space = relayout(pattern);
		TextView title = (TextView) graphical.findViewById(R.id.tv_title);
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2, 5);
		assertEquals("请至少连接5个点", ShadowToast.getTextOfLatestToast());
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2, 5, 8);
		assertEquals("请再次绘制图形密码", title.getText().toString());
		draw(pattern, space + 40, 230, 80 + space, 0, 1, 2, 5, 4);
		assertEquals("2次密码不一致，请重新绘制", ShadowToast.getTextOfLatestToast());
		assertEquals("请绘制图形密码", title.getText().toString());
		draw(pattern, space + 40, 230, 80 + space, 6, 3, 0, 1, 2);
		draw(pattern, space + 40, 230, 80 + space, 6, 3, 0, 1, 2);
		assertEquals("63012", prefs.getString("applockpassword", ""));
		assertEquals("graphical", prefs.getString("isTextOrGraphical", ""));
		assertTrue(graphical.isFinishing());
	}
}
