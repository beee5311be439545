/*
 * Keeps HarassActivity's tab bar in step with its ViewPager. On each page selection it recolors
 * the sms and call tab labels, slides the bottomLine indicator between the two halves of the
 * screen, resets the SecurityApplication sms and call counters, and writes the chosen tab id into
 * the static HarassActivity.currentTab. The slide, recolor and counter reset happen only when the
 * page moves between 0 and 1, which is judged by activity.currentPosition before this method
 * overwrites it.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.zalvafen.renrotec.SecurityApplication;

public class HarassPageChangeListener implements ViewPager.OnPageChangeListener {
    final HarassActivity activity;

    public HarassPageChangeListener(HarassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                // The check is against the previous page, so selecting page 0 while already on it
                // only sets currentTab.
                if (activity.currentPosition == 1) {
                    SecurityApplication.callCount = 0;
                    SecurityApplication.smsCount = 0;
                    // Moves the line from x = halfScreenWidth back to 0; with halfScreenWidth 540
                    // it slides 540 px to the left.
                    animation = new TranslateAnimation(activity.halfScreenWidth,
                            0.0F, 0.0F, 0.0F);
                    // Black marks the active tab.
                    activity.smsTab.setTextColor(Color.BLACK);
                    // The inactive tab gets the grey value; the two cases swap which label is
                    // black.
                    activity.callTab.setTextColor(Color.parseColor("#747474"));
                }
                HarassActivity.currentTab = cn.com.veltavia.renrotec.R.id.sms;
                break;
            case 1:
                if (activity.currentPosition == 0) {
                    SecurityApplication.callCount = 0;
                    SecurityApplication.smsCount = 0;
                    animation = new TranslateAnimation(0.0F, activity.halfScreenWidth,
                            0.0F, 0.0F);
                    activity.smsTab.setTextColor(Color.parseColor("#747474"));
                    activity.callTab.setTextColor(Color.BLACK);
                }
                HarassActivity.currentTab = cn.com.veltavia.renrotec.R.id.call;
                break;
            default:
                break;
        }
        // Must come after the switch, which reads the old position to pick the slide direction.
        activity.currentPosition = position;
        // Positions other than 0 and 1, and reselecting the same page, leave animation null, so
        // the line does not move.
        if (animation != null) {
            // Without fill-after the line would jump back to its layout position once the 300 ms
            // animation ends.
            animation.setFillAfter(true);
            animation.setInterpolator(activity, android.R.anim.accelerate_decelerate_interpolator);
            animation.setDuration(300L);
            activity.bottomLine.startAnimation(animation);
        }
    }
}
