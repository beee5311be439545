/*
 * A ViewPager whose swiping can be switched off. When isScrollable is false, touch events are not
 * intercepted or handled, so the pages stay put.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
	/**
	 * Defaults to false, so paging by touch stays disabled until setScrollable(true) is called.
	 */
	private boolean isScrollable;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollable() {
		return isScrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves the touch to child views instead of the pager.
		if (!isScrollable) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isScrollable) {
			return false;
		}
		return super.onTouchEvent(event);
	}

	public void setScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}
}
