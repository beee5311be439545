/*
 * Keeps the add-to-black-list checkbox in step with the chosen remark: rb1 and rb2 check it, and
 * rb3 and rb4 clear it. ReportConfirmListener reads the box only when confirm is pressed, so this
 * sets a default for that moment.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.RadioGroup;

import cn.com.veltavia.renrotec.R;

class ReportRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ListItemActionListener parent;

    ReportRadioCheckedListener(ListItemActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb3:
            case R.id.rb4:
                parent.adapter.fragment.addToBlackCheck.setChecked(false);
                break;
            case R.id.rb1:
            case R.id.rb2:
                parent.adapter.fragment.addToBlackCheck.setChecked(true);
                break;
        }
    }
}
