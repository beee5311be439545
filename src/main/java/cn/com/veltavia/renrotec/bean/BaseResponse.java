/*
 * Holds the numeric return code shared by response types that extend it, such as the login and
 * password-change replies.
 */
package cn.com.veltavia.renrotec.bean;

public class BaseResponse {
	public int returnCode;
}
