/*
 * Keeps HomeActivity's two-page indicator in step with its ViewPager. Selecting page 0 or 1 swaps
 * which indicator image shows the pressed drawable. It also builds a 300 ms accelerating
 * horizontal translation between 0 and indicatorOffset. Scroll callbacks are ignored.
 */
package cn.zalvafen.renrotec.ui;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.com.veltavia.renrotec.R;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

	final HomeActivity activity;

	public PageIndicatorListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// Only pages 0 and 1 are expected; for any other index animation stays null, and the calls
		// after the switch throw NullPointerException.
		Animation animation = null;
		switch (index) {
		case 0:
			// Page 0 slides back from indicatorOffset to 0, and page 1 slides from 0 to it.
			animation = new TranslateAnimation(activity.indicatorOffset, 0.0F, 0.0F, 0.0F);
			activity.imageFirst.setImageResource(R.drawable.te_page_indicator_press);
			activity.imageSecond.setImageResource(R.drawable.te_page_indicator_unpress);
			break;

		case 1:
			animation = new TranslateAnimation(0.0F, activity.indicatorOffset, 0.0F, 0.0F);
			activity.imageFirst.setImageResource(R.drawable.te_page_indicator_unpress);
			activity.imageSecond.setImageResource(R.drawable.te_page_indicator_press);
			break;
		}
		animation.setFillAfter(true);
		animation.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);
		animation.setDuration(300);
	}
}
