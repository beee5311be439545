/*
 * Process-kill listener that OptimizeClickListener passes to killProcesses. The start and progress
 * callbacks are ignored. On completion the storage table is redrawn with the activity's current
 * score, so it includes any points added since the call.
 */
package cn.zalvafen.renrotec.ui.censor;

import renrotec.OptimizeParameters;
import renrotec.OptimizeProgressListener;

public class CensorProgressListener implements OptimizeProgressListener {
    final PhoneCensorActivity activity;

    public CensorProgressListener(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptimizing() {
    }

    @Override
    public void clearProgress(long cleanProgress) {
    }

    @Override
    public void onOptimizeComplete(OptimizeParameters preParameter) {
        this.activity.storageTable.setPercent(this.activity.score);
    }
}
