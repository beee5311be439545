/*
 * Holds a reply code, a User object and a numeric user id.
 */
package cn.com.veltavia.renrotec.bean;

public class ResponseUser {
	public int code;
	public User user;
	public int userid;

}
