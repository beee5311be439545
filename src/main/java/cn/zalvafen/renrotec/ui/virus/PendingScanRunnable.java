package cn.zalvafen.renrotec.ui.virus;

import renrotec.ActivityStack;

class PendingScanRunnable implements Runnable {
	final ScanFinishedActivity activity;
	private final ActivityStack scanResult;

	PendingScanRunnable(ScanFinishedActivity activity, ActivityStack scanResult) {
		this.activity = activity;
		this.scanResult = scanResult;
	}

	@Override
	public void run() {
		if (this.scanResult.activities.size() > 0) {

			this.scanResult.finishAll();

		}

	}
}
