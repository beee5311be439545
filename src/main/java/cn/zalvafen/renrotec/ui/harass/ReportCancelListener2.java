/*
 * Closes the remark dialog that ReportItemClickListener stored on the activity, reaching it
 * through owner.owner; nothing is saved.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//标记对话框中的取消按钮的点击监听器
class ReportCancelListener2 implements View.OnClickListener {
    final ReportItemClickListener owner;

    ReportCancelListener2(ReportItemClickListener reportItemClickListener) {
        this.owner=reportItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The isShowing check makes a repeated tap harmless.
        if (owner.owner.dialog.isShowing()) {
            owner.owner.dialog.dismiss();
        }
    }
}
