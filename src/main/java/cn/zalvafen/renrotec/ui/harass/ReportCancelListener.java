/*
 * Cancel button of the remark dialog. It closes the fragment's current dialogFactory if it is
 * showing, saves no remark and leaves both lists unchanged.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ReportCancelListener implements View.OnClickListener {
    final ListItemActionListener parent;

    ReportCancelListener(ListItemActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if (parent.adapter.fragment.dialogFactory.isShowing()) {
            parent.adapter.fragment.dialogFactory.dismiss();
        }
    }
}
