/*
 * Main-thread side of the SlideShowView auto-scroll: it moves the pager to whatever index
 * AutoScrollTask last stored in the view.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Handler;
import android.os.Message;

/**
 * handler
 * 
 */
final class SlideShowHandler extends Handler {

	final SlideShowView view;

	/**
	 * The no-arg Handler constructor binds to the constructing thread's Looper, so
	 * AutoScrollTask's messages from the scheduler thread are handled back on that thread.
	 */
	SlideShowHandler(SlideShowView view) {
		super();
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The message carries no data; the target page is read from view.currentIndex at handling
		// time.
		super.handleMessage(msg);
		// 显示图片
		view.viewPager.setCurrentItem(view.currentIndex);// 切换当前显示的图片
	}
}
