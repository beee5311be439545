/*
 * Closes the recover screen by finishing HarassRecoverPart, leaving the selection and stored
 * messages untouched.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//返回按钮点击监听器
class RecoverBackListener implements View.OnClickListener {
    final HarassRecoverPart owner;

    RecoverBackListener(HarassRecoverPart harassRecoverPart) {
        this.owner=harassRecoverPart;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
