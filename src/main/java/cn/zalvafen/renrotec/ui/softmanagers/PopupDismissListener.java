/*
 * Dismiss listener that SoftPopupMenu sets on its PopupWindow; onDismiss takes no action.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final SoftPopupMenu menu;
	final SoftPopupMenu menuCopy;

	PopupDismissListener(SoftPopupMenu menu) {
		this.menu = menu;
		this.menuCopy = menu;
	}

	@Override
	public void onDismiss() {

	}
}
