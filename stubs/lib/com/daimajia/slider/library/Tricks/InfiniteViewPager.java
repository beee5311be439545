// Stands in for the daimajia AndroidImageSlider library (its locally patched pager,
// com.daimajia.slider.library.Tricks.InfiniteViewPager): a ViewPager whose swiping can be banned.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class InfiniteViewPager extends ViewPager {
	private boolean banSlide;

	public InfiniteViewPager(Context context) {
		super(context);
	}

	/** With true the user can no longer swipe between pages. */
	public void setBanSlide(boolean ban) {
		banSlide = ban;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !banSlide && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !banSlide && super.onTouchEvent(ev);
	}
}
