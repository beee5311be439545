/*
 * Sends a text either directly through SmsManager or by opening the messaging app prefilled, for
 * the user to send.
 */
package mobile.security.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

public class SMSUtil {

	public static void sendSMS(String phoneNum, String content) {
		SmsManager manager = SmsManager.getDefault();
		manager.sendTextMessage(phoneNum, null, content, null, null);
	}

	public static void sendSMS(String phoneNum, String content, Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+phoneNum));
		// Needed to start an activity from a non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("sms_body", content);
		context.startActivity(intent);
	}
	
}
