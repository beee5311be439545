/*
 * Updates the adapter's checkedMap from one checkbox, whose row position is its tag, then tells
 * the activity whether any row is checked: 1 if the map is non-empty, 0 otherwise. For example,
 * unchecking the last box leaves size 0 and sends 0.
 */
package cn.com.veltavia.renrotec.adapter;

import android.widget.CompoundButton;

final class FileListCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FileListAdapter owner;

	FileListCheckListener(FileListAdapter owner) {
		this.owner = owner;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		Integer position = (Integer) buttonView.getTag();
		if (isChecked) {
			this.owner.checkedMap.put(position, Boolean.valueOf(isChecked));
		} else {
			this.owner.checkedMap.remove(Integer.valueOf(position));
		}
		if (this.owner.checkedMap.size() > 0) {
			this.owner.activity
					.changeDisplayButton(1);
		} else {
			this.owner.activity
					.changeDisplayButton(0);
		}
	}
}
