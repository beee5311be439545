/*
 * Carries the login fields: IMSI, user id, password, version code and channel number.
 */
package cn.com.veltavia.renrotec.bean;

public class LoginRequest {
	public String imsi;
	public String userid;
	public String userpwd;
	public int versionCode = 0;
	public String channelNum = "";

}
