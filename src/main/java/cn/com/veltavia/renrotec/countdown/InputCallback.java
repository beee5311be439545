/*
 * Callback that receives one string of user input.
 */
package cn.com.veltavia.renrotec.countdown;

public interface InputCallback {
	public void onInput(String cnt);
}
