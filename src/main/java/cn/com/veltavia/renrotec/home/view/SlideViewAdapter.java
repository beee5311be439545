/*
 * Makes a ViewPager appear to loop over a few image views. It reports Integer.MAX_VALUE pages and
 * maps page i to image i % size, so with 4 images, page 9 shows image 1. With 2 or 3 images, the
 * same view can be needed by neighbouring pages, so removal is skipped and a failed add is
 * ignored.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class SlideViewAdapter extends PagerAdapter {
	final SlideView slideView;

	SlideViewAdapter(SlideView slideview) {
		slideView = slideview;
	}

	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		// With 2 or 3 images, a view being dropped may still be shown at another page, so it is
		// left attached.
		if (slideView.imageViews.size() != 2 && slideView.imageViews.size() != 3)
			viewgroup
					.removeView((View) slideView.imageViews.get(i
							% slideView.imageViews.size()));
	}

	public final int getCount() {
		return Integer.MAX_VALUE;
	}

	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		// With no images, there is no view to add and null is returned.
		if (slideView.imageViews.size() == 0)
			return null;
		ImageView imageview = slideView.imageViews.get(i
				% slideView.imageViews.size());
		// With 2 or 3 images, the view may already be attached for a neighbouring page, and adding
		// a view that has a parent throws, so that exception is swallowed.
		if (slideView.imageViews.size() != 3 && slideView.imageViews.size() != 2)
			viewgroup.addView(imageview, 0);
		else
			try {
				((ViewPager) viewgroup).addView(imageview, 0);
			} catch (Exception exception) {
			}
		return imageview;
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
