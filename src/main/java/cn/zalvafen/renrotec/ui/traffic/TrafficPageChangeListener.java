/*
 * Moves the tab underline when the ViewPager's selected page changes. The underline slides by half
 * the screen width between the two tabs over 300 ms, and the selected tab's text turns white while
 * the other turns grey. Scroll callbacks are ignored, and nothing happens while
 * TrafficMainFragment.suppressPageChange is true.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TrafficPageChangeListener implements ViewPager.OnPageChangeListener {
    final TrafficActivityForAll activity;

    public TrafficPageChangeListener(TrafficActivityForAll activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Stays null unless the selection arrives from the other tab.
        Animation slideAnimation = null;
        if (!TrafficMainFragment.suppressPageChange) {
            switch (position) {
                case 0:
                    // The animation is built only when arriving from the other tab.
                    if (this.activity.currentPage == 1) {
                        // Slides from the right half back to the left, where page 0's tab sits.
                        slideAnimation = new TranslateAnimation(this.activity.halfScreenWidth, 0.0f, 0.0f, 0.0f);
                        this.activity.monitorTab.setTextColor(Color.WHITE);
                        this.activity.netManagerTab.setTextColor(Color.parseColor("#cccacb"));
                        break;
                    }
                    break;
                case 1:
                    if (this.activity.currentPage == 0) {
                        // Slides from the left half to the right, under page 1's tab.
                        slideAnimation = new TranslateAnimation(0.0f, this.activity.halfScreenWidth, 0.0f, 0.0f);
                        this.activity.monitorTab.setTextColor(Color.parseColor("#cccacb"));
                        this.activity.netManagerTab.setTextColor(Color.WHITE);
                        break;
                    }
                    break;
            }
            // Stored before the animation starts, so the next selection compares against this
            // page.
            this.activity.currentPage = position;
            // fillAfter keeps the underline at the end position once the animation finishes.
            slideAnimation.setFillAfter(true);
            slideAnimation.setInterpolator(this.activity.getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);
            slideAnimation.setDuration(300);
            this.activity.bottomLine.startAnimation(slideAnimation);
        }
    }
}
