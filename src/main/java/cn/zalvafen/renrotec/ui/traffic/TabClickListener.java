/*
 * Switches the activity's ViewPager to the page index fixed at construction.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    final TrafficActivityForAll activity;
    /**
     * Page index this tab selects.
     */
    private int page = 0;

    public TabClickListener(TrafficActivityForAll activity, int currentPage) {
        this.activity = activity;
        this.page = currentPage;
    }

    public void onClick(View v) {
        this.activity.viewPager.setCurrentItem(this.page);
    }
}
