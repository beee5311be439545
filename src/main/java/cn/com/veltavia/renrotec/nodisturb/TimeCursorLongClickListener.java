/*
 * Makes a long press toggle a time cursor row. A visible control view resets the row and leaves
 * the press unconsumed. Otherwise handleLongClick runs and the press is consumed.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

final class TimeCursorLongClickListener implements View.OnLongClickListener {

	final NDTimeCursorItemView view;

	TimeCursorLongClickListener(NDTimeCursorItemView view) {
		this.view = view;
	}

	@Override
	public final boolean onLongClick(View view) {
		if (this.view.controlView.getVisibility() == View.VISIBLE) {
			this.view.resetView();
			return false;
		} else {
			this.view.handleLongClick();
			return true;
		}
	}
}
