/*
 * Holds a context and at most one PopupWindow; dismiss closes the window if there is one and
 * clears the field, so repeated calls do nothing and no reference to the closed window is kept.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * <pre>
 * 包装popupwindow，实现UI层的popup效果，防止出现泄漏
 * </pre>
 */
public class PopupHelper {

	protected Context context;
	PopupWindow popupWindow;
	TextView titleView = null;
	TextView messageView = null;
	TextView buttonView = null;
	TextView footerView = null;

	public PopupHelper(Context ctx) {
		this.context = ctx;
		popupWindow = null;
	}

	public void dismiss() {
		Log.d("PopWin", "dismiss");
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			Log.d("PopWin", "dismiss ok");
		}
	}


}
