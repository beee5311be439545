/*
 * Carries a user id and a password for a user-info request.
 */
package cn.com.veltavia.renrotec.bean;

/**
 * 描述：用户信息的请求
 * 
 * 
 */
public class RequestUser {
	public String userid;
	public String pwd;
}
