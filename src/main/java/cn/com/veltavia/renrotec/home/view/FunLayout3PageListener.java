/*
 * Keeps the FunLayout3 page dots and the sliding menu's touch mode in step with its ViewPager.
 * When a page is selected, the dot at that index is focused and the others are blurred. Page 0
 * lets the menu be swiped open from anywhere, and other pages block it. When a drag starts, the
 * current page decides the mode again.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.ViewPager;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class FunLayout3PageListener implements ViewPager.OnPageChangeListener {
	final FunLayout3 funLayout3;
	FunLayout3PageListener(FunLayout3 funlayout3) {
		funLayout3 = funlayout3;
	}
	public final void onPageScrollStateChanged(int i) {
		switch (i) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			// During a drag, only page 1 blocks the menu. Any other current page, including page 2
			// of a longer pager, allows full-screen menu swipes.
			if (funLayout3.viewPager.getCurrentItem() == 1)
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			else
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		}
	}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		// The loop assumes dotViews has one dot per page, so index i of the selected page is also
		// a valid dot index.
		for (int j = 0; j < funLayout3.dotViews.size(); j++)
			if (j == i)
				funLayout3.dotViews.get(i)
						.setBackgroundResource(R.drawable.dot_focus_new);
			else
				funLayout3.dotViews.get(j)
						.setBackgroundResource(R.drawable.dot_blur_new);

		if (i == 0)
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		else
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}

}
