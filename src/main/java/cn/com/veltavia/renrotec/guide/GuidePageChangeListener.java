/*
 * Keeps GuideDialog.currentPage in step with the page the ViewPager settles on, so the touch
 * listener can tell when the last guide page is showing; scroll events are ignored.
 */
package cn.com.veltavia.renrotec.guide;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideDialog guideDialog;

    GuidePageChangeListener(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        guideDialog.currentPage = position;
    }
}
