/*
 * Login reply that adds status, last login time, auth code, user number and bound phone to the
 * inherited return code.
 */
package cn.com.veltavia.renrotec.bean;

public class LoginResponse extends BaseResponse {
	public int status;
	public long lastlogintime;
	public String authcode;
	public String userno;
	public String bindPhone = "";

}
