/*
 * Runs a kill pass over the caller's selected processes on the worker thread that optimizeSelected
 * starts. It copies the selected items first. Then, for each one and under manager.listLock, it
 * checks the shared cancelled flag, kills the process by name when rootState is not 0, removes the
 * item from the caller's list and adds its count and bytes to the shared result. Progress goes to
 * uiHandler as message 2 (the total), 3 (a step), 5 (the last step) or 4 (cancelled). The other
 * handler gets 1 at the start and 2 at the end, and OptimizeProgressHandler turns those into
 * listener calls.
 */
package renrotec;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BatchKillTask implements Runnable {
    private final ArrayList processes;
    private final OptimizeParameters result;
    private final Handler handler;
    final OptimizeManager manager;
    private final Handler uiHandler;
    
    BatchKillTask(OptimizeManager manager, Handler handler, ArrayList processes, OptimizeParameters result, Handler uiHandler){
        this.manager = manager;
        this.handler = handler;
        this.processes = processes;
        this.result = result;
        this.uiHandler = uiHandler;
    }
    
    @Override
    public void run(){
        // Handled by OptimizeProgressHandler on the thread that called optimizeSelected, where it
        // becomes onOptimizing.
        handler.sendEmptyMessage(1);
        ActivityManager activitymanager = (ActivityManager)manager.context.getSystemService("activity");
        if(processes != null) {
            List list = new ArrayList();
            for(Iterator iterator = processes.iterator(); iterator.hasNext();){
                ProcessItem processitem = (ProcessItem)iterator.next();
                // Only selected items are copied, and the loop below walks the copy, so removing
                // from processes does not disturb it.
                if(processitem.selected) {
                    list.add(processitem);
                }
            }
            
            // Each message carries its own ProcessItem, so a message handled late keeps the values
            // of its own step.
            ProcessItem progressItem = new ProcessItem();
            if(list.size() > 0) {
                Message message = new Message();
                // In message 2, progress holds the total; later messages hold the running count.
                // With three selected items the messages are 2 with 3, then 3 with 1, 3 with 2,
                // and 5 with 3.
                progressItem.progress = list.size();
                message.obj = progressItem;
                message.what = 2;
                uiHandler.sendMessage(message);
                int i = 0;
                Iterator iterator1 = list.iterator();
                do{
                    if(!iterator1.hasNext())
                        break;
                    
                    ProcessItem item = (ProcessItem)iterator1.next();
                    synchronized(manager.listLock){
                        if(manager.cancelled.booleanValue()){
                            // The check runs only while an item remains, so i is below list.size()
                            // here and flag becomes 1 on every cancel.
                            if(i != list.size()){
                                result.flag = 1;
                            }
                            Message message1 = new Message();
                            progressItem = new ProcessItem();
                            progressItem.progress = i;
                            message1.obj = progressItem;
                            message1.what = 4;
                            uiHandler.sendMessage(message1);
                            break;
                        }
                        else{
                            // With rootState 0 the item is still removed and counted, but no kill
                            // call is made.
                            if(manager.rootState != 0){
                                activitymanager.killBackgroundProcesses(item.appName);
                            }
                            processes.remove(item);
                            i++;
                            result.counts++;
                            // ProcessLoadTask fills memorySize in bytes.
                            result.size += item.memorySize;
                            Message message2 = new Message();
                            progressItem = new ProcessItem();
                            progressItem.progress = i;
                            progressItem.packageName = manager.getAppLabel(item.appName);
                            message2.obj = progressItem;
                            if(i == list.size())
                                message2.what = 5;
                            else
                                message2.what = 3;
                            uiHandler.sendMessage(message2);
                        }
                    }
                } while(true);
           
            }
            manager.optimizeState = 0;
            // Sent on both the completed and the cancelled path, so onOptimizeComplete follows
            // either way; result.flag tells the two apart.
            handler.sendEmptyMessage(2);
        }
        else{
            // Null input reports zero and sends 2, but leaves optimizeState unchanged.
            result.counts = 0;
            result.size = 0L;
            handler.sendEmptyMessage(2);
        }
    }
}
