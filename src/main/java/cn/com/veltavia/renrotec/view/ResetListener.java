/*
 * Declares one callback, onReset, which takes no arguments and returns nothing.
 */
package cn.com.veltavia.renrotec.view;

public interface ResetListener {
	
	public void onReset();
}
