/*
 * Carries a password change: the user id with the old and new passwords.
 */
package cn.com.veltavia.renrotec.bean;

public class ModPWDRequest {
	public String userid;
	public String userpwdold;
	public String userpwdnew;
}
