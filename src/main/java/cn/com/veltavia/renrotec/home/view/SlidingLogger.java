/*
 * SlidingListener that writes an info line to the Android log each time sliding() fires.
 */
package cn.com.veltavia.renrotec.home.view;

import android.util.Log;

/**
 * Listener实现
 * 
 */
public final class SlidingLogger implements SlidingListener {

	final HomeFragment fragment;

	/**
	 * The HomeFragment is only stored; sliding() does not read it.
	 */
	public SlidingLogger(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void sliding() {
		Log.i("MainHomeFragment", "toggle....");
	}

}
