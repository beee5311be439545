/*
 * Carries an id, a second phone number and a return code.
 */
package cn.com.veltavia.renrotec.bean;

public class SJZHRequest {
	public String id;
	public String second_phone;
	public int return_code;

}
