/*
 * Keeps FunLayout's page dots and the sliding menu's touch mode in step with its ViewPager. When a
 * page is selected, the dot at that index is highlighted and page 0 alone enables full-screen menu
 * swipes. The menu mode is also recomputed at the start of both a drag and a settle.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.ViewPager;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class FunLayoutPageListener implements ViewPager.OnPageChangeListener {
	final FunLayout funLayout;
	FunLayoutPageListener(FunLayout funlayout) {
		funLayout = funlayout;
	}
	public final void onPageScrollStateChanged(int i) {
		switch (i) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			// While dragging, page 1 blocks menu swipes, and every other current page allows them.
			if (funLayout.viewPager.getCurrentItem() == 1)
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			else
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		// Settling uses the same page-1 rule as dragging. This means that once a fling lands, the
		// mode already matches the current item before onPageSelected runs its own page-0 rule.
		case ViewPager.SCROLL_STATE_SETTLING:
			if (funLayout.viewPager.getCurrentItem() == 1)
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			else
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		}
	}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		// The selected dot is fetched with i and not j. The two are equal in that branch, so each
		// dot gets exactly one background.
		for (int j = 0; j < funLayout.dotViews.size(); j++)
			if (j == i)
				funLayout.dotViews.get(i)
						.setBackgroundResource(R.drawable.dot_focus_new);
			else
				funLayout.dotViews.get(j)
						.setBackgroundResource(R.drawable.dot_blur_new);

		if (i == 0)
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		else
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}

}
