/*
 * Finishes the login activity when the view this listener is attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;

class AntitheftLoginCloseListener implements View.OnClickListener {

    private final AntitheftLoginActivity activity;

    AntitheftLoginCloseListener(AntitheftLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
