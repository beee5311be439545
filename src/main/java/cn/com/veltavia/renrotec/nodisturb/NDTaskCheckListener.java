/*
 * Forwards a checkbox toggle on a task row to the row's listener. An edit is reported first, then
 * the new enabled state, both for the bound task.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.widget.CompoundButton;

final class NDTaskCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NDTaskItemView itemView;

	NDTaskCheckListener(NDTaskItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		itemView.listener.onEdited(itemView.task);
		itemView.listener.onEnabledChanged(itemView.task, isChecked);
		return;
	}
}
