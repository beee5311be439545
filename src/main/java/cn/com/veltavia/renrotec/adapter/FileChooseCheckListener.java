/*
 * Keeps the adapter's checkedMap in step with one checkbox. On check it stores the row position
 * from the button's tag with the value true, and on uncheck it removes that key.
 */
package cn.com.veltavia.renrotec.adapter;

import android.widget.CompoundButton;

final class FileChooseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FileChooseAdapter owner;

    FileChooseCheckListener(FileChooseAdapter owner) {
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer position = (Integer) buttonView.getTag();
        if (isChecked) {
            this.owner.checkedMap.put(position, Boolean.valueOf(isChecked));
        } else {
            this.owner.checkedMap.remove(Integer.valueOf(position));
        }
    }
}
