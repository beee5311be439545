/*
 * Finishes the AntitheftControl activity when the view this listener is attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;

class CloseControlListener implements View.OnClickListener {

    private final AntitheftControl control;

    CloseControlListener(AntitheftControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.finish();
    }

}
