/*
 * Receives cleaning progress and forwards each event to the activity as a posted runnable, so the
 * view updates happen on the UI thread whichever thread reports the event.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import cn.zalvafen.renrotec.module.rubbish.CleanProgressListener;

class CleanListener implements CleanProgressListener {
    final RubbishClearMainActivity activity;

    CleanListener(RubbishClearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleanFinished() {
        activity.runOnUiThread(new CleanDoneRunnable(this));
    }

    @Override
    public void onBytesCleaned(long size) {
        activity.runOnUiThread(new CleanSizeRunnable(this, size));
    }
}
