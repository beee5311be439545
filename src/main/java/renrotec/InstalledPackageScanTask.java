/*
 * Worker for loadInstalledPackages. It signals the start through manager.handler with message 1,
 * clears packageCount and stores the installed package list on the manager. It then requests each
 * package's size through requestPackageSize, whose answers go to a CacheSizeObserver. run itself
 * sends no completion message.
 */
package renrotec;

import android.content.pm.PackageInfo;

import java.util.Iterator;

class InstalledPackageScanTask implements Runnable {
    final OptimizeManager manager;
    
    InstalledPackageScanTask(OptimizeManager manager){
        this.manager = manager;
    }
    
    @Override
    public void run(){
        manager.handler.sendEmptyMessage(1);
        manager.packageCount = 0;
        manager.installedPackages = manager.packageManager.getInstalledPackages(0);

        PackageInfo packageinfo;
        String packageName;
        // The update clause runs after the body, so packageName is already assigned when
        // requestPackageSize receives it.
        for(Iterator iterator = manager.installedPackages.iterator(); iterator.hasNext(); manager.requestPackageSize(packageName)){
            packageinfo = (PackageInfo)iterator.next();
            packageName = packageinfo.packageName;
        }

    }
}
