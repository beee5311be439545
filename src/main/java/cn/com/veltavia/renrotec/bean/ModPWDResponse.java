/*
 * Password-change reply that adds an auth code to the inherited return code.
 */
package cn.com.veltavia.renrotec.bean;

public class ModPWDResponse extends BaseResponse {
	public String authcode;

}
