/*
 * Reports one scanned package to the activity. Only an entry whose state is 3 is kept: it joins
 * installedEntries, its md5 joins packageNames, and virusCount, which the click listeners compare
 * with repairedCount, rises by one. Every entry's label is shown as the current scan target.
 */
package cn.zalvafen.renrotec.ui.censor;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

class AddScannedEntryRunnable implements Runnable {
    final PhoneCensorActivity activity;
    private final InstallAPKEntry entry;

    AddScannedEntryRunnable(PhoneCensorActivity activity, InstallAPKEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (this.entry.state == 3) {
            this.activity.installedEntries.add(this.entry);
            this.activity.packageNames.add(this.entry.md5);
            this.activity.virusCount = this.activity.virusCount + 1;
        }
        this.activity.infoText.setText(this.activity.getString(R.string.scanNow) + this.entry.label);
    }
}
