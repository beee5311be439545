/*
 * Scheduled step of the SlideShowView carousel: it advances the shared index with wraparound and
 * then asks the view's handler to show that page on the handler's thread.
 */
package cn.com.veltavia.renrotec.home.view;

/**
 * task
 *
 */
final class AutoScrollTask implements Runnable {

	final SlideShowView view;

	private AutoScrollTask(SlideShowView view) {
		this.view = view;
	}

	AutoScrollTask(SlideShowView view, byte unused) {
		this(view);
	}
	
	@Override
	public final void run() {

		synchronized (view.viewPager) {
			// With three images, index 2 becomes (2 + 1) % 3 = 0, so it wraps to the first image.
			// imageViews must not be empty, because a modulo by zero throws.
			view.currentIndex = (view.currentIndex + 1) % view.imageViews.size();
			view.handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
		}
	}
}
