/*
 * Page-change listener for SlideShowView. It fakes wraparound swiping, keeps currentIndex and the
 * dot indicators in step with the selected page, and restricts the shared sliding menu while pages
 * after the first are scrolling. The settling flag records whether the last scroll ended under the
 * pager's own animation or was a plain drag that went nowhere.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * page listener
 * 
 */
final class SlideShowPageListener implements ViewPager.OnPageChangeListener {

	/**
	 * Owning slideshow, whose viewPager, dots and currentIndex this listener reads and writes.
	 */
	final SlideShowView view;

	// 是否处于自动切换中
	boolean settling;

	private SlideShowPageListener(SlideShowView view) {
		this.view = view;
		// Starts false so that an idle state before any scroll still allows the wraparound jumps.
		this.settling = false;
	}

	SlideShowPageListener(SlideShowView view, byte unused) {
		this(view);
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {

		// arg0 ==1的时辰默示正在滑动 arg0==2的时辰默示滑动完毕了 arg0==0的时辰默示什么都没做
		switch (arg0) {
		case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
			// A new drag clears the flag; it stays false if the drag ends without the pager
			// animating to another page.
			settling = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
			settling = true;
			break;
		case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕

			// 当前为最后一张，此时从右向左滑，则切换到第一张
			if (view.viewPager.getCurrentItem() == view.viewPager.getAdapter().getCount() - 1 && !this.settling) {
				view.viewPager.setCurrentItem(0);
			}
			// 当前为第一张，此时从左向右滑，则切换到最后一张
			else if (view.viewPager.getCurrentItem() == 0 && !this.settling) {
				view.viewPager.setCurrentItem(view.viewPager.getAdapter().getCount() - 1);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * arg0 is the leftmost visible page. While page 0 is involved the menu can still be pulled
	 * from the screen edge; on later pages menu swiping is disabled so the drag stays with the
	 * pager.
	 */
	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
		// 屏蔽子viewpager滑动时，滑出SliderMenu
		if (arg0 == 0) {
			// 触摸屏幕边缘滑动
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			// 禁止滑动 按下时，滑出SliderMenu
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}

	@Override
	public final void onPageSelected(int arg0) {
		// Storing the selection lets AutoScrollTask continue from a page the user swiped to, not
		// from its own last value.
		view.currentIndex = arg0;
		// 更新小圆点
		for (int i = 0; i < view.dots.size(); i++) {
			// Exactly one dot gets the focus drawable. This assumes dots and pages have the same
			// count, which initUI ensures by adding one dot per image.
			if (i == arg0) {
				view.dots.get(arg0).setBackgroundResource(R.drawable.dot_focus_new);
			} else {
				view.dots.get(i).setBackgroundResource(R.drawable.dot_blur_new);
			}
		}
	}
}
