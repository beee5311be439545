/*
 * Responds to a tap by switching the shared menu in MainActivity.sm to margin touch mode and then
 * calling fragment.callback.sliding().
 */
package cn.com.veltavia.renrotec.home.view;

import android.view.View;

import cn.com.veltavia.renrotec.activity.MainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

// ==================== Sliding menu toggle ====================
final class SlidingMenuToggleListener implements View.OnClickListener {
    private final HomeFragment fragment;
    SlidingMenuToggleListener(HomeFragment fragment) { this.fragment = fragment; }
    public void onClick(View v) {
        // With TOUCHMODE_MARGIN, the sliding menu responds to drags only from the screen edge.
        MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        fragment.callback.sliding();
    }
}
