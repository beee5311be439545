/*
 * Holds a service reply, where code 0 means success and the default code 1 means failure.
 */
package cn.com.veltavia.renrotec.bean;

public class KFResponse {

	/**
	 * 请求返回的成功代码
	 */
	private static final int SUCCESS = 0;

	public int code = 1;
	public String msg = "";

	public boolean isSuccess() {
		return code == SUCCESS;
	}
}
