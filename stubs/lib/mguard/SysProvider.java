/*
 * Stands in for the system-data access of the outside security engine (package mguard) the mobile.security
 * SDK was built on; no registry serves it. Written from the SDK's calls only: the phone's contacts, call log
 * and SMS/MMS, read and deleted through the standard content providers.
 */
package mguard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import mobile.security.pandora.entity.SmsEntity;

public class SysProvider implements IInstance {

	ContentResolver resolver;

	SysProvider(Context context) {
		resolver = context.getContentResolver();
	}

	public static CallLogs createCallLogsProvider(Context context) {
		return new CallLogs(context);
	}

	public static Contacts createContactsProvider(Context context) {
		return new Contacts(context);
	}

	public static SMSAndMMS createSmsMmsProvider(Context context) {
		return new SMSAndMMS(context);
	}

	/** 有符合条件的行时返回true */
	boolean exists(Uri uri, String selection, String... args) {
		Cursor cursor = resolver.query(uri, null, selection, args, null);
		if (cursor == null) {
			return false;
		}
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	@Override
	public void recycle() {
		resolver = null;
	}

	/** 通话记录 */
	public static class CallLogs extends SysProvider {

		CallLogs(Context context) {
			super(context);
		}

		/** 是否给该号码打过电话 */
		public boolean exitsCallOutLog(String number) {
			return exists(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=? and " + CallLog.Calls.TYPE + "=?",
					number, String.valueOf(CallLog.Calls.OUTGOING_TYPE));
		}

		/** 删除该号码的通话记录 */
		public int delete(Context context, String number) {
			return context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?",
					new String[] { number });
		}

		/** 删除全部通话记录 */
		public int delete() {
			return resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
		}
	}

	/** 联系人 */
	public static class Contacts extends SysProvider {

		Contacts(Context context) {
			super(context);
		}

		public boolean isContact(String number) {
			return exists(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", number);
		}

		/** 删除全部联系人 */
		public int delete() {
			return resolver.delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
		}
	}

	/** 短信彩信 */
	public static class SMSAndMMS extends SysProvider {

		static final Uri SMS = Uri.parse("content://sms");

		SMSAndMMS(Context context) {
			super(context);
		}

		/** 收件箱中该号码的短信，按时间先后 */
		public List<SmsEntity> getSmsListInByNumber(String number) {
			List<SmsEntity> list = new ArrayList<SmsEntity>();
			Cursor cursor = resolver.query(Uri.parse("content://sms/inbox"), new String[] { "address", "body", "date" },
					"address=?", new String[] { number }, "date asc");
			if (cursor == null) {
				return list;
			}
			while (cursor.moveToNext()) {
				SmsEntity entity = new SmsEntity();
				entity.address = cursor.getString(0);
				entity.setBody(cursor.getString(1));
				entity.date = cursor.getLong(2);
				entity.type = SmsEntity.SMS_TYPE_IN;
				list.add(entity);
			}
			cursor.close();
			return list;
		}

		/** 是否给该号码发过短信 */
		public boolean hasSendSMS(String number) {
			return exists(Uri.parse("content://sms/sent"), "address=?", number);
		}

		/** 删除全部短信和彩信 */
		public int delete() {
			return resolver.delete(SMS, null, null) + resolver.delete(Uri.parse("content://mms"), null, null);
		}
	}
}
