/*
 * Builds the list of running processes on the worker thread that loadProcesses starts, holding
 * manager.listLock for the whole scan. Each process that is not matched by the
 * important_progress.txt asset or by the home launchers becomes a ProcessItem. The item gets its
 * private dirty memory in bytes, a starting selection from ProcessListStore, and a label and icon
 * from PackageManager. Items go into the shared list and to onLoadProgress right away. Message 1
 * before the loop and message 2 after it reach ProcessLoadHandler.
 */
package renrotec;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ProcessLoadTask implements Runnable {
    private final OptimizeParameters result;
    private final ArrayList processes;
    private final Handler handler;
    final OptimizeManager manager;
    private final ProcessLoadListener listener;
    
    ProcessLoadTask(OptimizeManager manager, Handler handler, OptimizeParameters result, ArrayList processes, ProcessLoadListener listener){
        this.manager = manager;
        this.handler = handler;
        this.result = result;
        this.processes = processes;
        this.listener = listener;
    }
    
    @Override
    public void run(){
        synchronized(manager.listLock){
            handler.sendEmptyMessage(1);
            ActivityManager activitymanager = (ActivityManager)manager.context.getSystemService("activity");
            PackageManager packagemanager = manager.context.getPackageManager();
            List list = activitymanager.getRunningAppProcesses();
            ApplicationInfo applicationinfo = null;
            // Counts every running process reported, including those skipped below.
            result.counts = list.size();
            // Null when the asset cannot be read, and in that case no process is skipped.
            ArrayList importantNames = manager.readAssetLines("important_progress.txt");
            String processName = null;

            outer:
            for(Iterator iterator = list.iterator(); iterator.hasNext();){
                ActivityManager.RunningAppProcessInfo runningappprocessinfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
                ProcessItem processitem = new ProcessItem();
                processitem.pid = runningappprocessinfo.pid;
                processName = runningappprocessinfo.processName;
                // important processes and home launchers are left out of the list
                if(importantNames != null && processName != null && !"".equals(processName)) {
                    for(Iterator iterator1 = importantNames.iterator(); iterator1.hasNext();) {
                        String importantName = (String)iterator1.next();
                        // Matching is by substring, so an entry com.a also skips com.a:push, and a
                        // blank line matches every name. The home check sits inside this loop, so
                        // it runs only when the asset list has at least one line.
                        if(processName.contains(importantName) || manager.homePackages.contains(processName))
                            continue outer;
                    }
                }
                processitem.appName = processName;
                // Private dirty memory is given in kB, and multiplying by 1024 makes bytes, so
                // 20,480 kB becomes 20,971,520.
                processitem.memorySize = activitymanager.getProcessMemoryInfo(new int[] {
                    runningappprocessinfo.pid
                })[0].getTotalPrivateDirty() * 1024;
                // Adds every listed process, selected or not.
                result.size += processitem.memorySize;
                // The app's own process is never preselected and is not counted in checkCounts.
                if(manager.context.getPackageName().equals(processName)){
                    processitem.selected = false;
                } else 
                if(manager.store.getBoolean(processName, true)){
                    processitem.selected = true;
                    result.checkCounts++;
                } else{
                    processitem.selected = false;
                }
                try{
                    // The process name is used as the package name. A name such as com.a:push
                    // finds no package, so it falls back to the default icon with the process name
                    // as the label.
                    applicationinfo = packagemanager.getApplicationInfo(processName, 0);
                    processitem.icon = applicationinfo.loadIcon(packagemanager);
                    CharSequence charsequence = applicationinfo.loadLabel(packagemanager);
                    processitem.packageName = charsequence.toString();
                }
                catch(OutOfMemoryError outofmemoryerror) {
                    outofmemoryerror.printStackTrace();
                    processitem.icon = manager.context.getResources().getDrawable(R.drawable.te_ic_default);
                    processitem.packageName = processName;
                }
                catch(android.content.pm.PackageManager.NameNotFoundException namenotfoundexception){
                    processitem.icon = manager.context.getResources().getDrawable(R.drawable.te_ic_default);
                    processitem.packageName = processName;
                    namenotfoundexception.printStackTrace();
                }
                processes.add(processitem);
                // Called on this worker thread while listLock is held.
                listener.onLoadProgress(processitem);
            }
            // Sent while listLock is still held; the listener sees it later on the Handler's
            // thread.
            handler.sendEmptyMessage(2);
        }
    }
}
