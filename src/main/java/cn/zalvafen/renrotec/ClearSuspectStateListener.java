/*
 * Resets the shared suspect-SMS state in SecurityApplication when its callback runs: both counters
 * go to zero and the message and number collections are emptied.
 */
package cn.zalvafen.renrotec;

import renrotec.SystemDialogListener;

class ClearSuspectStateListener implements SystemDialogListener {
	
	final SuspectSmsDialog dialog;

	ClearSuspectStateListener(SuspectSmsDialog suspectSmsDialog) {
		this.dialog = suspectSmsDialog;
	}

	@Override
	public void onSystemDialogClosed() {
		SecurityApplication.count = 0;
		SecurityApplication.clickNextSms = 0;
		SecurityApplication.suspectedSms.clear();
		SecurityApplication.suspectNumbers.clear();
	}
}
