/*
 * Close button of SoftUseTreatyActivity; it only finishes that activity and stores nothing.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

class TreatyCloseListener implements android.view.View.OnClickListener {
    final SoftUseTreatyActivity owner;

    TreatyCloseListener(SoftUseTreatyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
