/*
 * Pairs a phone type with a number and converts them to and from a JSON object keyed "phone_type"
 * and "phone_number".
 */
package cn.com.veltavia.renrotec.nodisturb;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumber {
	
	private static final String PHONE_TYPE = "phone_type";
	private static final String PHONE_NUMBER = "phone_number";
	private String type;
	private String number;
	
	/**
	 * On malformed JSON or a missing key the error is printed, and every field not yet read stays
	 * null.
	 */
	public PhoneNumber(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.type = jsonObject.getString(PHONE_TYPE);
			this.number = jsonObject.getString(PHONE_NUMBER);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public PhoneNumber(String t, String n) {
		this.type = t;
		this.number = n;
	}
	
	public final String toJson() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(PHONE_TYPE, this.type);
			jsonObject.put(PHONE_NUMBER, this.number);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public final boolean containsNumber(String pNumber) {
		// Matches a substring, not equality: number "13800001111" matches "0000", and an empty
		// argument matches any number.
		return (number.indexOf(pNumber, 0) >= 0);
	}
	
	public final String getNumber() {
		return this.number;
	}
	
	/**
	 * Returns a new instance that holds the same type and number strings.
	 */
	public final Object clone() {
		return new PhoneNumber(this.type, this.number);
	}

}
