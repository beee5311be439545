package cn.zalvafen.renrotec.module.antitheft;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 读写系统短信库（content://sms），供 MIUI 上的 SmsObserver 取最新收到的短信并删除已执行的指令短信。
 */
public class SmsProvider {

	private static final Uri INBOX = Uri.parse("content://sms/inbox");
	private static final Uri SMS = Uri.parse("content://sms");

	private static SmsProvider instance;
	private final Context context;

	private SmsProvider(Context context) {
		this.context = context.getApplicationContext();
	}

	public static SmsProvider getInstance(Context context) {
		if (instance == null) {
			instance = new SmsProvider(context);
		}
		return instance;
	}

	/**
	 * 收件箱里最新的一条短信；includeRead 为 false 时只看未读短信。没有时返回 null。
	 */
	public SmsEntry getLatestSms(boolean includeRead) {
		String selection = includeRead ? null : "read = ?";
		String[] args = includeRead ? null : new String[] { "0" };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(INBOX,
					new String[] { "_id", "address", "person", "date", "body", "read", "status", "type" },
					selection, args, "date DESC");
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			return new SmsEntry(cursor.getString(1), cursor.getString(2), cursor.getLong(3),
					cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7),
					cursor.getInt(0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** 按系统短信库的 _id 删除一条短信 */
	public int deleteSms(int sysId) {
		try {
			return context.getContentResolver().delete(SMS, "_id = ?",
					new String[] { String.valueOf(sysId) });
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
