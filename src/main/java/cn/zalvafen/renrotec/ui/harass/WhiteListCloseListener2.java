/*
 * Click listener that finishes the HarassWhiteListActivity it holds on any click, which closes the
 * white list page.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

/**
 * 关闭白名单页面
 */
class WhiteListCloseListener2 implements View.OnClickListener {
    final HarassWhiteListActivity activity;

    WhiteListCloseListener2(HarassWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
