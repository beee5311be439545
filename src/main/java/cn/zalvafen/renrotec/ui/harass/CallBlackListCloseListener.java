/*
 * Click listener that finishes the HarassCallBlackListActivity passed to its constructor on any
 * click, which closes the call black list page.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class CallBlackListCloseListener implements View.OnClickListener {
    final HarassCallBlackListActivity activity;

    CallBlackListCloseListener(HarassCallBlackListActivity callBlackListActivity) {
        activity = callBlackListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
