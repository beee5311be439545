/*
 * Finishes the AntitheftMain activity when the view this listener is attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;

class AntitheftMainCloseListener implements View.OnClickListener {

    private final AntitheftMain main;

    AntitheftMainCloseListener(AntitheftMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.finish();
    }

}
