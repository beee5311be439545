/*
 * Keeps the tab strip in step with the ViewPager. When a page is selected, it colours that tab
 * black, greys the other, and slides the underline between 0 and the activity's offset over 300
 * ms. offset stays 0 until initBottomLine has run.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public int selectedPage;
    final ChargeProtectMainActivity activity;


    public PageChangeListener(ChargeProtectMainActivity activity) {
        this.activity = activity;
        this.selectedPage = 0;
    }

    @Override
    public void onPageSelected(int i) {
        TranslateAnimation translateAnimation = null;
        switch (i) {
            case 0:
                // Page 0 moves the line from offset back to 0. Page 1 moves it from 0 to offset,
                // for example 0 to 540 on a 1080-pixel screen.
                translateAnimation = new TranslateAnimation(activity.offset, 0, 0, 0);
                activity.chargeProtectTab.setTextColor(Color.BLACK);
                activity.saveElectricityTab.setTextColor(Color.parseColor("#747474"));
                break;

            case 1:
                translateAnimation = new TranslateAnimation(0, activity.offset, 0, 0);
                activity.chargeProtectTab.setTextColor(Color.parseColor("#747474"));
                activity.saveElectricityTab.setTextColor(Color.BLACK);
                break;
        }
        selectedPage = i;
        // Fill-after holds the line at its end position; without it the view snaps back when the
        // animation ends.
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);
        translateAnimation.setDuration(300);
        activity.bottomLine.startAnimation(translateAnimation);
    }

    @Override
    public void onPageScrolled(int i,
                               float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
