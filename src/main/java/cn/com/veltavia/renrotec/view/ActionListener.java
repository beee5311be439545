/*
 * Declares a single no-argument callback, onAction, that implementers receive.
 */
package cn.com.veltavia.renrotec.view;

public interface ActionListener {

	public void onAction();
}
