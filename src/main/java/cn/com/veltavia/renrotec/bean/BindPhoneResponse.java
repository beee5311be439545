/*
 * Holds a bind-phone reply, where code 0 means success and the default code 1 reads as failure.
 */
package cn.com.veltavia.renrotec.bean;

public class BindPhoneResponse {

	public int code = 1;
	public String msg = "";

	public boolean isSuccess() {
		return code == 0;
	}
}
