package renrotec;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

class CacheSizeObserver extends IPackageStatsObserver.Stub {
    final OptimizeManager cacheManager;
    private String packageName;

    public CacheSizeObserver(OptimizeManager cacheManager, String packageName) {
        this.cacheManager = cacheManager;
        this.packageName = packageName;
    }

    @Override
    public synchronized void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        // Counting and list edits happen under sizeLock because each stats callback arrives on a
        // binder thread.
        synchronized (this.cacheManager.sizeLock) {
            // Every callback counts, including zero-cache and failed ones, so the total can reach
            // installedPackages.size().
            this.cacheManager.packageCount++;
            long cacheSize = pStats.cacheSize;
            this.cacheManager.result = false;
            if (cacheSize > 0) {
                this.cacheManager.result = true;
                ProcessItem cacheListItem = new ProcessItem();
                cacheListItem.packageName = this.packageName;
                cacheListItem.label = this.cacheManager.getAppLabel(this.packageName);
                cacheListItem.icon = this.cacheManager.getAppIcon(this.packageName);
                cacheListItem.memorySize = cacheSize;
                this.cacheManager.optimizeResult.size += cacheSize;
                // A package already in the list is not added twice, and this path returns before
                // the completion check.
                int i = 0;
                while (i < this.cacheManager.processes.size()) {
                    if (this.cacheManager.processes.get(i).packageName.equals(this.packageName)) {
                        return;
                    }
                    i++;
                }
                this.cacheManager.processes.add(cacheListItem);
            }
            // Message 2 is sent when the callback count equals the number of installed packages.
            if (this.cacheManager.packageCount == this.cacheManager.installedPackages.size()) {
                this.cacheManager.handler.sendEmptyMessage(2);
            }
        }
    }
}
