/*
 * Carries a phone number and a device id for a bind-phone request.
 */
package cn.com.veltavia.renrotec.bean;

public class BindPhoneRequest {
	public String phone;
	public String deviceId;
}
