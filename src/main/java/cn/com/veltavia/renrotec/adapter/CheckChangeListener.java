/*
 * Reacts to a checkbox turning on by asking the adapter to show its choice dialog for that row,
 * taking the position from the button's tag; turning the box off does nothing.
 */
package cn.com.veltavia.renrotec.adapter;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AttachFileAdapter owner;

    CheckChangeListener(AttachFileAdapter owner) {
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer position = (Integer) buttonView.getTag();
        if (isChecked) {
            owner.showChoiceDialog(buttonView, position);
        }
    }
}
