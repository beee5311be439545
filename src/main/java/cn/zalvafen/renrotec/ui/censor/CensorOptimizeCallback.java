/*
 * Cache-clean callback that OptimizeClickListener passes to cleanCache. onDone ignores completion,
 * and each result only redraws the storage table with the activity's current score.
 */
package cn.zalvafen.renrotec.ui.censor;

import renrotec.OptimizeParameters;
import renrotec.OptimizeRemoveListener;

public class CensorOptimizeCallback implements OptimizeRemoveListener {
    final PhoneCensorActivity activity;

    public CensorOptimizeCallback(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onResult(OptimizeParameters removeParameters) {
        this.activity.storageTable.setPercent(this.activity.score);
    }
}
