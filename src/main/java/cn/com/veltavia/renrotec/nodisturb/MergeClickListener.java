/*
 * Routes clicks on a time cursor row's merge-up and merge-down buttons to that row's listener,
 * passing the row's cursorId. Clicks on any other view id fall through the switch and do nothing.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class MergeClickListener implements View.OnClickListener {

	final NDTimeCursorItemView view;

	private MergeClickListener(NDTimeCursorItemView view) {
		this.view = view;
	}

	MergeClickListener(NDTimeCursorItemView view, byte b) {
		this(view);
	}

	@Override
	public final void onClick(View view) {
		// The clicked button's id picks the direction; the captured row supplies the listener and
		// the cursor id.
		switch (view.getId()) {
		case R.id.btn_merge_up:
			this.view.listener.onMergeUp(this.view.cursorId);
			break;
		case R.id.btn_merge_down:
			this.view.listener.onMergeDown(this.view.cursorId);
			break;
		}
	}
}
