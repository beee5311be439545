/*
 * Looks up device contacts through the Android contacts provider and combines them with the app's
 * blacklist and whitelist numbers. getContactName turns a number into a display name. It first
 * maps rejected numbers and carrier service codes to string resources. It then queries phone rows,
 * using an ends-with match for short or 0-prefixed numbers and an exact match against four
 * prefixed forms otherwise. hasContact builds on getContactName, while the other public methods
 * read the phone table into plain lists. The single instance is created lazily under a class lock
 * and keeps the first Context given.
 */
package renrotec;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraConfig;

import java.util.ArrayList;
import java.util.List;

public class ContactManager2 {

	private static ContactManager2 instance;
	private WhitelistDao whitelistDao;

	private BlacklistManager2 blacklistDao;

	private Context context;

	private ContactManager2(Context context) {
		this.context = context;
		whitelistDao = WhitelistDao.getInstance(context);
		blacklistDao = BlacklistManager2.getInstance(context);
	}

	/**
	 * A null Context is rejected only while no instance exists yet. The second null check inside
	 * the lock stops two threads that both passed the first check from building two instances.
	 */
	public static ContactManager2 getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		else if (instance == null)
			synchronized (ContactManager2.class) {
				if (instance == null)
					instance = new ContactManager2(mContext);
			}
		return instance;
	}

	/**
	 * Synchronized on the instance, so concurrent hasContact calls run their provider lookups one
	 * at a time.
	 */
	private synchronized boolean matchesContact(String phoneNumber) {
		return getContactName(phoneNumber) != null;
	}

	/**
	 * Returns null when no phone row matches. Service codes are compared against the raw input
	 * before any cleanup, so "10086" matches but "100 86" does not.
	 */
	public String getContactName(String phoneNumber) {
		if (PhoneNumberValidator.isNotPhoneNumber(phoneNumber)) {
			return this.context.getString(R.string.private_phone);// 私人电话
		}
		/**
		 * Recognize customer service phone
		 */
		if ("10086".equals(phoneNumber) || "1008611".equals(phoneNumber)) { // 中国移动
			return this.context.getString(R.string.mobile_customer_service);// 中国移动客服
		} else if ("10010".equals(phoneNumber) || "1001011".equals(phoneNumber)) { // 中国联通
			return this.context.getString(R.string.unicom_customer_service);// 中国联通客服
		} else if ("10000".equals(phoneNumber) || "10001".equals(phoneNumber)) {// 中国电信
			return this.context.getString(R.string.telecom_customer_service);// 中国电信客服
		}
		/**
		 * Custom numbers processing-->
		 */
		int sdk = Build.VERSION.SDK_INT;// SDK 版本号
		String number = "";
		if (sdk > Build.VERSION_CODES.GINGERBREAD_MR1) {
			number = PhoneNumberNormalizer.cleanNumber(phoneNumber);
		} else {
			number = PhoneNumberNormalizer.normalize(phoneNumber);
		}
		String contactName = null;

		ContentResolver resolver = this.context.getContentResolver();

		String[] projectionPhone = {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER };

		// Numbers of length 7, or of length 11 or 12 starting with 0, take the suffix path. offset
		// drops leading digits: "01012345678" (length 11) loses 3 and becomes "12345678". A
		// 12-digit "075512345678" loses 4 and also becomes "12345678". A 7-digit number is kept
		// whole.
		if ((number.startsWith("0") && (number.length() == 11 || number
				.length() == 12)) || number.length() == 7) {

			int offset;
			if (number.length() == 11)
				offset = 3;
			else if (number.length() == 7)
				offset = 0;
			else
				offset = 4;

			CharSequence text = number.subSequence(offset, number.length());

			// The SQL strips parentheses, spaces and dashes from the stored data1 column. The
			// leading "%" in the argument turns LIKE into an ends-with match.
			String whereClause = "(LTRIM(RTRIM(REPLACE(REPLACE(REPLACE(REPLACE("
					+ "data1, ')', ''), '(', ''), ' ', ''), '-', ''))) LIKE"
					+ " ?)";

			Cursor mCursor = resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					projectionPhone, whereClause, new String[] { "%"
							+ text.toString() }, null);

			if (mCursor != null) {
				while (mCursor.moveToNext()) {
					String uphone2 = mCursor.getString(1);
					if (sdk > Build.VERSION_CODES.GINGERBREAD_MR1) {
						uphone2 = PhoneNumberNormalizer.cleanNumber(uphone2);
					} else {
						uphone2 = PhoneNumberNormalizer.normalize(uphone2);
					}

					StringBuilder reverse2 = new StringBuilder(uphone2);
					reverse2.reverse();
					// A row matches when the lookup number contains the cleaned stored number or
					// its reversal. The first match wins and ends the loop.
					if (number.contains(uphone2)
							|| number.contains(reverse2.toString())) {
						contactName = mCursor.getString(0);
						break;
					}
				}
				mCursor.close();
				mCursor = null;
			}
		} else {
			// Otherwise four exact forms are tried in one query: the number alone and with "+86",
			// "086" and "0086" in front. Each is compared after spaces and dashes are stripped
			// from data1; parentheses are not stripped here.
			String whereClause = "(LTRIM(RTRIM(REPLACE(REPLACE("
					+ "data1, ' ', ''), '-', ''))) = ?)"
					+ " or (LTRIM(RTRIM(REPLACE(REPLACE("
					+ "data1, ' ', ''), '-', ''))) = ?)"
					+ " or (LTRIM(RTRIM(REPLACE(REPLACE("
					+ "data1, ' ', ''), '-', ''))) = ?)"
					+ " or (LTRIM(RTRIM(REPLACE(REPLACE("
					+ "data1, ' ', ''), '-', ''))) = ?)";

			Cursor mCursor = null;
			try {
				mCursor = resolver.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						projectionPhone,
						whereClause,
						new String[] { number, "+86" + number,
								"086" + number, "0086" + number }, null);
				if (mCursor != null) {
					while (mCursor.moveToNext()) {
						String uphone2 = mCursor.getString(1);
						if (sdk > Build.VERSION_CODES.GINGERBREAD_MR1) {
							uphone2 = PhoneNumberNormalizer
									.cleanNumber(number);
						} else {
							uphone2 = PhoneNumberNormalizer.normalize(number);
						}
						StringBuilder reverse2 = new StringBuilder(uphone2);
						reverse2.reverse();
						if (number.equals(uphone2)
								|| number.equals(reverse2.toString())) {
							contactName = mCursor.getString(0);
							break;
						}
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (mCursor != null) {
					mCursor.close();
				}
			}
		}
		return contactName;
	}

	/**
	 * One entry per phone row, so a contact with two numbers appears twice. contactId is the contact
	 * id, number is the raw number and name is the display name. Ordered by the alternative sort
	 * key; the list is empty if the query returns null.
	 */
	public List<PandoraConfig> getAllContacts() {
		String[] projectionPhone = {
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID };

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				projectionPhone, null, null,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE);
		List<PandoraConfig> contacts = new ArrayList<PandoraConfig>();
		// A null cursor leaves the list empty instead of throwing.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PandoraConfig contact = new PandoraConfig();
				contact.setContactId(cursor.getInt(cursor.getColumnIndex(
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
				contact.setNumber(cursor.getString(
						cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
				contact.setName(cursor.getString(cursor.getColumnIndex(
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
				contacts.add(contact);
			}
			cursor.close();
		}
		return contacts;
	}

	/**
	 * When isFilterBlacklist is true, a contact is skipped if its normalized number appears in the
	 * blacklist or the whitelist. When false, every row with a non-empty name and number is
	 * returned. Both lists are loaded before the query even when the flag is false.
	 */
	public synchronized List<PandoraConfig> getContactsExcluding(
			boolean isFilterBlacklist) {
		String[] projectionPhone = {
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.TYPE,
				ContactsContract.CommonDataKinds.Phone.LABEL,
				ContactsContract.CommonDataKinds.Phone._ID };

		List<String> numbers = blacklistDao.getAllBlacklistPhoneNumbers();// 获取黑名单电话号码列表
		List<String> whitelistNumbers = whitelistDao.getAllPhoneNumbers();// 获取白名单中电话号码列表
		List<PandoraConfig> list = new ArrayList<PandoraConfig>();
		// Rows with a null or empty display name or number are filtered out in the provider, so no
		// blank entries reach the loop.
		String whereClause = "((display_name NOTNULL) AND (display_name != '' ) "
				+ "AND (data1 NOTNULL) AND (data1 != ''))";
		Cursor c = null;
		try {
			c = context
					.getContentResolver()
					.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							projectionPhone,
							whereClause,
							null,
							ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE);
			if (c != null) {
				while (c.moveToNext()) {
					// "+86" is removed from the formatted number before normalizing, so prefixed
					// and local forms are compared against the lists in one shape.
					String uphone = PhoneNumberUtils.formatNumber(c
							.getString(
									c
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
							.replace("+86", "");

					// indexOf scans each list linearly for every contact, so the cost grows with
					// the number of contacts times the list sizes.
					if ((isFilterBlacklist && numbers.indexOf(PhoneNumberNormalizer
							.normalize(uphone)) >= 0)
							|| (isFilterBlacklist && whitelistNumbers
									.indexOf(PhoneNumberNormalizer
											.normalize(uphone)) >= 0))
						continue;
					PandoraConfig config = new PandoraConfig();
					config.setName(c
							.getString(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
					// The stored number is the normalized form, unlike getAllContacts, which keeps
					// the provider's raw value.
					config.setNumber(PhoneNumberNormalizer.normalize(uphone));
					list.add(config);
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return list;
	}

	/**
	 * Returns every phone row's number in normalized form, in provider order and with duplicates
	 * kept. The list is empty if the query fails or returns null.
	 */
	public List<String> getContactNumbers() {
		List<String> numbers = new ArrayList<String>();
		String[] projectionPhone = { ContactsContract.CommonDataKinds.Phone.NUMBER };

		Cursor c = null;
		try {
			c = context
					.getContentResolver()
					.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							projectionPhone, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					numbers.add(PhoneNumberNormalizer.normalize(c.getString(0)));
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return numbers;
	}

	/**
	 * Null or empty input returns false here. Any number the validator rejects, or a service code,
	 * gets a non-null name from getContactName and so counts as a contact.
	 */
	public boolean hasContact(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.equals(""))
			return false;

		return matchesContact(phoneNumber);
	}

}
