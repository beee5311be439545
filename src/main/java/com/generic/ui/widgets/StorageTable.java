/*
 * Wraps one StorageRingView with fixed images, a text resource and dp-based sizes, and maps an int
 * percentage onto it.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.StorageRingView;

public class StorageTable extends LinearLayout {
    private StorageRingView ringView;

    public StorageTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Ring size 42 dp and padding 41 dp are rounded to pixels: at density 3.0, 126.5 gives 126
        // and 123.5 gives 123.
        int ringSize = (int) (42f * context.getResources().getDisplayMetrics().density + 0.5f);
        int padding = (int) (41f * context.getResources().getDisplayMetrics().density + 0.5f);
        ringView = new StorageRingView(context);
        ringView.setRes(R.drawable.te_phone_storage_bg, R.drawable.te_phone_storage_ring, R.string.home_mobile_medical_score, ringSize, padding, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(ringView, layoutParams);
    }

    public void setPercent(int percent) {
        // Only positive values pass through with true; zero or negative input becomes -1 with
        // false.
        if (percent > 0)
            ringView.setPercent(percent, true);
        else
            ringView.setPercent(-1, false);
    }
}
