/*
 * Serves FunLayout4's prebuilt page views to a ViewPager by index. It adds a view when the pager
 * needs that page and removes the same view when the page leaves the pager's window.
 */
package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class FunLayout4PagerAdapter extends PagerAdapter {
	final FunLayout4 funLayout4;
	FunLayout4PagerAdapter(FunLayout4 funlayout4) {
		funLayout4 = funlayout4;
	}

	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		View view = funLayout4.pages.get(i);
		((ViewPager) viewgroup).removeView(view);
	}

	public final int getCount() {
		return funLayout4.pages.size();
	}

	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		View view = funLayout4.pages.get(i);
		((ViewPager) viewgroup).addView(view);
		// The returned view is the key object, and isViewFromObject matches it by identity.
		return view;
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

}
