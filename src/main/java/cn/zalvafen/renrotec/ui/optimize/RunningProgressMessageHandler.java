/*
 * Shows kill progress for the running apps screen. Code 2 stores the total count taken from the
 * item's progress field. Codes 3 and 5 update the cleaning dialog with a percentage, the current
 * app name and a count fraction, and code 5 then removes the dialog.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.Handler;
import android.os.Message;

import cn.com.veltavia.renrotec.R;

import renrotec.ProcessItem;

class RunningProgressMessageHandler implements Handler.Callback {

	final OptimizeAppRunningActivity activity;

	RunningProgressMessageHandler(OptimizeAppRunningActivity activity) {

		this.activity = activity;
	}

    /**
     * msg.obj's progress is the count cleaned so far. For example, 3 of 12 gives "3/12" and
     * 3*100/12 = 25. totalToClean must be set by code 2 first, since zero would divide by zero.
     */
    private void updateProgress(Message msg) {

		ProcessItem processResult = (ProcessItem) msg.obj;
		int cleanedProcesses = processResult.progress;
		String currentProcess = processResult.appName;
		String progressFraction = (new StringBuilder(String.valueOf(cleanedProcesses))).append("/").append(this.activity.totalToClean).toString();
		// Integer division rounds down: 1 of 3 gives 100 / 3 = 33.
		int progressValue = (cleanedProcesses * 100) / this.activity.totalToClean;

		String verbString = this.activity.getString(R.string.optimize_cleaning);
		this.activity.progressDialog.setProgress(progressValue, (new StringBuilder(String.valueOf(verbString))).append("\"").append(currentProcess).append("\"").toString(), progressFraction);
    }

    @Override
    public boolean handleMessage(Message msg) {

    	switch (msg.what) {

    		case 2:
    			ProcessItem processResult1 = (ProcessItem) msg.obj;
    			// Stored on the activity, so updateProgress can divide by it on later messages.
    			this.activity.totalToClean = processResult1.progress;
                break;

    		case 3:
    			updateProgress(msg);
    			break;

    		case 5:
    			updateProgress(msg);
    			// Code 5 is the final step, so the dialog closes right after its last update.
    			this.activity.removeDialog(OptimizeAppRunningActivity.DIALOG_CLEANING);
    			break;
    	}

    	return false;
    }
}
