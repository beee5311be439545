/*
 * Implements every NDTaskActionListener callback by logging a fixed word under the item view's
 * tag. Nothing else happens, so calling any of them leaves the task and the view unchanged.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

/**
 * Fallback that only logs under the item view's tag. onEdited does nothing, and onEnabledChanged
 * logs the same text as onDelete.
 */
public final class DefaultTaskListener implements NDTaskActionListener {
	final NDTaskItemView itemView;

	public DefaultTaskListener(NDTaskItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public final void onDuplicate(NDTaskEntity task) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView",
				"onDuplicate");
		return;
	}

	@Override
	public final void onSlideFinished(NDTaskEntity task, boolean isOut) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView",
				"onSlideFinished");
	}

	@Override
	public final void onEdited(NDTaskEntity task) {
		return;
	}

	@Override
	public final void onDelete(NDTaskEntity task) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView",
				"onEnabled");
		return;
	}

	@Override
	public final void onEnabledChanged(NDTaskEntity task, boolean enabled) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView",
				"onEnabled");
		return;
	}

	@Override
	public final void onItemSelected(NDTaskEntity task) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView",
				"onItemSelected");
		return;
	}
}
