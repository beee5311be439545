package cn.zalvafen.renrotec.ui.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The speed-up hub (nothing in the app opens it): running processes and app caches, one-key optimise. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class OptimizeTest {

	ActivityManager am;

	@Before
	public void setUp() {
		Phone.reset();
		Phone.installApp("com.example.game", "游戏", 5000, 0, 1000);
		Phone.installApp("com.example.chat", "聊天", 0, 0, 1000);
		am = (ActivityManager) Phone.context().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		running.add(process("com.example.game", 101));
		running.add(process("com.example.chat", 102));
		shadowOf(am).setProcesses(running);
	}

	static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		ShadowProcessMemory.privateDirtyKb.put(pid, pid * 100);
		return new ActivityManager.RunningAppProcessInfo(name, pid, null);
	}

	static String note(OptimizeActivity activity, int row) {
		return activity.resultAdapter.getItem(row).note;
	}

	@Test
	public void oneKeyScansKillsAndClearsWithTheNumbersOfTheRun() throws Exception {
		final OptimizeActivity hub = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
		final TextView running = (TextView) hub.findViewById(R.id.inner_run);
		final TextView cache = (TextView) hub.findViewById(R.id.cache_run);
		HarassSmsTest.waitFor(() -> running.getText().toString().startsWith("运行中的进程2个") && cache.getText().toString().startsWith("发现垃圾"));
		assertEquals("发现垃圾" + Formatter.formatFileSize(hub, 5000), cache.getText().toString());

		hub.findViewById(R.id.onkey).performClick();
		final TextView title = (TextView) hub.findViewById(R.id.title_one);
		HarassSmsTest.waitFor(() -> "加速完成".equals(title.getText().toString()));
		assertEquals(View.VISIBLE, hub.successLayout.getVisibility());
		assertEquals(2, hub.resultAdapter.getCount());
		assertEquals("已清理进程2已释放内存" + Formatter.formatFileSize(hub, (10100 + 10200) * 1024), note(hub, 0));
		assertEquals("清理缓存" + Formatter.formatFileSize(hub, 5000), note(hub, 1));
		assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
	}

	/** The animation variant (nothing opens it either) runs the same steps by itself on open. */
	@Test
	public void animationScreenRunsAllStepsOnOpen() throws Exception {
		final OptimizeAnimationActivity screen = Robolectric.buildActivity(OptimizeAnimationActivity.class).setup().get();
		final TextView title = (TextView) screen.findViewById(R.id.title_one);
		HarassSmsTest.waitFor(() -> "加速完成".equals(title.getText().toString()));
		assertEquals("已清理进程2已释放内存" + Formatter.formatFileSize(screen, (10100 + 10200) * 1024),
				screen.resultAdapter.getItem(0).note);
		assertEquals("清理缓存" + Formatter.formatFileSize(screen, 5000), screen.resultAdapter.getItem(1).note);
		assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
	}

	static ActivityController<OptimizeActivity> hubWithScansDone() throws Exception {
		ActivityController<OptimizeActivity> hub = Robolectric.buildActivity(OptimizeActivity.class).setup();
		final TextView cache = (TextView) hub.get().findViewById(R.id.cache_run);
		HarassSmsTest.waitFor(() -> cache.getText().toString().startsWith("发现垃圾"));
		return hub;
	}

	static OptimizeAppRunningActivity openRunning(OptimizeActivity hub) throws Exception {
		hub.findViewById(R.id.op_all).performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		final OptimizeAppRunningActivity screen = Robolectric.buildActivity(OptimizeAppRunningActivity.class, intent).setup().get();
		HarassSmsTest.waitFor(() -> screen.adapter != null);
		shadowOf(screen.resultList).populateItems();
		return screen;
	}

	@Test
	public void runningListKeepsTheWhitelistAndKillsTheRest() throws Exception {
		ActivityController<OptimizeActivity> hub = hubWithScansDone();
		final OptimizeAppRunningActivity screen = openRunning(hub.get());
		assertEquals(2, screen.resultList.getCount());
		CheckBox chat = (CheckBox) screen.resultList.getChildAt(1).findViewById(R.id.cb_taskmanager);
		assertTrue(chat.isChecked());
		chat.performClick();
		assertEquals("已加入白名单，一键清理时将保留该程序", ShadowToast.getTextOfLatestToast());

		screen.actionButton.performClick();
		HarassSmsTest.waitFor(() -> "清理完成".equals(screen.actionButton.getTitle()));
		assertEquals("已关闭1个进程，释放内存" + Formatter.formatFileSize(screen, 10100 * 1024) + "，手机速度提升了", ShadowToast.getTextOfLatestToast());
		assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());

		// the tick is stored: the next list shows chat unticked
		hub.pause().resume();
		assertFalse(((CheckBox) openRunning(hub.get()).resultList.getChildAt(1).findViewById(R.id.cb_taskmanager)).isChecked());
	}

	@Test
	public void cacheListClearsAllAndOpensAnAppsDetails() throws Exception {
		OptimizeActivity hub = hubWithScansDone().get();
		hub.findViewById(R.id.op_log).performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		final OptimizeAppCacheClearActivity screen = Robolectric.buildActivity(OptimizeAppCacheClearActivity.class, intent).setup().get();
		HarassSmsTest.waitFor(() -> screen.resultList.getAdapter() != null);
		shadowOf(screen.resultList).populateItems();
		assertEquals(1, screen.resultList.getCount());

		shadowOf(screen.resultList).performItemClick(0);
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.btn_left).performClick();
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:com.example.game", details.getDataString());

		screen.findViewById(R.id.btn).performClick();
		assertEquals("清理完成，共释放" + Formatter.formatFileSize(screen, 5000) + "空间", ShadowToast.getTextOfLatestToast());
		assertEquals(0, screen.resultList.getAdapter().getCount());
	}

	/** Nothing ticked: no process is killed; no cache found: the cache screen says so. */
	@Test
	public void nothingToKillOrClearIsSaid() throws Exception {
		Phone.installApp("com.example.game", "游戏", 0, 0, 1000);
		OptimizeActivity hub = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
		final TextView cache = (TextView) hub.findViewById(R.id.cache_run);
		HarassSmsTest.waitFor(() -> "没有缓存".equals(cache.getText().toString()));

		final OptimizeAppRunningActivity running = openRunning(hub);
		running.resultList.getChildAt(0).findViewById(R.id.cb_taskmanager).performClick();
		running.resultList.getChildAt(1).findViewById(R.id.cb_taskmanager).performClick();
		running.actionButton.performClick();
		HarassSmsTest.waitFor(() -> "请选择要关闭的进程".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(am).getBackgroundPackage());
		assertEquals("一键清理", running.actionButton.getTitle());

		hub.findViewById(R.id.op_log).performClick();
		final OptimizeAppCacheClearActivity clear = Robolectric.buildActivity(OptimizeAppCacheClearActivity.class,
				shadowOf(hub).getNextStartedActivity()).setup().get();
		HarassSmsTest.waitFor(() -> clear.resultList.getAdapter() != null);
		clear.findViewById(R.id.btn).performClick();
		assertEquals("没有需要清理的缓存", ShadowToast.getTextOfLatestToast());
	}
}
