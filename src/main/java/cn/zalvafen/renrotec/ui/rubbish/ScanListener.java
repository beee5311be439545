/*
 * Receives scan events for RubbishClearMainActivity. Each finished category list is stored in its
 * field, counted in scanCount and followed by a posted UI refresh. Each found item is posted as a
 * progress update, and a pause closes the activity.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import java.util.List;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;
import cn.zalvafen.renrotec.module.rubbish.RubbishScanListener;

class ScanListener implements RubbishScanListener {

    final RubbishClearMainActivity activity;

    ScanListener(RubbishClearMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs to happen when the scan starts.
     */
    @Override
    public void onStart() {

    }

    // 扫描进行中显示的文件名和累计大小
    @Override
    public void onItemFound(RubbishItem item) {
        activity.runOnUiThread(new ScanProgressRunnable(this, item));
    }


    @Override
    public void onListReady(List<RubbishItem> list) {
        // The plain ready list is stored as the memory category. These assignments run on the
        // reporting thread, and only the refresh is posted to the UI thread, so the field is
        // already set when the refresh reads it.
        activity.scanCount++;
        activity.memoryItems = list;
        activity.refreshOnUiThread();


    }

    @Override
    public void onPause() {
        activity.runOnUiThread(new FinishRunnable(this));
    }

    @Override
    public void onAppsCollected(List<RubbishItem> list) {

        activity.scanCount++;
        activity.cacheItems = list;
        activity.refreshOnUiThread();

    }

    @Override
    public void onFilesCollected(List<RubbishItem> list) {
        activity.scanCount++;
        activity.bigFileItems = list;
        activity.refreshOnUiThread();

    }

    @Override
    public void onApksCollected(List<RubbishItem> list) {

        activity.scanCount++;
        activity.apkItems = list;
        activity.refreshOnUiThread();

    }
}
