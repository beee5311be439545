/*
 * Drives a ProgressBarView by message: what 2 raises progress by one per message up to
 * maxProgress; what 1 checks a target step.
 */
package com.generic.ui.widgets;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final ProgressBarView progressBar;

    ProgressHandler(ProgressBarView progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        int progress;
        switch (msg.what) {
            // Fires the callback when step equals current progress, without clearing it.
            case 1:
                progress = progressBar.getProgress();
                if (progressBar.step == progress && progressBar.callback != null) {
                    progressBar.callback.onComplete();
                    return;
                }
                return;
            case 2:
                if (progressBar.progress < progressBar.maxProgress) {
                    progressBar.setProgress(progressBar.progress + 1);
                    // Repeats every 2 ms: from progress 97 with max 100, three more steps reach
                    // 100.
                    progressBar.handler.sendEmptyMessageDelayed(2, 2);
                    return;
                } else if (progressBar.callback != null) {
                    progressBar.callback.onComplete();
                    // Cleared so later what-2 messages at the maximum fire nothing.
                    progressBar.callback = null;
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
