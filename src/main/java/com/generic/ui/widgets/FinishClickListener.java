/*
 * Click listener that calls finish() on the BaseTabTitleBar2 it was constructed with, whatever
 * view was clicked.
 */
package com.generic.ui.widgets;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseTabTitleBar2 titleBar;

    FinishClickListener(BaseTabTitleBar2 titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        this.titleBar.finish();
    }
}
