/*
 * Handles a tap on one row of the optimize list once scanning has finished. The row's AppInfo2
 * flag selects the action: flags 1, 2, 3, 8 and 9 switch on a setting that is still off, award
 * points and mark the row opened; flags 4 and 5 open another screen for a result; flag 7
 * uninstalls the recorded entries; flag 6 and any other value do nothing. Each path changes fields
 * shared with PhoneCensorActivity and OptimizeClickListener, such as score, optimizedCount and
 * totalCount. It then has the activity refresh its status text, storage table and list height.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.ui.optimize.OptimizeAppCacheClearActivity;
import cn.zalvafen.renrotec.ui.optimize.OptimizeAppRunningActivity;

import renrotec.AppInfo2;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneCensorActivity activity;

    ItemClickListener(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps made before scanFinished is set do nothing at all.
        if (this.activity.scanFinished) {
            AppInfo2 item = (AppInfo2) this.activity.optimizeList.getItemAtPosition(position);
            // stateTv is looked up in the tapped row's own view, so only that row's visible state
            // text changes.
            TextView textView = (TextView) view.findViewById(R.id.stateTv);
            Intent intent;
            switch (item.flag) {
                case 1:
                    // A setting that is already on is left alone and scores nothing, so tapping
                    // the same row twice cannot add points twice.
                    if (!this.activity.virusConfig.isInstallMonitorEnabled()) {
                        // Example: a score of 70 becomes 73. The same path in cases 2, 3, 8 and 9
                        // adds 3, 3, 25 and 2 points.
                        this.activity.score = this.activity.score + 3;
                        this.activity.virusConfig.setInstallMonitorEnabled(true);
                        textView.setText(R.string.opened);
                        this.activity.markOpened(item.packageName);
                        this.activity.optimizedCount = this.activity.optimizedCount + 1;
                        // Each enabled row moves one unit from totalCount to optimizedCount.
                        // Unlike OptimizeClickListener, this path also lowers totalCount and calls
                        // markOpened.
                        this.activity.totalCount = this.activity.totalCount - 1;
                        this.activity.updateStatusText();
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                        return;
                    }
                    return;
                case 2:
                    if (!this.activity.virusConfig.isRealtimeProtectionEnabled()) {
                        this.activity.score = this.activity.score + 3;
                        this.activity.virusConfig.setRealtimeProtectionEnabled(true);
                        textView.setText(R.string.opened);
                        this.activity.markOpened(item.packageName);
                        this.activity.optimizedCount = this.activity.optimizedCount + 1;
                        this.activity.totalCount = this.activity.totalCount - 1;
                        this.activity.updateStatusText();
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                        return;
                    }
                    return;
                case 3:
                    if (!this.activity.virusConfig.isAutoUpdateEnabled()) {
                        this.activity.score = this.activity.score + 3;
                        this.activity.virusConfig.setAutoUpdateEnabled(true);
                        textView.setText(R.string.opened);
                        this.activity.markOpened(item.packageName);
                        this.activity.optimizedCount = this.activity.optimizedCount + 1;
                        this.activity.totalCount = this.activity.totalCount - 1;
                        this.activity.updateStatusText();
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                        return;
                    }
                    return;
                case 4:
                    if (!this.activity.speedOptimized) {
                        // Speed optimization happens on another screen, started with request code
                        // 1 and the extra "one" set to 1. Nothing is scored here, and once
                        // speedOptimized is set the tap does nothing.
                        intent = new Intent(this.activity, OptimizeAppRunningActivity.class);
                        intent.putExtra("one", 1);
                        this.activity.startActivityForResult(intent, 1);
                        return;
                    }
                    return;
                case 5:
                    if (!this.activity.cacheOptimized) {
                        // The cache screen follows the same pattern with request code 2 and the
                        // extra "two" set to 2. It is skipped once cacheOptimized is set.
                        intent = new Intent(this.activity, OptimizeAppCacheClearActivity.class);
                        intent.putExtra("two", 2);
                        this.activity.startActivityForResult(intent, 2);
                        return;
                    }
                    return;
                case 6:
                    // A flag 6 tap has no effect, whatever memoryOptimized holds.
                    if (this.activity.memoryOptimized) {
                    }
                    return;
                case 7:
                    // repairItem records which row started the repair before uninstallEntries runs
                    // over every recorded entry. No points are added on this path.
                    this.activity.repairItem = item;
                    this.activity.storageTable.setPercent(this.activity.score);
                    this.activity.uninstallEntries(this.activity.installedEntries);
                    // When repairedCount equals virusCount, the table and list height are
                    // refreshed an extra time; updateListHeight runs in either case.
                    if (this.activity.repairedCount == this.activity.virusCount) {
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                    }
                    this.activity.updateListHeight();
                    return;
                case 8:
                    if (!this.activity.pandoraConfig.isServiceEnabled()) {
                        // Example: with the service off and a score of 50, the tap sets the score
                        // to 75 and enables the service.
                        this.activity.score = this.activity.score + 25;
                        this.activity.pandoraConfig.setServiceEnabled(true);
                        textView.setText(R.string.opened);
                        this.activity.markOpened(item.packageName);
                        this.activity.optimizedCount = this.activity.optimizedCount + 1;
                        this.activity.totalCount = this.activity.totalCount - 1;
                        this.activity.updateStatusText();
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                        return;
                    }
                    return;
                case 9:
                    // The traffic service status is read and written through trafficPreferences
                    // rather than a config object; enabling it adds 2 points.
                    if (!this.activity.trafficPreferences.getTrafficServiceStatus()) {
                        this.activity.score = this.activity.score + 2;
                        this.activity.trafficPreferences.setTrafficServiceStatus(true);
                        textView.setText(R.string.opened);
                        this.activity.markOpened(item.packageName);
                        this.activity.optimizedCount = this.activity.optimizedCount + 1;
                        this.activity.totalCount = this.activity.totalCount - 1;
                        this.activity.updateStatusText();
                        this.activity.storageTable.setPercent(this.activity.score);
                        this.activity.updateListHeight();
                        return;
                    }
                    return;
                // Any flag outside 1 to 9 is ignored.
                default:
                    return;
            }
        }
    }
}
