/*
 * Switches the activity's ViewPager to a fixed page index on click; the pager's change listener
 * then recolours the tabs and moves the underline.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    final ChargeProtectMainActivity activity;
    private int page;

    public TabClickListener(ChargeProtectMainActivity activity, int page){
        this.activity = activity;
        this.page = 0;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(page);
    }
}
