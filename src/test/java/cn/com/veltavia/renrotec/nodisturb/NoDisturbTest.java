package cn.com.veltavia.renrotec.nodisturb;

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
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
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

/** The "免打扰" tile's screen: quiet hours, rule list, rule editor, bucket contacts and records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoDisturbTest.EndCallTelecom.class)
public class NoDisturbTest {

	/** Robolectric's telecom service ignores endCall; this one ends the ringing call as the phone would. */
	@Implements(TelecomManager.class)
	public static class EndCallTelecom extends ShadowTelecomManager {
		@Implementation
		@Override
		public boolean endCall() {
			setIsInCall(false);
			return true;
		}
	}

	Application app;

	@Before
	public void setUp() {
		SystemProviders.register();
		app = RuntimeEnvironment.getApplication();
	}

	/** Opens the screen the home tile opens and lets its fragments come up. */
	NoDistrubActivity open() {
		NoDistrubActivity activity = Robolectric.buildActivity(NoDistrubActivity.class,
				new Intent(app, NoDistrubActivity.class)).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment top(NoDistrubActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static Intent ringing(String number) {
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
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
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
}
