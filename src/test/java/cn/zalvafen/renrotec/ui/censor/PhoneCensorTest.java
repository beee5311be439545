package cn.zalvafen.renrotec.ui.censor;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.SecurityStartTest;
import cn.zalvafen.renrotec.ui.optimize.OptimizeAppCacheClearActivity;
import cn.zalvafen.renrotec.ui.optimize.OptimizeAppRunningActivity;
import cn.zalvafen.renrotec.ui.optimize.ShadowProcessMemory;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import renrotec.TrafficPreferences;

/** The phone check-up: opened from the assistant's weekly tip, it scores what it finds and fixes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class PhoneCensorTest {
	Application app;
	ActivityManager am;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		SecurityStartTest.forgetSingletons("renrotec.TrafficPreferences#instance", "renrotec.TrafficPreferences#prefs",
				"renrotec.TrafficPreferences#editor", "renrotec.VirusItemLoader#instance",
				"renrotec.CursorSaftLoader#instance", "renrotec.OptimizeManager#instance",
				"renrotec.CacheManagerFacade#instance", "renrotec.InstallApkDao#instance");
		// what the check-up finds: cloud scanning and the traffic monitor off, a game running with 5 MB of cache
		TrafficPreferences.getInstance().setTrafficServiceStatus(false);
		am = app.getSystemService(ActivityManager.class);
		shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.example.game", 4321, null)));
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.game";
		game.applicationInfo = new ApplicationInfo();
		game.applicationInfo.packageName = game.packageName;
		PackageStats stats = new PackageStats(game.packageName);
		stats.cacheSize = 5 * 1024 * 1024;
		shadowOf(app.getPackageManager()).installPackage(game);
		shadowOf(app.getPackageManager()).addPackage(game, stats);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** The weekly check-up reminder on the assistant, tapped: the check-up runs to its end. */
	PhoneCensorActivity openFromTheWeeklyTip() throws Exception {
		SecurityApplication.showWeekMessage(100, app);
		tap(SecretaryView.mMemoryView.findViewById(R.id.view_right_tip));
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(PhoneCensorActivity.class.getName(), open.getComponent().getClassName());
		PhoneCensorActivity censor = Robolectric.buildActivity(PhoneCensorActivity.class, open).setup().get();
		waitFor(() -> censor.scanFinished && censor.censorItems.size() == 4);
		shadowOf(Looper.getMainLooper()).idle();
		return censor;
	}

	static int row(PhoneCensorActivity censor, int flag) {
		for (int i = 0; i < censor.censorItems.size(); i++) {
			if (censor.censorItems.get(i).flag == flag) {
				return i;
			}
		}
		throw new AssertionError("no row " + flag);
	}

	@Test
	public void weeklyTipOpensTheCheckUpWhichScoresFixesAndOpensTheCleaners() throws Exception {
		PhoneCensorActivity censor = openFromTheWeeklyTip();
		// 100 - 3 (cloud scan) - 2 (traffic monitor) - 1 (running game) - 7 (cache)
		assertEquals(87, censor.score);
		assertEquals(87, app.getSharedPreferences("grade", Context.MODE_PRIVATE).getInt("grade", 0));

		shadowOf(censor.optimizeList).performItemClick(row(censor, 4));
		ShadowActivity.IntentForResult running = shadowOf(censor).getNextStartedActivityForResult();
		assertEquals(OptimizeAppRunningActivity.class.getName(), running.intent.getComponent().getClassName());
		assertEquals(1, running.requestCode);
		shadowOf(censor.optimizeList).performItemClick(row(censor, 5));
		ShadowActivity.IntentForResult cache = shadowOf(censor).getNextStartedActivityForResult();
		assertEquals(OptimizeAppCacheClearActivity.class.getName(), cache.intent.getComponent().getClassName());
		assertEquals(2, cache.requestCode);

		censor.optimizeButton.performClick();
		waitFor(() -> "com.example.game".equals(shadowOf(am).getBackgroundPackage()));
		assertEquals(100, censor.score);
		assertTrue(ConfigManager.createVirusConfiguration(app).isAutoCloudScanEnabled());
		assertTrue(TrafficPreferences.getInstance().getTrafficServiceStatus());
		assertEquals(100, app.getSharedPreferences("grade", Context.MODE_PRIVATE).getInt("grade", 0));
	}

	@Test
	public void cleanerResultsAndRepeatedFixesCountOnce() throws Exception {
		PhoneCensorActivity censor = openFromTheWeeklyTip();
		// the cleaners the rows open answer as they finish (result 10 / 20 with their success text)
		String done = censor.getString(R.string.optimize_speed_success);
		shadowOf(censor.optimizeList).performItemClick(row(censor, 4));
		shadowOf(censor).receiveResult(shadowOf(censor).getNextStartedActivityForResult().intent, 10, new Intent().putExtra("result", done));
		assertEquals(88, censor.score);
		shadowOf(censor.optimizeList).performItemClick(row(censor, 5));
		shadowOf(censor).receiveResult(shadowOf(censor).getNextStartedActivityForResult().intent, 20, new Intent().putExtra("result", ""));
		assertEquals(88, censor.score);
		shadowOf(censor.optimizeList).performItemClick(row(censor, 5));
		shadowOf(censor).receiveResult(shadowOf(censor).getNextStartedActivityForResult().intent, 20, new Intent().putExtra("result", done));
		assertEquals(95, censor.score);
		// cleaned rows no longer open their cleaners
		while (shadowOf(censor).getNextStartedActivityForResult() != null) {
		}
		shadowOf(censor.optimizeList).performItemClick(row(censor, 4));
		shadowOf(censor.optimizeList).performItemClick(row(censor, 5));
		assertEquals(null, shadowOf(censor).getNextStartedActivityForResult());
		// a switch turned on by its row counts once
		shadowOf(censor.optimizeList).performItemClick(row(censor, 1));
		shadowOf(censor.optimizeList).performItemClick(row(censor, 1));
		assertEquals(98, censor.score);
		assertTrue(ConfigManager.createVirusConfiguration(app).isAutoCloudScanEnabled());
		// one tap fixes only what is left (the traffic monitor), then nothing
		censor.optimizeButton.performClick();
		assertEquals(100, censor.score);
		censor.optimizeButton.performClick();
		assertEquals(100, censor.score);
		assertFalse("com.example.game".equals(shadowOf(am).getBackgroundPackage()));
	}
}
