/*
 * Handles only message code 1 for the app cache screen, starting the installed-package load with
 * the activity itself as the load listener; every other code is ignored.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.Handler;
import android.os.Message;

import renrotec.ProcessListLoadListener;

class CacheClearMessageHandler implements Handler.Callback {

	final OptimizeAppCacheClearActivity activity;

	CacheClearMessageHandler(OptimizeAppCacheClearActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

			case 1:
				this.activity.cleaner.loadInstalledPackages((ProcessListLoadListener) this.activity);
				break;
		}

		return false;
	}
}
