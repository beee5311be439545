package cn.zalvafen.renrotec.ui.chargeprotected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.SecretaryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Charge protection: the battery broadcast feeds the assistant's tip and the charge page; the power modes change the phone's settings. */
@RunWith(RobolectricTestRunner.class)
public class ChargeProtectTest {
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// the receiver's last reading outlives a test: start from a battery in good health
		battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
	}

	/** The phone's battery broadcast. */
	void battery(int level, int status, int plugged) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		app.sendStickyBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static int digit(View page, int id) {
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void lowBatteryTipOpensPowerSavingWhoseModesChangeTheSettings() {
		battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
		View tip = SecretaryView.mMemoryView.findViewById(R.id.view_right_tip);
		assertEquals(View.VISIBLE, tip.getVisibility());
		tap(tip);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(ChargeProtectMainActivity.class.getName(), open.getComponent().getClassName());

		ChargeProtectMainActivity charge = Robolectric.buildActivity(ChargeProtectMainActivity.class, open).setup().get();
		assertEquals(1, ((ViewPager) charge.findViewById(R.id.vp_charge)).getCurrentItem());
		// 15% lasts 14 hours on standby: 0 days 14 hours
		View status = charge.findViewById(R.id.battery_title).getRootView();
		assertEquals("预计待机时间", text(status, R.id.battery_title));
		assertEquals("15", text(status, R.id.last_electricity));
		assertEquals(R.drawable.te_one, digit(status, R.id.battery_image3));
		assertEquals(R.drawable.te_four, digit(status, R.id.battery_image4));
		assertEquals("(可用0天14小时)(可用0天15小时)(可用0天18小时)", text(status, R.id.battery_power_tv) + text(status, R.id.battery_standby_tv) + text(status, R.id.battery_extreme_tv));

		ContentResolver resolver = app.getContentResolver();
		WifiManager wifi = app.getSystemService(WifiManager.class);
		charge.findViewById(R.id.battery_lineout2).performClick();
		assertEquals(15, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertFalse(wifi.isWifiEnabled());
		charge.findViewById(R.id.battery_lineout3).performClick();
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
		assertEquals(R.drawable.te_eight, digit(status, R.id.battery_image4));
		assertEquals(2, ConfigManager.createBatteryConfiguration(app).getMode());
		app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		charge.findViewById(R.id.battery_lineout1).performClick();
		assertEquals(30, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(60000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
		assertEquals(AudioManager.RINGER_MODE_NORMAL, app.getSystemService(AudioManager.class).getRingerMode());
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void tipsAndReadoutFollowTheCharge() {
		ChargeProtectMainActivity charge = Robolectric.buildActivity(ChargeProtectMainActivity.class).setup().get();
		View status = charge.findViewById(R.id.battery_title).getRootView();
		TextView tip = (TextView) SecretaryView.mMemoryView.findViewById(R.id.tv_tip_right);
		View tipView = SecretaryView.mMemoryView.findViewById(R.id.view_right_tip);
		battery(4, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
		assertEquals("电量即将耗尽，请尽快充电", tip.getText().toString());
		// plugged in: the tip closes and the page tells the time to full, 4% -> 180 - 7 = 173 min = 2 h 53
		battery(4, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(View.GONE, tipView.getVisibility());
		assertEquals("预计充满还需", text(status, R.id.battery_title));
		assertEquals(R.drawable.te_two, digit(status, R.id.battery_image2));
		assertEquals(R.drawable.te_five, digit(status, R.id.battery_image3));
		assertEquals(R.drawable.te_three, digit(status, R.id.battery_image4));
		battery(88, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(R.drawable.te_two, digit(status, R.id.battery_image3));
		assertEquals(R.drawable.te_three, digit(status, R.id.battery_image4));
		battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals("电池已充满，请拔下充电器", tip.getText().toString());
		assertEquals(View.VISIBLE, tipView.getVisibility());
		assertEquals(R.drawable.te_zero, digit(status, R.id.battery_image4));
		assertEquals(android.graphics.Color.RED, ((TextView) status.findViewById(R.id.battery_title)).getCurrentTextColor());
	}
}
