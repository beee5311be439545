/*
 * Toggles the checkbox of the cell held by a GridViewHolder and keeps the adapter's checkedStates
 * in step, storing the cell position only while it is checked.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {

	final GridViewHolder	holder;

	CheckBoxClickListener(GridViewHolder holder) {
		this.holder = holder;
	}

	public final void onClick(View paramView) {

		// 切换选中状态
		holder.checkBox.toggle();

		// 将CheckBox的选中状况记录下来
		if (holder.checkBox.isChecked()) {
			holder.adapter.checkedStates.put(holder.position, holder.checkBox.isChecked());
		}
		else {
			holder.adapter.checkedStates.remove(Integer.valueOf(holder.position));
		}

	}
}
