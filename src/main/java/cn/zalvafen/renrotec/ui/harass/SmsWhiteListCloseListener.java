/*
 * Click listener that finishes the HarassSmsWhiteListActivity it holds on any click, which closes
 * the message white list page.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

/**
 * 关闭短信白名单页面
 */
class SmsWhiteListCloseListener implements View.OnClickListener {
    final HarassSmsWhiteListActivity activity;

    SmsWhiteListCloseListener(HarassSmsWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
