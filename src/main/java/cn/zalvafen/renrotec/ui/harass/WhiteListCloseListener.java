/*
 * Click listener that finishes the white-list activity it was given, which closes that screen.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class WhiteListCloseListener implements View.OnClickListener {
    final HarassCallWhiteListActivity activity;

    WhiteListCloseListener(HarassCallWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
