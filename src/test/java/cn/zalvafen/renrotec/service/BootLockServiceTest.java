package cn.zalvafen.renrotec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftTest;

import host.AccountServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/** The SIM-change guard: the phone boots with anti-theft on (stored SIM 460001234567890, safe number 13800000002). */
@RunWith(RobolectricTestRunner.class)
public class BootLockServiceTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		AccountServer.start();
	}

	static void idleSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static ShadowSmsManager.TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** BOOT_COMPLETED; 15 s later the boot receiver starts the guard service. */
	public static BootLockService boot() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idleSeconds(1);
		assertNull(shadowOf(app).getNextStartedService());
		idleSeconds(15);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(BootLockService.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildService(BootLockService.class, start).create().get();
	}

	@Test
	public void bootWithAnotherSimLocksAndTellsTheSafeNumber() throws Exception {
		AntitheftTest.freshPhone("460009876543210");
		AntitheftTest.enabled();
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		BootLockService service = boot();
		assertTrue(AntitheftManager.getInstanse(app).getLockScreenStatus());
		assertTrue(SecurityApplication.lockScreenAlarmView.isShown());
		idleSeconds(15);
		assertEquals("13800000002", lastSms().getDestinationAddress());
		assertEquals("您的手机SIM卡已被更换，新号码发送此短信。", lastSms().getText());
		// the radio reports the SMS sent: the guard's work is done
		lastSms().getSentIntent().send(Activity.RESULT_OK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void sameSimOnlyKeepsAnEarlierLockAndAFailedSmsIsSentAgain() throws Exception {
		AntitheftTest.freshPhone("460001234567890");
		AntitheftTest.enabled();
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// locked by #LOCK# before the reboot: the lock screen comes back at once
		AntitheftManager.getInstanse(app).setLockScreenStatus(true);
		BootLockService service = boot();
		assertTrue(SecurityApplication.lockScreenAlarmView.isShown());
		// same SIM: the guard stops without a message
		assertTrue(shadowOf(service).isStoppedBySelf());
		idleSeconds(30);
		assertNull(lastSms());

		// another SIM, and the first SMS fails: it is sent again 20 s later
		AntitheftManager.getInstanse(app).setLockScreenStatus(false);
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("460009876543210");
		service = boot();
		idleSeconds(15);
		lastSms().getSentIntent().send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		idleSeconds(19);
		assertNull(lastSms());
		idleSeconds(2);
		assertEquals("13800000002", lastSms().getDestinationAddress());
		assertFalse(shadowOf(service).isStoppedBySelf());
	}
}
