/*
 * Dialog that pages through a set of guide layouts in a ViewPager, styled with the guide_dialog
 * theme. The adapter is created in the constructor so setPageLayouts can fill it before show()
 * runs onCreate and attaches it. The page-change listener updates currentPage, and the touch
 * listener reads it to close the dialog on the last page.
 */
package cn.com.veltavia.renrotec.guide;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.com.veltavia.renrotec.R;

public final class GuideDialog extends Dialog {
    private Context context;

    int currentPage = 0;
    private ViewPager viewPager;
    GuidePagerAdapter adapter;

    public GuideDialog(Context context) {
        super(context, R.style.guide_dialog);
        this.context = context;
        this.adapter = new GuidePagerAdapter(context);
    }

    public final void setPageLayouts(int[] layouts) {
        this.adapter.setLayouts(layouts);
    }

    @Override
    protected final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.setContentView(R.layout.guide_dialog_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.setOnTouchListener(new GuidePagerTouchListener(this));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
