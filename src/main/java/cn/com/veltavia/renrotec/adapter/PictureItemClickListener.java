/*
 * Reads selectMode, pictures and context from the holder's adapter on every click, so it follows
 * mode changes without being rebuilt.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.PictureDetailViewPagerActivity;
import cn.com.veltavia.renrotec.file.ExceptionLogger;

/**
 * 选择模式下切换选中状态，否则打开图片详情
 */
final class PictureItemClickListener implements View.OnClickListener {

	final GridCellHolder	holder;

	PictureItemClickListener(GridCellHolder holder) {
		this.holder = holder;
	}

	public final void onClick(View paramView) {
		if (holder.adapter.selectMode) {
			// 切换选中状态
			holder.checkBox.toggle();

			// 将CheckBox的选中状况记录下来
			if (holder.checkBox.isChecked()) {
				// Only checked positions are stored; unchecking removes the key instead.
				holder.adapter.checkedStates.put(holder.position, holder.checkBox.isChecked());
			}
			else {
				holder.adapter.checkedStates.remove(Integer.valueOf(holder.position));
			}
		}
		else {
			try {
				Intent intent = new Intent();
				// The full list travels with the clicked index, not just the clicked picture.
				intent.putExtra("pictures", holder.adapter.pictures);
				intent.putExtra("picturesindex", holder.position);

				// 设置Intent对象要启动的Activity
				intent.setClass(holder.adapter.context, PictureDetailViewPagerActivity.class);

				holder.adapter.context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				ExceptionLogger.logException(e);
			}
		}

	}

}
