/*
 * Slides the tab underline and swaps the tab text colours when the pager lands on a page.
 * lastPosition remembers the previous page, so the underline moves from 0 to tabOffset on the way
 * to page 1 and back on the way to page 0; with tabOffset 540, a move to page 0 translates from x
 * 540 to x 0.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final SoftManagersActivity activity;
	private int lastPosition;

	public TabPageChangeListener(SoftManagersActivity activity) {
		this.activity = activity;
		lastPosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		Animation animation = null;
		switch (index) {
		case 0:
			if (lastPosition == 1) {
				animation = new TranslateAnimation(activity.tabOffset, 0, 0, 0);
				activity.softAppTab.setTextColor(Color.BLACK);
				activity.softApkTab.setTextColor(Color.parseColor("#747474"));
			}
		case 1:
			if (lastPosition == 0) {
				animation = new TranslateAnimation(0, activity.tabOffset, 0, 0);
				activity.softAppTab.setTextColor(Color.parseColor("#747474"));
				activity.softApkTab.setTextColor(Color.BLACK);
			}
		}
		// The case checks above compare against the previous page, so lastPosition is updated only
		// after them.
		lastPosition = index;
		// setFillAfter keeps the line at its end position once the 300 ms animation ends, because
		// a TranslateAnimation does not move the view's layout position.
		animation.setFillAfter(true);
		animation.setInterpolator(activity.getApplicationContext(),
				android.R.anim.accelerate_interpolator);
		animation.setDuration(300);
		activity.bottomLine.startAnimation(animation);
	}
}
