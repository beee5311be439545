/*
 * Feeds FunLayout's FuncView pages to a ViewPager through the older View-based PagerAdapter
 * callbacks. Each page is added when the pager asks for it and removed by index when it is
 * dropped. No pager state is saved or restored.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class FunLayoutPagerAdapter extends PagerAdapter {
	final FunLayout funLayout;
	FunLayoutPagerAdapter(FunLayout funlayout) {
		funLayout = funlayout;
	}

	public final void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView(funLayout.pageViews.get(i));
	}

	/**
	 * Nothing needs to happen after a batch of page changes, because the views are added and
	 * removed directly in instantiateItem and destroyItem.
	 */
	public final void finishUpdate(View view) {
	}

	public final int getCount() {
		return funLayout.pageViews.size();
	}

	public final Object instantiateItem(View view, int i) {
		FuncView funcview = funLayout.pageViews.get(i);
		((ViewPager) view).addView(funcview);
		// The FuncView itself is the key object, so isViewFromObject works by identity.
		return funcview;
	}

	public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
	}

	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	public final Parcelable saveState() {
		// Returning null tells the pager there is no adapter state to keep across configuration
		// changes.
		return null;
	}

	public final void startUpdate(View view) {
	}

}
