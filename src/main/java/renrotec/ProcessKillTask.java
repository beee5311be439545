/*
 * Kills the caller's selected processes on the worker thread that killProcesses starts. It first
 * totals the selected items into the shared result. Then, for each item, it writes a line through
 * CacheFiles, kills the process by name under killLock, removes the item from the caller's list
 * and reports its bytes through clearProgress on this thread. Messages 1 and 2 go to
 * OptimizeResultHandler, and unlike BatchKillTask there is no cancel check or rootState check.
 */
package renrotec;

import android.app.ActivityManager;
import android.os.Environment;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ProcessKillTask implements Runnable {
    private final List processes;
    private final OptimizeParameters result;
    private final Handler handler;
    final OptimizeManager manager;
    private final OptimizeProgressListener listener;
    
    ProcessKillTask(OptimizeManager manager, Handler handler, List processes, OptimizeParameters result, OptimizeProgressListener listener){
        this.manager = manager;
        this.handler = handler;
        this.processes = processes;
        this.result = result;
        this.listener = listener;
    }
    
    @Override
    public void run(){
        handler.sendEmptyMessage(1);
        if(processes != null) {
            List list = new ArrayList();
            for(Iterator iterator = processes.iterator(); iterator.hasNext();){
                ProcessItem processitem = (ProcessItem)iterator.next();
                if(processitem.selected){
                    // Totals are taken before any kill, so two items of 10 MB and 20 MB give
                    // counts 2 and size 30 MB however the kills turn out.
                    result.counts++;
                    result.size += processitem.memorySize;
                    list.add(processitem);
                }
            }
            if(result.counts > 0) {
                ActivityManager activitymanager = (ActivityManager)manager.context.getSystemService("activity");
                // Walks the copy, so removing from processes inside the loop does not disturb the
                // iteration.
                Object obj = list.iterator();
                do{
                    if(!((Iterator) (obj)).hasNext())
                        break;
                    ProcessItem processitem1 = (ProcessItem)((Iterator) (obj)).next();
                    // The text is the label followed by the process name with no separator,
                    // written to the progress path on external storage.
                    CacheFiles.writeTextToFile((new StringBuilder(String.valueOf(processitem1.packageName))).append(processitem1.appName).toString(), (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/progress").toString());
                    synchronized(manager.killLock){
                        activitymanager.killBackgroundProcesses(processitem1.appName);
                        processes.remove(processitem1);
                        listener.clearProgress(processitem1.memorySize);
                    }
                } while(true);
            }
            // Reset only on the non-null path.
            manager.killState = 0;
            handler.sendEmptyMessage(2);
        }
        else{
            result.counts = 0;
            result.size = 0L;
            handler.sendEmptyMessage(2);
        }
    }
}
