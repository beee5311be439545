/*
 * Declares one callback, gestureFinished, which passes implementers the finished gesture's
 * password as a String.
 */
package cn.com.veltavia.renrotec.view;

public interface GestureFinishedListener {
	public void gestureFinished(String gesturePassword);
}
