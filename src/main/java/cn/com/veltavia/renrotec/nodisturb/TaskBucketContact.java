/*
 * A contact attached to a task bucket, with a type flag, id, name and a list of PhoneNumber
 * entries. In toJson the phone list is stored as a string that holds a JSON array of each number's
 * own JSON string, and the string constructor reads that same nesting back. An empty id marks a
 * contact whose JSON failed to parse.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskBucketContact {
	private static final String TASK_BUCKET_CONTACT_TYPE = "task_bucket_contact_type";
	private static final String TASK_BUCKET_CONTACT_ID = "task_bucket_contact_id";
	private static final String TASK_BUCKET_CONTACT_PHONE = "task_bucket_contact_phone";
	private static final String TASK_BUCKET_CONTACT_NAME = "task_bucket_contact_name";
	/**
	 * Defaults to true; only the JSON and private constructors assign another value.
	 */
	private boolean contactType = true;
	private String id;
	private String name;
	private List<PhoneNumber> phones = new ArrayList<PhoneNumber>();
	
	public TaskBucketContact(String id, String name) {
		this.contactType = true;
		this.id = id;
		this.name = name;
	}
	
	private TaskBucketContact(boolean type, String id) {
		this.contactType = type;
		this.id = id;
	}
	
	public TaskBucketContact() {
		this.id = "";
	}
	
	/**
	 * The phone field is read as a string, that string is parsed as a JSONArray, and each item is
	 * parsed as a PhoneNumber. On any error the input is logged and id is reset to "", while
	 * phones added before the failure stay in the list.
	 */
	public TaskBucketContact(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			this.contactType = jsonObject.getBoolean(TASK_BUCKET_CONTACT_TYPE);
			this.id = jsonObject.getString(TASK_BUCKET_CONTACT_ID);
			this.name = jsonObject.getString(TASK_BUCKET_CONTACT_NAME);
			JSONArray phoneList = new JSONArray(jsonObject.getString(TASK_BUCKET_CONTACT_PHONE));
			for (int i = 0; i < phoneList.length(); ++i) {
				this.phones.add(new PhoneNumber(phoneList.getString(i)));
			}
		} catch (JSONException e) {
			Log.v("cn.com.veltavia.renrotec.nodisturb.ND_CONTACT", jsonString);
			e.printStackTrace();
			this.id = "";
		}
	}
	
	/**
	 * Builds a new list but reuses the PhoneNumber objects, so the copy and the original share
	 * them.
	 */
	public final TaskBucketContact copy() {
		TaskBucketContact result = new TaskBucketContact(this.contactType, this.id);
		result.name = this.name;
		for (PhoneNumber phone : this.phones) {
			result.phones.add(phone);
		}
		return result;
	}
	
	public final void addPhone(PhoneNumber number) {
		this.phones.add(number);
	}
	
	/**
	 * True when any stored number contains pNumber as a substring; an empty list gives false.
	 */
	public final boolean hasPhone(String pNumber) {
		for (PhoneNumber phone : this.phones) {
			if (phone.containsNumber(pNumber))
				return true;
		}
		return false;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final Object clone() {
		return this.copy();
	}
	
	/**
	 * Joins the numbers with ';' and drops the leading separator; for example "111" and "222" give
	 * "111;222", and no phones give "".
	 */
	public final String joinPhones() {
		String s = "";
		for (PhoneNumber phone : this.phones) {
			s += ";" + phone.getNumber();
		}
		return (s.length() > 0) ? s.substring(1) : s;
	}
	
	public final String toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put(TASK_BUCKET_CONTACT_TYPE, this.contactType);
			jsonObject.put(TASK_BUCKET_CONTACT_ID, this.id);
			jsonObject.put(TASK_BUCKET_CONTACT_NAME, this.name);
			JSONArray phoneList = new JSONArray();
			for (PhoneNumber phone : this.phones) {
				phoneList.put(phone.toJson());
			}
			// The array is stored as a string rather than a nested array, matching the getString
			// read in the string constructor.
			jsonObject.put(TASK_BUCKET_CONTACT_PHONE, phoneList.toString());
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
