/*
 * Click handler that closes the MainSetting screen and does nothing else.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    FinishOnClickListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
