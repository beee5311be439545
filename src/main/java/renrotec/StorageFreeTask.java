/*
 * Worker for cleanStorage. It records how many items were passed and the sum of their memorySize
 * as the result, then calls the hidden freeStorageAndNotify through reflection. Messages 1 and 2
 * around this work go to ReportMessageCallback. The reported totals come from the items, not from
 * the bytes the system frees.
 */
package renrotec;

import android.content.pm.PackageManager;
import android.os.Handler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

class StorageFreeTask implements Runnable {
    private final ArrayList processes;
    private final OptimizeParameters result;
    private final Handler handler;
    final OptimizeManager manager;
    StorageFreeTask(OptimizeManager manager, Handler handler, ArrayList processes, OptimizeParameters result){
        this.manager = manager;
        this.handler = handler;
        this.processes = processes;
        this.result = result;
    }
    
    @Override
    public void run(){
        handler.sendEmptyMessage(1);
        if(processes != null) {
            // Counts every item passed, selected or not.
            result.counts = processes.size();
            long totalSize = 0L;
            for(Iterator iterator = processes.iterator(); iterator.hasNext();){
                ProcessItem processitem = (ProcessItem)iterator.next();
                totalSize += processitem.memorySize;
            }

            result.size = totalSize;
            try{
                // asking for almost the whole data partition makes the system drop all app caches
                PackageManager packageManager = manager.context.getPackageManager();
                Method method = packageManager.getClass().getMethod("freeStorageAndNotify", new Class[] {
                    Long.TYPE, android.content.pm.IPackageDataObserver.class
                });
                // One byte under the data partition size, so 32,000,000,000 becomes
                // 31,999,999,999. It is boxed to Long because reflection takes objects.
                Long sizemax = (manager.getTotalStorage() - 1L);
                method.invoke(packageManager, new Object[] {
                    sizemax,
                    new PackageRemoveObserver(this)
                });
            }
            catch(Exception exception) {
                // A failure is logged, and the done message is still sent.
                Logger.logException("OptimizeImpl", exception);
            }
        }
        else {
            result.counts = 0;
            result.size = 0L;
        }
        // Sent as soon as invoke returns, without waiting for PackageRemoveObserver.
        handler.sendEmptyMessage(2);
    }
}
