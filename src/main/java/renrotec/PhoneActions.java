package renrotec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 对一个号码直接拨打电话或写短信
 */
public class PhoneActions {

	/** 直接拨打该号码（需要 CALL_PHONE 权限） */
	public static void call(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 打开短信编辑界面，收件人为该号码 */
	public static void sendSms(Context context, String number) {
		SmsSender.sendSms(number, "", context);
	}
}
