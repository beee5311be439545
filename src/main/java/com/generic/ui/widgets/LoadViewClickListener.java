/*
 * On each click, calls onComplete on the held AsynLoadView's refreshCallback, so that field must
 * be set first.
 */
package com.generic.ui.widgets;

import android.view.View;

class LoadViewClickListener implements View.OnClickListener {
    final AsynLoadView loadView;

    LoadViewClickListener(AsynLoadView loadView) {
        this.loadView = loadView;
    }

    @Override
    public void onClick(View view) {
        this.loadView.refreshCallback.onComplete();
    }
}
