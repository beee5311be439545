/*
 * Models one no-disturb span of a day, holding start and end as Time hour and minute, a ring type,
 * and a user type that selects which callers the span applies to. checkBlocked first decides
 * whether a caller matches the user type, using the bucket's own contacts, the phone's contacts
 * provider or SecretDao. It then maps that match through the ring type to 0, 1 or 2. split,
 * mergeFrom and mergeInto reshape neighbouring spans that the adapter keeps in order. The String
 * constructor and toJson convert to and from stored text, with times written as minutes since
 * midnight.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.format.Time;
import android.util.Log;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个时间段的设置. 默认开始时间是0时0分,结束时间是24时0分
 * 
 */
public final class NDTimeBucket {
	/** 默认为所有联系人 */
	private int userType = 1;
	/**
	 * Clock time in milliseconds at creation. The JSON constructor replaces it with the stored
	 * value, while copy and split give the new bucket a fresh clock value.
	 */
	private long bucketId;

	private Time startTime;
	/**
	 * Only hour and minute are used, and the end hour may be 24, meaning midnight at the close of
	 * the day.
	 */
	private Time endTime;

	/**
	 * 时间段类型:<br>
	 * 0 黑名单(静音) <br>
	 * 1 白名单(响铃) <br>
	 * 2 系统
	 */
	private int type = 1;
	/**
	 * Contacts used by user type 7. split hands these same objects to the new bucket, while copy
	 * gives it a copy of each one.
	 */
	private List<TaskBucketContact> bucketUsers = new ArrayList<TaskBucketContact>();

	/**
	 * Covers the whole day from 00:00 to 24:00, with ring type 1 and user type 1.
	 */
	public NDTimeBucket() {
		bucketId = System.currentTimeMillis();
		startTime = new Time();
		startTime.hour = 0;
		startTime.minute = 0;
		endTime = new Time();
		endTime.hour = 24;
		endTime.minute = 0;
	}

	/**
	 * Keeps the given Time objects themselves; both callers create fresh ones first, so no Time is
	 * shared between buckets.
	 */
	private NDTimeBucket(Time startTime, Time endTime) {
		bucketId = System.currentTimeMillis();
		this.startTime = startTime;
		this.endTime = endTime;
	}

	// 转换成一分钟为单位
	private static int toMinutes(Time src) {
		// For example, 13:45 becomes 13*60+45 = 825, and the default end 24:00 becomes 1440.
		return src.hour * 60 + src.minute;
	}

	/**
	 * Gives minutes from start to end; 09:30 to 11:00 gives 660 - 570 = 90. A start later than the
	 * end gives a negative number.
	 */
	public int getDuration() {
		return endTime.hour * 60 + endTime.minute - startTime.hour * 60
				- startTime.minute;
	}

	/**
	 * Returns 0 when this bucket does not decide, 1 for a matched caller under ring type 1, and 2
	 * for a matched caller under ring type 0. Ring type 2 returns 0 at once, skipping every
	 * contact lookup.
	 */
	public int checkBlocked(Context context, String phone) {
		boolean matchUser = false;

		if (type == 2) {
			return 0;
		}

		// 对联系人规则进行预检查
		switch (userType) {
		case 0: {
			matchUser = false;
		}
			break;
		case 7: {
			for (TaskBucketContact user : bucketUsers) {
				// 这里就不限制号码长度了
				if (user.hasPhone(phone)) {
					matchUser = true;
					Log.v(this.getClass().getName(), "my phone:" + phone);
					break;
				}
			}
		}
			break;
		case 2: {
			matchUser = isPhoneContact(context, phone);
		}
			break;
		case 3: {
			matchUser = isSecretContact(phone);
		}
			break;
		case 1: {
			matchUser = true;
		}
			break;
		case 5: {
			matchUser = matchesUser(context, phone);
		}
			break;
		case 6: {
			matchUser = (!matchesUser(context, phone));
		}
			break;
		case 4: {
			matchUser = (!isSecretContact(phone));
		}
			break;
		default:
			break;
		}

		// Example: ring type 0, user type 3 and a number SecretDao knows give matchUser true and
		// result 2. The same number under ring type 1 gives 1, and an unmatched number gives 0
		// under either type.
		int result = 0;

		// 最终根据匹配用户和类型制定过滤规则
		switch (type) {
		case 0: {
			Log.v(this.getClass().getName(), "BLACK");
			// 黑名单时,匹配到的用户拒绝
			if (matchUser) {
				result = 2;
			}
		}
			break;
		case 1: {
			Log.v(this.getClass().getName(), "WHITE");
			// 白名单时,匹配到的用户允许
			if (matchUser) {
				result = 1;
			}
		}
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * A number counts as a secret contact exactly when SecretDao.getContactByPhone returns a
	 * non-null value.
	 */
	private static boolean isSecretContact(String phone) {
		if (SecretDao.getContactByPhone(phone) != null) {
			Log.v(NDTimeBucket.class.getName(), "get secret contact");
			return true;
		}
		Log.v(NDTimeBucket.class.getName(), "get secret contact null");
		return false;
	}

	/**
	 * Asks the contacts provider for phone rows whose NUMBER equals the given text, so the same
	 * number stored with other spacing or a prefix does not match. A null cursor counts as no
	 * match, and the cursor is closed after counting.
	 */
	private static boolean isPhoneContact(Context context, String phone) {
		String[] PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER };
		String ROW_SELECTION = Phone.NUMBER + " = ?";

		Log.d(NDTimeBucket.class.getName(), "getPeople ---------");
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				PROJECTION, ROW_SELECTION, new String[] { String.valueOf(phone) }, null);
		if (cursor == null) {
			Log.d(NDTimeBucket.class.getName(), "getPeople null");
			return false;
		}
		boolean found = cursor.getCount() > 0;
		cursor.close();
		return found;
	}

	/**
	 * Joins up to three contact names with commas and adds "..." when more exist. For example,
	 * names A, B, C, D give "A,B,C...". The loop puts a comma before every name, and substring(1)
	 * drops the first one. An empty list gives the "none" string instead.
	 */
	private String describeUsers(Context context) {
		int count = 0;
		String result = "";
		for (TaskBucketContact user : bucketUsers) {
			count++;
			result += "," + user.getName();
			if (count >= 3) {
				break;
			}
		}
		if (bucketUsers.size() > count) {
			result += "...";
		}

		if (count > 0) {
			result = result.substring(1);
		}
		if (count == 0) {
			result = context.getString(R.string.no_disturb_user_type_none);
		}
		return result;
	}

	/**
	 * SecretDao is asked first, so the contacts provider is queried only for numbers SecretDao
	 * does not know.
	 */
	private static boolean matchesUser(Context context, String callNumber) {
		if (isSecretContact(callNumber)) {
			return true;
		}
		if (isPhoneContact(context, callNumber)) {
			return true;
		}

		return false;
	}

	/**
	 * Unlisted user types keep the literal "Not defined". Type 7 adds a second line listing the
	 * chosen names from describeUsers.
	 */
	public String getUserTypeText(Context context) {
		String result = "Not defined";
		switch (userType) {
		case 0:
			result = context.getString(R.string.no_disturb_user_type_none);
			break;
		case 1:
			result = context.getString(R.string.no_disturb_user_type_all);
			break;
		case 2:
			result = context.getString(R.string.no_disturb_user_type_all_contact);
			break;
		case 3:
			result = context.getString(R.string.no_disturb_user_type_all_secret);
			break;
		case 5:
			result = context.getString(R.string.no_disturb_user_type_all_known);
			break;
		case 6:
			result = context.getString(R.string.no_disturb_user_type_all_unknown);
			break;
		case 4:
			result = context.getString(R.string.no_disturb_user_type_all_not_secret);
			break;
		case 7:
			result = context.getString(R.string.no_disturb_user_type_self_define)
					+ "\n" + describeUsers(context);
			break;
		}
		return result;
	}

	/**
	 * Values other than 0, 1 and 2 are ignored, leaving the previous type.
	 */
	public void setType(int type) {
		switch (type) {
		case 0:
		case 1:
		case 2:
			this.type = type;
			break;
		}
	}

	/**
	 * 合并当前的时间段并在当前时间段里合并时间段
	 */
	public void mergeFrom(NDTimeBucket bucket) {
		// Extends this bucket backwards only when the given one ends exactly where this one
		// starts. For example, this 10:00-12:00 with the other at 08:00-10:00 becomes 08:00-12:00.
		// Otherwise nothing changes, and the given bucket's type and users are never taken over.
		if (this.startTime.hour == bucket.endTime.hour
				&& this.startTime.minute == bucket.endTime.minute) {
			this.startTime.set(bucket.startTime);
		}
	}

	/**
	 * Builds a bucket with fresh Time objects, the same type and user type, and a copy of each
	 * contact. Any copy the new list already contains, as judged by contains, is skipped.
	 */
	public NDTimeBucket copy() {
		NDTimeBucket result = new NDTimeBucket(new Time(startTime), new Time(endTime));
		result.setType(type);
		result.setUserType(userType);
		for (TaskBucketContact user : bucketUsers) {
			TaskBucketContact one = user.copy();
			if (!result.bucketUsers.contains(one)) {
				result.bucketUsers.add(one);
			}
		}
		return result;
	}

	public int getUserCount() {
		return bucketUsers.size();
	}

	public int getType() {
		return type;
	}

	public void setStartHour(int v) {
		if (startTime == null) {
			startTime = new Time();
		}
		startTime.hour = v;
		startTime.minute = 0;
	}

	/**
	 * Takes minutes since midnight, so 615 becomes 10:15. Unlike setStartHour, it needs startTime
	 * to exist already.
	 */
	public void setStartTime(int v) {
		startTime.hour = v / 60;
		startTime.minute = v % 60;
	}

	/**
	 * Rotates the type 0 to 1, 1 to 2 and 2 back to 0; any other value is left as it is.
	 */
	public void cycleType() {
		switch (type) {
		case 0:
			type = 1;
			Log.v(this.getClass().getName(), "WHITE");
			break;
		case 1:
			type = 2;
			Log.v(this.getClass().getName(), "BLACK");
			break;
		case 2:
			type = 0;
			Log.v(this.getClass().getName(), "SYSTEM");
			break;
		}

	}

	public void setEndHour(int v) {
		if (endTime == null) {
			endTime = new Time();
		}
		endTime.hour = v;
		endTime.minute = 0;
	}

	public int getUserType() {
		return userType;
	}

	/**
	 * 设置时间
	 * 
	 * @param v
	 *            以分钟为单位的结束时间
	 */
	public void setEndTime(int v) {
		// A value of 1440 gives hour 24 and minute 0, the same as the default end of day.
		endTime.hour = v / 60;
		endTime.minute = v % 60;
	}

	/**
	 * 切换联系人设置类型:<br>
	 * 0 None 1 All 2 All Contacts 3 All Secretary 4 All Not Secretary 5 All
	 * Known 6 All Unknown 7 Self Define
	 */
	public void setUserType(int userType) {
		// Only 0 through 7 are accepted; any other value is ignored.
		switch (userType) {
		case 1:
		case 5:
		case 6:
		case 0:
		case 2:
		case 3:
		case 4:
		case 7:
			this.userType = userType;
			break;
		}
	}

	/**
	 * 合并下一个时间段,并在下一个时间段里合并当前时间段
	 */
	public void mergeInto(NDTimeBucket bucket) {
		// Extends this bucket forward only when it ends exactly where the given one starts. For
		// example, 08:00-10:00 with 10:00-12:00 becomes 08:00-12:00; the given bucket's type and
		// users are not taken over.
		if (this.endTime.hour == bucket.startTime.hour
				&& this.endTime.minute == bucket.startTime.minute) {
			this.endTime.set(bucket.endTime);
		}
	}

	/**
	 * Cuts the bucket at its midpoint, rounding down, and keeps the first half here. It returns
	 * the second half as a new bucket with the same type, user type and contacts. For 09:00-10:15
	 * the duration is 75 and half is 37, so this bucket becomes 09:00-09:37 and the result
	 * 09:37-10:15.
	 */
	public NDTimeBucket split() {
		// 找到时间的中点
		Time newStart = new Time();
		Time newEnd = new Time();
		newEnd.set(endTime);

		// 新时间点
		int duration = (endTime.hour - startTime.hour) * 60 + endTime.minute
				- startTime.minute;
		int relMinutes = duration / 2;
		// Carries whole hours: from 09:50 plus 25 minutes, (50+25)/60 = 1 extra hour and
		// (50+25)%60 = 15 give 10:15.
		newStart.hour = startTime.hour + (startTime.minute + relMinutes) / 60;
		newStart.minute = (startTime.minute + relMinutes) % 60;
		// Time.set copies the fields, so this bucket's end and the new bucket's start are separate
		// objects.
		endTime.set(newStart);

		NDTimeBucket result = new NDTimeBucket(newStart, newEnd);
		result.setType(type);
		result.setUserType(userType);

		// The new bucket gets the same contact objects, not copies, so changing a contact in one
		// bucket shows in both.
		result.addUsers(bucketUsers);
		return result;
	}

	/**
	 * Returns the live list, so any change the caller makes alters this bucket.
	 */
	public List<TaskBucketContact> getUsers() {
		return bucketUsers;
	}

	private void addUsers(List<TaskBucketContact> users) {
		for (TaskBucketContact user : users) {
			bucketUsers.add(user);
		}
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Compares minutes since midnight in the device's local time, with both ends inclusive. A
	 * 22:00-24:00 bucket is active at 23:59, because 1439 lies between 1320 and 1440.
	 */
	public boolean isActiveNow() {
		Time now = new Time();
		now.setToNow();
		int nowMinutes = now.hour * 60 + now.minute;
		int startMinutes = startTime.hour * 60 + startTime.minute;
		int endMinutes = endTime.hour * 60 + endTime.minute;
		return nowMinutes >= startMinutes && nowMinutes <= endMinutes;
	}

	public Time getStartTime() {
		return startTime;
	}

	public Time getEndTime() {
		return endTime;
	}

	/**
	 * Hours and minutes are not zero-padded, so 9:05 prints as 9:5. Ring type 2 leaves the
	 * parentheses empty.
	 */
	public String toText(Context context) {
		String type = "";
		switch (this.type) {
		case 0:
			type = context.getString(R.string.no_disturb_contact_ring_status_silence);
			break;
		case 2:
			break;
		case 1:
			type = context.getString(R.string.no_disturb_contact_ring_status_ring);
			break;
		}

		String sStart = startTime.hour + ":" + startTime.minute;
		String sEnd = endTime.hour + ":" + endTime.minute;

		return context.getString(R.string.no_disturb_time_bucket) + " : "
				+ sStart + "--" + sEnd + "(" + type + ")";
	}

	/**
	 * Reads the fields toJson writes, with times as minutes and contacts as a JSON array stored
	 * inside a string. Type and user type skip the range checks of setType and setUserType. A bad
	 * field is logged and stops parsing there, so earlier fields keep their values and later ones
	 * their defaults. A failure before a Time is created leaves that Time null.
	 */
	public NDTimeBucket(String bucket) {
		try {
			JSONObject bucketObject = new JSONObject(bucket);
			bucketId = bucketObject.getLong("task_bucket_id");

			// start and end time
			startTime = new Time();
			int min = bucketObject.getInt("task_bucket_start");
			startTime.hour = min / 60;
			startTime.minute = min % 60;

			endTime = new Time();
			min = bucketObject.getInt("task_bucket_end");
			endTime.hour = min / 60;
			endTime.minute = min % 60;

			// ring status;
			type = bucketObject.getInt("task_bucket_type");

			userType = bucketObject.getInt("task_bucket_user_type");
			bucketUsers.clear();
			String userArray = bucketObject.getString("task_bucket_user_content");
			JSONArray array = new JSONArray(userArray);
			for (int i = 0; i < array.length(); i++) {
				bucketUsers
						.add(new TaskBucketContact(array.getString(i)));
			}
		} catch (JSONException e) {
			Log.v(NDTimeBucket.class.getName(), bucket);
			e.printStackTrace();
		}
	}

	/**
	 * The contact list is written as a string holding a JSON array, which the String constructor
	 * parses back. Returns null if a JSONException occurs.
	 */
	public String toJson() {
		JSONObject bucketObject = new JSONObject();
		try {
			bucketObject.put("task_bucket_id", bucketId);
			bucketObject.put("task_bucket_type", type);
			bucketObject.put("task_bucket_user_type", userType);
			bucketObject.put("task_bucket_start", toMinutes(startTime));
			bucketObject.put("task_bucket_end", toMinutes(endTime));

			JSONArray array = new JSONArray();
			for (TaskBucketContact bucketUser : bucketUsers) {
				array.put(bucketUser.toJson());
			}
			bucketObject.put("task_bucket_user_content", array.toString());
			return bucketObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
