/*
 * Makes a tap toggle a time cursor row: if its control view is showing the row is reset, otherwise
 * the row's click handling runs.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

final class TimeCursorClickListener implements View.OnClickListener {
	
	final NDTimeCursorItemView view;

	TimeCursorClickListener(NDTimeCursorItemView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		if (this.view.controlView.getVisibility() == View.VISIBLE) {
			this.view.resetView();
		} else {
			this.view.handleClick();
		}
	}
}
