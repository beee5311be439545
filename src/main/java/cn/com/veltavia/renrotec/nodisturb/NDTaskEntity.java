/*
 * Models one no-disturb task: a schedule that is either a single date (type 0) or a weekly repeat
 * (type 1, the default), plus a list of time buckets and an enabled flag. toJsonString writes it
 * as JSON, which the JSONObject and String constructors read back. toContentValues wraps that text
 * with enabled and property columns. checkBlocked checks whether today fits the schedule and, if
 * so, defers to the first bucket that is active now.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentValues;
import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NDTaskEntity {
	/**
	 * Shared by all instances and not persisted. It restarts at 0 when the class loads, and
	 * entities loaded from JSON keep their stored property without advancing it.
	 */
	private static int sequence = 0;
	private int type = 1;
	private int property;
	private String taskId;
	private boolean enabled = false;
	private String name;
	private String hint;
	// bit 0 = Monday ... bit 6 = Sunday
	private int weekMask = 31;
	/**
	 * Used only for type 0. month is zero-based, as in Time.
	 */
	private Time countDate;
	private List<NDTimeBucket> countBuckets = new ArrayList<NDTimeBucket>();
	private Context context;

	public NDTaskEntity(Context context) {
		this.context = context;

		// Two entities created in the same millisecond get the same id.
		taskId = String.valueOf(System.currentTimeMillis());
		hint = this.context.getString(R.string.no_disturb_task_hint);
		name = null;
		enabled = false;
		countBuckets.add(new NDTimeBucket());
		countDate = new Time();
		property = sequence++;
	}

	public NDTaskEntity(Context context, JSONObject obj) {
		this.context = context;
		try {
			// A missing task_name is tolerated as null. Any other missing key stops parsing, so
			// fields read before it keep their values and the rest keep their defaults.
			taskId = obj.getString("task_id");
			try {
				name = obj.getString("task_name");
			} catch (JSONException e) {
				name = null;
			}
			hint = obj.getString("task_hint");
			type = obj.getInt("task_type");
			property = obj.getInt("task_property");
			enabled = obj.getBoolean("task_enable");
			countDate = parseCountDate(obj.getString("task_cnt_date"));
			weekMask = obj.getInt("task_cnt_week");
			countBuckets.clear();
			// The buckets are a JSON array stored as a string inside the object, matching how
			// toJsonString writes them.
			JSONArray bucketsArray = new JSONArray(obj.getString("task_cnt_bucket"));
			for (int i = 0; i < bucketsArray.length(); i++) {
				countBuckets.add(new NDTimeBucket(bucketsArray.getString(i)));
			}
		} catch (JSONException e) {
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskEntity", obj.toString());
			e.printStackTrace();
		}
	}

	public final void setWeekMask(int weekMask) {
		// Only the seven day bits are kept; for example 0xFF becomes 0x7F.
		this.weekMask = weekMask & 0x7F;
	}

	/**
	 * month must be zero-based; clone passes the stored month straight through.
	 */
	public final void setCountDate(int year, int month, int day) {
		countDate.year = year;
		countDate.month = month;
		countDate.monthDay = day;
	}

	/**
	 * Same parsing as the JSONObject constructor, but the text is parsed first, and any failure
	 * logs the raw text.
	 */
	public NDTaskEntity(Context context, String data) {
		this.context = context;
		try {
			JSONObject obj = new JSONObject(data);
			taskId = obj.getString("task_id");
			try {
				name = obj.getString("task_name");
			} catch (JSONException e) {
				name = null;
			}
			hint = obj.getString("task_hint");
			type = obj.getInt("task_type");
			property = obj.getInt("task_property");
			enabled = obj.getBoolean("task_enable");
			countDate = parseCountDate(obj.getString("task_cnt_date"));
			weekMask = obj.getInt("task_cnt_week");
			countBuckets.clear();
			JSONArray bucketsArray = new JSONArray(obj.getString("task_cnt_bucket"));
			for (int i = 0; i < bucketsArray.length(); i++) {
				countBuckets.add(new NDTimeBucket(bucketsArray.getString(i)));
			}
		} catch (JSONException e) {
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskEntity", data);
			e.printStackTrace();
		}
	}

	public final ContentValues toContentValues() {
		ContentValues cv = new ContentValues();
		cv.clear();
		cv.put("enabled", enabled ? 1 : 0);
		cv.put("property", property);
		cv.put("data", this.toJsonString());
		return cv;
	}

	public final void setTaskId(long taskId) {
		this.taskId = String.valueOf(taskId);
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * The first bucket that is active now decides the result; later active buckets are never
	 * checked. With none active it returns 0, the same as a day the schedule skips.
	 */
	private int checkActiveBucket(Context context, String phoneNumber) {
		Iterator<NDTimeBucket> iterator = countBuckets.iterator();
		while (iterator.hasNext()) {
			NDTimeBucket curBucket = iterator.next();
			if (curBucket.isActiveNow()) {
				return curBucket.checkBlocked(context, phoneNumber);
			}
		}
		return 0;
	}

	public final int checkBlocked(Context context, String phoneNumber) {
		Time today = new Time();
		today.setToNow();
		switch (type) {
			case 0:
				if (today.year == countDate.year &&
						today.month == countDate.month &&
						today.monthDay == countDate.monthDay) {
					return checkActiveBucket(context, phoneNumber);
				} else {
					return 0;
				}

			case 1:
				// Time.weekDay starts at Sunday, the mask starts at Monday
				boolean enable = (1 << ((today.weekDay + 6) % 7) & weekMask) > 0;
				return enable ? checkActiveBucket(context, phoneNumber) : 0;
		}
		// Reached only for a type other than 0 or 1.
		return 0;
	}

	public final void refreshTaskId() {
		taskId = String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Values other than 0 and 1 are silently ignored, keeping the current type.
	 */
	public final void setType(int type) {
		boolean accept = false;
		switch (type) {
			case 0:
			case 1:
				accept = true;
				break;
		}
		if (accept)
			this.type = type;
	}

	/**
	 * This also assigns the countDate field. Text with fewer than three dash-separated parts
	 * yields a fresh Time. A non-numeric part throws NumberFormatException, which the
	 * constructors' JSONException handlers do not catch.
	 */
	private Time parseCountDate(String dateValue) {
		countDate = new Time();
		String[] dTemp = dateValue.split("-");
		if (dTemp.length >= 3) {
			countDate.year = Integer.valueOf(dTemp[0]);
			// stored one-based, see formatCountDate()
			countDate.month = Integer.valueOf(dTemp[1]) - 1;
			countDate.monthDay = Integer.valueOf(dTemp[2]);
		}
		return countDate;
	}

	private String formatCountDate() {
		StringBuilder result = new StringBuilder();
		result.append(String.valueOf(countDate.year));
		result.append("-");
		// Written without zero padding, so a stored month of 0 comes out as 1.
		result.append(String.valueOf(countDate.month + 1));
		result.append("-");
		result.append(String.valueOf(countDate.monthDay));
		return result.toString();
	}

	public final void nextProperty() {
		property = sequence++;
	}

	@Override
	public final Object clone() {
		NDTaskEntity cpy = new NDTaskEntity(context);
		cpy.enabled = this.enabled;
		cpy.type = this.type;
		cpy.setWeekMask(this.weekMask);
		cpy.name = this.name;
		cpy.setCountDate(countDate.year, countDate.month, countDate.monthDay);
		cpy.countBuckets.clear();
		Iterator<NDTimeBucket> iterator = this.countBuckets.iterator();
		while (iterator.hasNext()) {
			NDTimeBucket current = iterator.next();
			cpy.countBuckets.add(current.copy());
		}
		return cpy;
	}

	public final String toJsonString() {
		try {
			JSONObject obj = new JSONObject();
			obj.put("task_id", taskId);
			// JSONObject.put drops the key when the value is null, which is why the constructors
			// accept a missing task_name.
			obj.put("task_name", name);
			obj.put("task_hint", hint);
			obj.put("task_type", type);
			obj.put("task_enable", enabled);
			obj.put("task_property", property);
			obj.put("task_cnt_date", formatCountDate());
			obj.put("task_cnt_week", weekMask);
			JSONArray array = new JSONArray();
			Iterator<NDTimeBucket> iterator = countBuckets.iterator();
			while (iterator.hasNext()) {
				NDTimeBucket curBucket = iterator.next();
				array.put(curBucket.toJson());
			}
			obj.put("task_cnt_bucket", array.toString());
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskEntity", obj.toString());
			return obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On failure this returns null, which toContentValues would store as the data column.
		return null;
	}

	/**
	 * This is the live list, so changes through it change the task.
	 */
	public final List<NDTimeBucket> getBuckets() {
		return countBuckets;
	}

	/**
	 * Type 0 returns the date text. Type 1 lists the set days in order from Monday, each prefixed
	 * by a comma; the first comma is then removed, and an empty mask gives "".
	 */
	public final String getRepeatDescription() {
		String description = "";
		switch (type) {
			case 0:
				return formatCountDate();
			case 1:
				if ((weekMask & 0x1) > 0) {
					description += "," + context.getString(R.string.no_disturb_monday);
				}
				if ((weekMask & 0x2) > 0) {
					description += "," + context.getString(R.string.no_disturb_tuesday);
				}
				if ((weekMask & 0x4) > 0) {
					description += "," + context.getString(R.string.no_disturb_wednesday);
				}
				if ((weekMask & 0x8) > 0) {
					description += "," + context.getString(R.string.no_disturb_thrusday);
				}
				if ((weekMask & 0x10) > 0) {
					description += "," + context.getString(R.string.no_disturb_friday);
				}
				if ((weekMask & 0x20) > 0) {
					description += "," + context.getString(R.string.no_disturb_saturday);
				}
				if ((weekMask & 0x40) > 0) {
					description += "," + context.getString(R.string.no_disturb_sunday);
				}
				if (description.length() > 0) {
					description = description.substring(1);
				}
				return description;

		}
		return "";
	}

	public final String getTaskId() {
		return taskId;
	}

	public final int getType() {
		return type;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getName() {
		return name;
	}

	public final String getHint() {
		return hint;
	}

	/**
	 * Index 0 is Monday through index 6 for Sunday, matching the mask bits.
	 */
	public final boolean[] getWeekFlags() {
		boolean[] flags = new boolean[7];

		if ((weekMask & 0x1) > 0) {
			flags[0] = true;
		} else {
			flags[0] = false;
		}

		if ((weekMask & 0x2) > 0) {
			flags[1] = true;
		} else {
			flags[1] = false;
		}

		if ((weekMask & 0x4) > 0) {
			flags[2] = true;
		} else {
			flags[2] = false;
		}

		if ((weekMask & 0x8) > 0) {
			flags[3] = true;
		} else {
			flags[3] = false;
		}

		if ((weekMask & 0x10) > 0) {
			flags[4] = true;
		} else {
			flags[4] = false;
		}

		if ((weekMask & 0x20) > 0) {
			flags[5] = true;
		} else {
			flags[5] = false;
		}

		if ((weekMask & 0x40) > 0) {
			flags[6] = true;
		} else {
			flags[6] = false;
		}
		return flags;
	}
}
