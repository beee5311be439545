/*
 * Keeps the cursor and tab colours in step with the selected page: the selected tab turns white
 * and the other uses the title-bar colour.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.com.veltavia.renrotec.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final CloudReportFrament report;
	
	int cursorStep;
	
	PageChangeListener(CloudReportFrament report) {
		this.report = report;
		// Computed once, so offset and cursorWidth must already be set. With offset 360 and width
		// 120, each page step is 480 pixels.
		cursorStep = report.offset + report.cursorWidth;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	
	@Override
	public void onPageSelected(int position) {
		
		// Slides from the old page's step to the new one's, for example 0 to 480 when moving from
		// week to month; the matrix offset applies on top.
		Animation animation = new TranslateAnimation(
				cursorStep * report.currentPage, 
				cursorStep * position, 
				0, 0);
		
		report.currentPage = position;
		
		// An animation does not move the view itself, so fill-after keeps the cursor drawn at the
		// new page after the 300 ms slide.
		animation.setFillAfter(true);
		animation.setDuration(300);
		report.cursor.startAnimation(animation);
		
		switch (position) {
		case 0: 
			report.weekTab.setTextColor(report.getResources().getColor(R.color.white));
			report.monthTab.setTextColor(report.getResources().getColor(R.color.Titlebar_bg2_testcolor));
			break;
		case 1:
			report.weekTab.setTextColor(report.getResources().getColor(R.color.Titlebar_bg2_testcolor));
			report.monthTab.setTextColor(report.getResources().getColor(R.color.white));
			break;
		}
	}

}
