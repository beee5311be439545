/*
 * PagerAdapter for SlideShowView that serves the view's prebuilt ImageViews by position. Each time
 * a page is instantiated it asks the shared ImageLoader to load that ImageView's image from the
 * URL stored in its tag, and it uses the ImageView itself as the page key.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/**
 * adapter
 * 
 */
final class SlideShowAdapter extends PagerAdapter {

	final SlideShowView view;

	private SlideShowAdapter(SlideShowView view) {
		super();
		this.view = view;
	}

	SlideShowAdapter(SlideShowView view, byte unused) {
		this(view);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(view.imageViews.get(position));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		// The page count follows imageViews directly, so pages exist only after
		// SlideShowView.initUI has filled that list.
		return view.imageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView imageView = view.imageViews.get(position);
		// The tag holds the image URL set in initUI. Appending "" turns it into a String, giving
		// "null" when no tag is set. The load is requested again each time the page is recreated.
		view.imageLoader.displayImage(imageView.getTag() + "", imageView);
		((ViewPager) container).addView(view.imageViews.get(position));
		return view.imageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so the pager restores no adapter state after recreation.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}
