/*
 * When run, sets the application-wide SecurityApplication.hasRoot flag to false.
 */
package cn.zalvafen.renrotec.ui;

import cn.zalvafen.renrotec.SecurityApplication;

class RootResetRunnable implements Runnable {

	final HomeActivity activity;

	RootResetRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SecurityApplication.hasRoot = false;
	}

}
