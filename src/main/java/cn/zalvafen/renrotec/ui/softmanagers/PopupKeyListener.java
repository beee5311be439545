/*
 * Closes the sort popup when the menu key goes down while the popup is showing, and consumes that
 * event by returning true. Every other key passes through by returning false.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {

	final SoftPopupMenu menu;
	final SoftPopupMenu menuCopy;

	PopupKeyListener(SoftPopupMenu menu) {
		this.menu = menu;
		this.menuCopy = menu;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_MENU)
				&& (menu.popupWindow.isShowing())
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			menu.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
