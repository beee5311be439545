/*
 * Holds an operation code, a second phone number and a reply code.
 */
package cn.com.veltavia.renrotec.bean;

public class SJZHResponse {

	public int oper_code;
	public String second_phone;
	public int code;

}
