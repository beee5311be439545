/*
 * Callback that receives a completed pattern entry as a password string.
 */
package cn.com.veltavia.renrotec.applock;

public interface PasswordCheckCallback {
	
	public abstract void onPasswordEntered(String password);

}
