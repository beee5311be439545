/*
 * Callback a screen invokes when its back button is pressed.
 */
package cn.com.veltavia.renrotec.turntable;

public interface BackBtnListener {
	void onBackBtnPressed();
}
