/*
 * Holds a password-commit reply with an auth code, and counts as success only when returnCode is
 * 0.
 */
package cn.com.veltavia.renrotec.bean;

public class CommitPwdResponse {

	private static int FAILTURE = -1;
	private static int SUCCESS = 0;

	int returnCode;
	public String authcode;

	public boolean isSuccess() {
		return returnCode == SUCCESS;
	}

	/**
	 * A new reply starts as failure (-1), so a reply whose code is never set reads as
	 * unsuccessful.
	 */
	public CommitPwdResponse() {
		returnCode = FAILTURE;
	}

}
