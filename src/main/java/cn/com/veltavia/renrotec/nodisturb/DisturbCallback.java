/*
 * Callback that CancelClickListener invokes when the fragment's cancel button is clicked.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface DisturbCallback {
	void onCancel();
}
