/*
 * Toggles a cell's checkbox on any tap of the cell and mirrors it in the adapter's checkedMap
 * under the holder's last bound position: true when checked, entry removed when not.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;

final class VideoClickListener implements View.OnClickListener {
	final VideoViewHolder holder;

	VideoClickListener(VideoViewHolder holder) {
		this.holder=holder;
	}

	@Override
	public final void onClick(View v) {// 点击整块区域时切换checkbox的选中状态
		holder.checkBox.toggle();
		if (holder.checkBox.isChecked()) {
			holder.adapter.checkedMap.put(holder.position, holder.checkBox.isChecked());
		} else {
			holder.adapter.checkedMap.remove(holder.position);
		}		
	}

}
