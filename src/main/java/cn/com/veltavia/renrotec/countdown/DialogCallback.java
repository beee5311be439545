/*
 * Callback that sets up a Button for its button text and shows a dialog with a title and message.
 */
package cn.com.veltavia.renrotec.countdown;

import android.app.Dialog;
import android.widget.Button;

public interface DialogCallback {
	public void bindButton(String btnText, Button btn);

	public void showDialog(String title, String message, Dialog dialog);
}
