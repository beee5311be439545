/*
 * Main-thread receiver for AutoPlayTask's timer messages; each one moves SlideView's pager one
 * page forward.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Handler;
import android.os.Message;

/**
 * Handler
 * 
 */
final class SlideViewHandler extends Handler {

	final SlideView view;

	SlideViewHandler(SlideView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any message advances one page. SlideView.onPageSelected reduces the new position modulo
		// the image count, so dots and currentIndex stay in range.
		view.viewPager.setCurrentItem(view.viewPager.getCurrentItem() + 1);
	}
}
