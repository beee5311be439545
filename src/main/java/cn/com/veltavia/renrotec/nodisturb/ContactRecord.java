/*
 * Holds one contact row (id, phone, name, time and holder id) and converts it to and from JSON and
 * into ContentValues. The JSON constructor reads the same keys that toJson writes, so a record
 * survives a round trip. toValues writes only name, phone and hold_by, leaving out id and time.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactRecord {
	
	private long id;
	private String name, phone, time;
	private long holdBy;
	
	public ContactRecord(long id, String phone, String name, String time, long holdBy) {
		this.id = id;
		this.phone = phone;
		this.name = name;
		this.time = time;
		this.holdBy = holdBy;
	}
	
	/**
	 * If "id", "phone" or "hold_by" is missing or the string is not JSON, the exception is
	 * printed. Fields set before the failure keep their values and the others stay at 0 or null. A
	 * missing "name" or "time" becomes "" without aborting the parse.
	 */
	public ContactRecord(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			this.id = jsonObject.getLong("id");
			this.phone = jsonObject.getString("phone");
			try {
				this.name = jsonObject.getString("name");
			} catch (JSONException e) {
				this.name = "";
			}
			
			try {
				this.time = jsonObject.getString("time");
			} catch (JSONException e) {
				this.time = "";
			}
			this.holdBy = jsonObject.getLong("hold_by");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a record that has not been stored yet: id 0, with empty name and time.
	 */
	public ContactRecord(String phone, long holdBy) {
		this.id = 0;
		this.phone = phone;
		this.name = "";
		this.time = "";
		this.holdBy = holdBy;
	}
	
	public final String toJson() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", this.id);
			jsonObject.put("name", this.name);
			jsonObject.put("phone", this.phone);
			jsonObject.put("time", this.time);
			jsonObject.put("hold_by", this.holdBy);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final ContentValues toValues() {
		ContentValues result = new ContentValues();
		result.clear();
		result.put("name", this.name);
		result.put("phone", this.phone);
		result.put("hold_by", this.holdBy);
		return result;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final long getId() {
		return this.id;
	}
	
	public final String getPhone() {
		return this.phone;
	}
	
	public final String getTime() {
		return this.time;
	}
}
