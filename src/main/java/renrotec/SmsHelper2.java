package renrotec;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信数据库管理助手类
 * 
 */
public class SmsHelper2 {

	/**
	 * Process-wide singleton. Numbers are matched only after "+86" is removed, so blacklist,
	 * whitelist, contact keys and inbox addresses must all be stored in that form to match.
	 */
	private static SmsHelper2 instance;

	private Context context;
	private WhitelistDao whitelistDao;
	private BlacklistManager2 blacklistDao;

	private SmsHelper2(Context context) {
		this.context = context;
		whitelistDao = WhitelistDao.getInstance(context);
		blacklistDao = BlacklistManager2.getInstance(context);
	}

	/**
	 * The context is required only before the first instance exists; later calls ignore it, and
	 * the instance keeps the first context it was given.
	 */
	public static SmsHelper2 getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			synchronized (SmsHelper2.class) {
				if (instance == null)
					instance = new SmsHelper2(context);
			}
		}
		return instance;
	}

	/**
	 * Finds the thread of the first inbox message from this number, with or without the "+86"
	 * prefix. Deletes that thread's messages except type 2 (sent) and returns the rows deleted.
	 * Returns 0 when nothing matches or the delete throws. A null number throws
	 * NullPointerException.
	 */
	public int deleteConversation(String phoneNumber) {
		phoneNumber = phoneNumber.replace("+86", "");
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(Uri.parse("content://sms/inbox/"),
				new String[] { "thread_id" },
				" address = ? OR address = ? ", new String[] { phoneNumber,
						"+86" + phoneNumber }, null);
		if (cursor != null && cursor.moveToFirst()) {
			Uri delete_uri = Uri.parse("content://sms");
			cursor.getString(cursor.getColumnIndex("thread_id"));
			try {
				return resolver.delete(
						delete_uri,
						" thread_id = ? and type <> ?",
						new String[] {
								cursor.getString(cursor
										.getColumnIndex("thread_id")), "2" });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * 读取收件箱短信
	 * 
	 * @param isAllData
	 *            为 true 读取全部短信；为 false 时按会话分组，并排除黑白名单中的号码
	 * @return 封装好的短信结果集
	 */
	public synchronized List<PandoraDetail> loadSmsList(boolean isAllData) {
		List<String> black = blacklistDao.getAllBlacklistPhoneNumbers();
		List<String> white = whitelistDao.getAllPhoneNumbers();
		Map<String, String> allContact = loadContactNames();
		List<PandoraDetail> result = new ArrayList<PandoraDetail>();
		Uri smsUri = Uri.parse("content://sms/inbox/");
		try {
			ContentResolver cr = context.getContentResolver();
			String[] projection = new String[] { "_id", "address", "person",
					"body", "date", "subject", "type", "thread_id", "locked",
					"protocol", "reply_path_present", "status",
					"service_center" };
			Cursor cur = null;
			// The unbalanced parentheses close the provider's own WHERE bracket, so the rest
			// becomes a GROUP BY clause and the query returns one row per thread.
			if (!isAllData)
				cur = cr.query(smsUri, projection,
						"length(address)>0) group by (thread_id", null,
						"date DESC");
			else
				cur = cr.query(smsUri, projection, "length(address)>0", null,
						"date DESC");
			if (cur.moveToFirst()) {
				int index_Address = cur.getColumnIndex("address");
				int index_Body = cur.getColumnIndex("body");
				int index_Date = cur.getColumnIndex("date");
				int index_Type = cur.getColumnIndex("type");
				int index_thread_id = cur.getColumnIndex("thread_id");
				int index_locked = cur.getColumnIndex("locked");
				int index_protocol = cur.getColumnIndex("protocol");
				int index_reply_path_present = cur
						.getColumnIndex("reply_path_present");
				int index_status = cur.getColumnIndex("status");
				int index_service_center = cur.getColumnIndex("service_center");
				int index_subject = cur.getColumnIndex("subject");
				do {
					boolean isContinue = false;
					// The same steps as the keys in loadContactNames (formatNumber, then strip
					// "+86"), so the blacklist, whitelist and contact lookups use one key form.
					String strAddress = PhoneNumberUtils.formatNumber(cur
							.getString(index_Address));
					strAddress = strAddress.replace("+86", "");
					if (!isAllData) {
						// 判断号码存不存在 黑白名单
						if (black.lastIndexOf(strAddress) >= 0) {
							isContinue = true;
						}
						if (white.lastIndexOf(strAddress) >= 0) {
							isContinue = true;
						}
						if (isContinue) {
							// Inside do-while, continue jumps to the loop condition, so moveToNext
							// still runs and the skipped row is not reread.
							continue;
						}
					}
					PandoraDetail msg = new PandoraDetail();
					// 获取联系人姓名
					String strHint = allContact.get(strAddress);
					msg.setContactName(strHint);
					// The address is the raw address with only "+86" removed, not the formatted form
					// used as the lookup key.
					msg.setAddress(cur.getString(index_Address).replace("+86", ""));
					msg.setBody(cur.getString(index_Body));
					msg.setDate(cur.getLong(index_Date));
					msg.setLocked(cur.getInt(index_locked));
					msg.setProtocol(cur.getInt(index_protocol));
					msg.setSubject(cur.getString(index_subject));
					msg.setServiceCenter(cur.getString(index_service_center));
					// 以下三项写入的是列索引本身，而非该列的值
					msg.setStatus(index_status);
					msg.setReplyPathPresent(index_reply_path_present);
					msg.setThreadId((long) index_thread_id);
					result.add(msg);
				} while (cur.moveToNext());
			}
		} catch (Exception e) {
			// Any exception ends the loop; rows collected before it are still returned.
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取手机中所有联系人的姓名和号码的键值对
	 * 
	 */
	public synchronized Map<String, String> loadContactNames() {
		// When a number appears for several contacts, the last row in sort_key_alt order wins the
		// map entry. A null cursor or any failure yields the map built so far, possibly empty.
		String[] projection = { "data1", "display_name" };
		Map<String, String> result = new HashMap<String, String>();
		try {
			Cursor cur = context.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					projection,
					"((display_name NOT NULL) AND (display_name != '' )"
							+ " AND (data1 NOT NULL) AND (data1 != ''))",
					null, "sort_key_alt");
			if (cur.moveToFirst()) {
				do {
					result.put(
							PhoneNumberUtils.formatNumber(
									cur.getString(cur.getColumnIndex("data1")))
									.replace("+86", ""),
							cur.getString(cur.getColumnIndex("display_name")));
				} while (cur.moveToNext());
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void insertSmsHistory(List<SmsHistory> smsHistories) {
		ContentResolver cr = context.getContentResolver();
		Uri uri = Uri.parse("content://sms/inbox/");
		for (SmsHistory history : smsHistories) {
			// 组装插入数据
			ContentValues values = new ContentValues();
			values.put("address", history.address);
			values.put("person", history.contactName);
			values.put("body", history.body);
			values.put("date", history.date);
			// 执行插入功能
			cr.insert(uri, values);
		}
	}

	public List<SmsHistory> getSmsHistory(String address) {
		List<SmsHistory> smsHistoryList = new ArrayList<SmsHistory>();
		address = address.replace("+86", "");
		// The contact name is looked up once and copied into every returned entry.
		String personName = loadContactNames().get(address);
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { "_id", "address", "person",
				"body", "date", "type", "thread_id", "locked", "protocol",
				"reply_path_present", "status", "service_center" };
		Uri uri = Uri.parse("content://sms/inbox/");
		Cursor cursor = cr.query(uri, projection,
				" address = ? OR address = ? ",
				new String[] { address, "+86" + address }, "date DESC");
		if (cursor != null) {
			// A fresh cursor sits before the first row, so moveToNext visits every row, newest
			// first.
			while (cursor.moveToNext()) {
				SmsHistory smsHistory = new SmsHistory();
				
				String strContact = cursor
						.getString(cursor.getColumnIndex("address"));
				// A null or empty address becomes "", never null.
				if (!TextUtils.isEmpty(strContact))
					strContact = strContact.replace("+86", "");
				else
					strContact = "";
				smsHistory.address = strContact;
				smsHistory.body = cursor.getString(cursor
						.getColumnIndex("body"));
				smsHistory.date = cursor.getLong(cursor.getColumnIndex("date"));
				smsHistory.duration = cursor.getLong(cursor
						.getColumnIndex("thread_id"));
				smsHistory.level = cursor.getInt(cursor
						.getColumnIndex("locked"));
				smsHistory.slot = cursor.getInt(cursor
						.getColumnIndex("protocol"));
				smsHistory.count = cursor.getInt(cursor
						.getColumnIndex("reply_path_present"));
				smsHistory.attempts = cursor.getInt(cursor
						.getColumnIndex("status"));
				smsHistory.extra = cursor.getString(cursor
						.getColumnIndex("service_center"));
				smsHistory.contactName = personName;
				// errorCode and status are always 0 here, whatever the row holds.
				smsHistory.errorCode = 0;
				smsHistory.status = 0;
				smsHistoryList.add(smsHistory);
			}
			cursor.close();
		}
		return smsHistoryList;
	}
}
