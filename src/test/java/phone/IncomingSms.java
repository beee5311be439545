package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** Test helper: an incoming SMS as the phone hands it to the apps, the ordered SMS_RECEIVED broadcast. */
public final class IncomingSms {

	/** A GSM SMS-DELIVER PDU from a national number with a UCS-2 body, as the radio hands it on. */
	public static byte[] pdu(String from, String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		out.write(from.length());
		out.write(0x81);
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x08);
		out.write(new byte[] { 0x62, 0x21, 0x71, 0x40, 0x00, 0x00, 0x00 }, 0, 7);
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		out.write(text.length);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	/** The SMS_RECEIVED broadcast for one message. */
	public static Intent intent(String from, String body) {
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu(from, body) });
		sms.putExtra("format", "3gpp");
		return sms;
	}

	/** Sends it as the phone does (ordered) and runs the main looper. */
	public static void receiveSms(String from, String body) {
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent(from, body), null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends it as the phone does; true if no receiver aborted it on its way to the phone's inbox. */
	public static boolean delivered(String from, String body) {
		boolean[] inbox = { false };
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent(from, body), null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent sms) {
				inbox[0] = !getAbortBroadcast();
			}
		}, null, 0, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		return inbox[0];
	}
}
