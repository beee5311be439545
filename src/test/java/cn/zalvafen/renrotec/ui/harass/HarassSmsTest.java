package cn.zalvafen.renrotec.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;

import host.SystemProviders;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renrotec.BlacklistManager;

@RunWith(RobolectricTestRunner.class)
public class HarassSmsTest {

	@Before
	public void setUp() {
		SystemProviders.register();
		Robolectric.buildService(SecurityService.class).create();
		Robolectric.buildService(GuardService.class).create().startCommand(0, 1);
	}

	/** A GSM SMS-DELIVER PDU from number with a UCS-2 body, as the radio hands it to the phone. */
	static byte[] pdu(String number, String body) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(0);
		out.write(0x04);
		out.write(number.length());
		out.write(0x81);
		String digits = number.length() % 2 == 1 ? number + "F" : number;
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0);
		out.write(0x08);
		for (int i = 0; i < 7; i++) {
			out.write(0x21);
		}
		byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		out.write(text.length);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	static void receiveSms(String number, String body) {
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu(number, body) });
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idle(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	@Test
	public void smsFromBlacklistedNumberIsBlockedAndListed() throws Exception {
		TaggedRecord black = new TaggedRecord();
		black.body = "13912345678";
		black.rank = 3;
		BlacklistManager.getInstance(RuntimeEnvironment.getApplication()).addBlacklistEntry(black);

		receiveSms("13912345678", "明天开会");

		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d + " " + d.getWindow().getDecorView());
		try { idle(1000); } catch (Throwable t) { for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d); throw t; }
		ListView list = (ListView) harass.findViewById(R.id.lv_sms);
		assertEquals(1, list.getAdapter().getCount());
	}
}
