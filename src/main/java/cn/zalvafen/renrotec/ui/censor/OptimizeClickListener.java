/*
 * Runs the one-button optimization over every AppInfo2 in censorItems. Each item's flag picks an
 * action: flags 1, 2, 3, 8 and 9 enable a setting that is still off; flags 4 and 5 start process
 * killing and cache cleaning through cacheManager; flag 6 only counts; flag 7 uninstalls the
 * recorded entries and may award the repair bonus. Successful actions add points to score, raise
 * optimizedCount, relabel the row and refresh the storage table, counter text and list height.
 * After the loop the score is saved under the key "grade".
 */
package cn.zalvafen.renrotec.ui.censor;

import android.view.View;

import java.util.Iterator;

import cn.com.veltavia.renrotec.R;

import renrotec.AppInfo2;

class OptimizeClickListener implements View.OnClickListener {
    final PhoneCensorActivity activity;

    OptimizeClickListener(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The caption is replaced at once by a fixed literal; within this method only the flag 7
        // branch sets a different literal.
        this.activity.optimizeButton.setText("正在优化");
        // pendingRefresh counts every click, including clicks made while censorItems is empty.
        this.activity.pendingRefresh++;
        if (this.activity.censorItems.size() > 0) {
            // The ring spins only when there are items to process, and the flag 7 branch is the
            // only place here that stops it.
            this.activity.storageRing.startAnimation(this.activity.rotateAnimation);
            // Items are walked in list order. Only their labels change, and the loop itself adds
            // or removes no items.
            Iterator<AppInfo2> iterator = this.activity.censorItems.iterator();
            while (iterator.hasNext()) {
                AppInfo2 appInfo = iterator.next();
                switch (appInfo.flag) {
                    case 1:
                        if (!this.activity.virusConfig.isInstallMonitorEnabled()) {
                            // The points are added to score before setPercent, so the storage
                            // table shows the new total. Example: a score of 40 with flags 1, 2
                            // and 3 all off gives 49 after those three rows, and optimizedCount
                            // rises by 3.
                            this.activity.score = this.activity.score + 3;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.virusConfig.setInstallMonitorEnabled(true);
                            // Unlike ItemClickListener, this path writes opened into the row's
                            // label rather than into a row view, and it leaves totalCount alone.
                            appInfo.label = this.activity.getString(R.string.opened);
                            this.activity.storageTable.setPercent(this.activity.score);
                            // The counter text is formatted from censor_optimization_num with the
                            // running optimizedCount.
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        if (!this.activity.virusConfig.isRealtimeProtectionEnabled()) {
                            this.activity.score = this.activity.score + 3;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.virusConfig.setRealtimeProtectionEnabled(true);
                            appInfo.label = this.activity.getString(R.string.opened);
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 3:
                        if (!this.activity.virusConfig.isAutoUpdateEnabled()) {
                            this.activity.score = this.activity.score + 3;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.virusConfig.setAutoUpdateEnabled(true);
                            appInfo.label = this.activity.getString(R.string.opened);
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 4:
                        // Flags 4, 5 and 6 act only while isActionLabel accepts the row's current
                        // label, and each replaces that label once it has acted.
                        if (this.activity.isActionLabel(appInfo.label)) {
                            // speedOptimized is only read here, never set.
                            if (!this.activity.speedOptimized) {
                                this.activity.score = this.activity.score + 1;
                                this.activity.optimizedCount = this.activity.optimizedCount + 1;
                                this.activity.storageTable.setPercent(this.activity.score);
                                this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                                // killProcesses receives runningItems and a fresh
                                // CensorProgressListener, which redraws the table with score when
                                // it reports completion. The point has already been added by then,
                                // whatever the outcome of the kill.
                                this.activity.cacheManager.killProcesses(new CensorProgressListener(this.activity), this.activity.runningItems);
                                appInfo.label = this.activity.getString(R.string.censor_back_clear);
                                this.activity.updateStatusText();
                                this.activity.updateListHeight();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    case 5:
                        if (this.activity.isActionLabel(appInfo.label)) {
                            // Cache cleaning is worth 7 points and, unlike flag 4, has no second
                            // gate such as cacheOptimized.
                            this.activity.score = this.activity.score + 7;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            // cleanCache works on scanItems and reports through a new
                            // CensorOptimizeCallback, which redraws the table with the score
                            // current at that moment.
                            this.activity.cacheManager.cleanCache(new CensorOptimizeCallback(this.activity), this.activity.scanItems);
                            appInfo.label = this.activity.getString(R.string.censor_back_clear);
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 6:
                        if (this.activity.isActionLabel(appInfo.label)) {
                            // Flag 6 adds no points; it only sets pendingFinish and counts as one
                            // optimized item.
                            this.activity.pendingFinish = true;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            appInfo.label = this.activity.getString(R.string.censor_optimization_over);
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 7:
                        // repairItem is recorded even when there is nothing to uninstall.
                        this.activity.repairItem = appInfo;
                        // With an empty installedEntries no uninstall happens, and repairedCount
                        // and virusCount alone decide the bonus below.
                        if (this.activity.installedEntries.size() > 0) {
                            this.activity.uninstallEntries(this.activity.installedEntries);
                        }
                        // The 42-point bonus and the repair label apply only when repairedCount
                        // equals virusCount and the row is not yet labelled as repaired. Type 7
                        // never raises optimizedCount.
                        if (this.activity.repairedCount == this.activity.virusCount
                                && !this.activity.getString(R.string.censor_repair).equals(appInfo.label)) {
                            // Example: with repairedCount and virusCount both 0 and an unlabelled
                            // row, a score of 30 becomes 72. A second click finds the repair label
                            // and adds nothing.
                            this.activity.score = this.activity.score + 42;
                            appInfo.label = this.activity.getString(R.string.censor_repair);
                            this.activity.storageTable.setPercent(this.activity.score);
                        }
                        this.activity.updateListHeight();
                        // While repairedCount still differs from virusCount, the caption is reset
                        // and the ring animation is stopped; once the two counts match, both are
                        // left as they are.
                        if (this.activity.repairedCount != this.activity.virusCount) {
                            this.activity.optimizeButton.setText("一键优化");
                            this.activity.storageRing.clearAnimation();
                            break;
                        } else {
                            break;
                        }
                    case 8:
                        // Here the service is enabled after the score and counter are updated, the
                        // reverse of the order used for flags 1 to 3; the end state is the same.
                        if (!this.activity.pandoraConfig.isServiceEnabled()) {
                            this.activity.score = this.activity.score + 25;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            this.activity.pandoraConfig.setServiceEnabled(true);
                            appInfo.label = this.activity.getString(R.string.opened);
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                    case 9:
                        // Example: with the traffic service off and a score of 62, this row yields
                        // 64.
                        if (!this.activity.trafficPreferences.getTrafficServiceStatus()) {
                            this.activity.score = this.activity.score + 2;
                            this.activity.optimizedCount = this.activity.optimizedCount + 1;
                            this.activity.storageTable.setPercent(this.activity.score);
                            this.activity.optimizeText.setText(this.activity.getString(R.string.censor_optimization_num, Integer.valueOf(this.activity.optimizedCount)));
                            this.activity.trafficPreferences.setTrafficServiceStatus(true);
                            appInfo.label = this.activity.getString(R.string.opened);
                            this.activity.updateStatusText();
                            this.activity.updateListHeight();
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
        // updateListHeight runs once more even when censorItems is empty.
        this.activity.updateListHeight();
        // The score is stored under "grade" on every click, including clicks that changed nothing.
        this.activity.gradeEditor.putInt("grade", this.activity.score);
        // commit writes the preference change synchronously.
        this.activity.gradeEditor.commit();
    }
}
