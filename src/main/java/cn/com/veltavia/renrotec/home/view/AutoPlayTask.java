/*
 * Background loop for SlideView that posts a page-advance message to the view's handler every five
 * seconds while view.autoPlay is true.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.SystemClock;

/**
 * 自动播放
 * 
 */
final class AutoPlayTask implements Runnable {
	
	final SlideView view;
	
	AutoPlayTask(SlideView view){
		this.view = view;
	}
	
	@Override
	public void run() {

		// autoPlay is checked before each sleep, so after it is cleared one more message can still
		// be sent at the end of the current wait.
		while (view.autoPlay) {
			SystemClock.sleep(5 * 1000);
			view.handler.sendEmptyMessage(0);
		}
	}
}
