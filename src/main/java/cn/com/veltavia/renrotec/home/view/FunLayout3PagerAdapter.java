/*
 * Serves FunLayout3's prebuilt page views to a ViewPager by index. It adds a view when the pager
 * asks for that page and removes the same view when the page is dropped, so no views are created
 * here.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class FunLayout3PagerAdapter extends PagerAdapter {
	final FunLayout3 funLayout3;
	FunLayout3PagerAdapter(FunLayout3 funlayout3) {
		funLayout3 = funlayout3;
	}

	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		View view = funLayout3.pageViews.get(i);
		((ViewPager) viewgroup).removeView(view);
	}

	public final int getCount() {
		return funLayout3.pageViews.size();
	}

	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		View view = funLayout3.pageViews.get(i);
		((ViewPager) viewgroup).addView(view);
		// The view itself is the key object, which is what isViewFromObject compares by identity.
		return view;
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

}
