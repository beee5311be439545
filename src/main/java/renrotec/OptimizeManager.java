/*
 * Holds the state and entry points that the memory and storage cleaning tasks share, as one
 * instance per process. Each entry point builds an OptimizeParameters result, a Handler on the
 * calling thread that wraps a Callback, and a Runnable task on a new thread. The task fills the
 * result and posts messages 1 (start) and 2 (done), so listener callbacks run on the caller's
 * thread. Tasks reach back into the manager for its context, process list, locks, cancelled flag
 * and rootState. Helpers look up labels and icons, read asset lines, measure the data partition
 * and call hidden PackageManager methods through reflection.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;

import cn.com.veltavia.renrotec.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class OptimizeManager {
    private static OptimizeManager instance = null;
    /**
     * Set to false by optimizeSelected. BatchKillTask reads it under listLock before each item, so
     * setting it to true stops the batch at the next item.
     */
    public Boolean cancelled;
    Boolean result;
    ArrayList<ProcessItem> processes;
    /**
     * Set back to 0 by ProcessKillTask when it finishes.
     */
    int killState;
    /**
     * Set back to 0 by BatchKillTask when it finishes a non-null list.
     */
    int optimizeState;
    Context context;
    Handler handler;
    HashSet<String> homePackages;
    /**
     * Held by ProcessLoadTask for its whole scan and by BatchKillTask for each item, so those
     * steps never run at the same time.
     */
    Object listLock;
    /**
     * Held by ProcessKillTask around each kill and list removal.
     */
    Object killLock;
    List<PackageInfo> installedPackages;
    ProcessListStore store;
    PackageManager packageManager;
    /**
     * Replaced by loadInstalledPackages and handed to onListLoaded by ProcessListHandler.
     */
    OptimizeParameters optimizeResult;
    int packageCount;
    Object sizeLock;
    /**
     * BatchKillTask only calls killBackgroundProcesses when this is not 0.
     */
    int rootState;
    private SharedPreferences rootPrefs;
    
    private OptimizeManager(Context context){
        cancelled = false;
        handler = null;
        homePackages = new HashSet();
        listLock = new Object();
        killLock = new Object();
        killState = 0;
        optimizeState = 0;
        sizeLock = new Object();
        this.context = context;
        homePackages = getHomePackages(context);
        store = ProcessListStore.getInstance(context);
        packageManager = context.getPackageManager();
        // When the hasRoot preference is missing the value is 2, which counts as non-zero.
        rootState = context.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2);
        rootPrefs = context.getSharedPreferences("canRoot", Context.MODE_PRIVATE);
    }
    
    /**
     * Returns the data partition size in bytes, or 0 when the directory is null; StorageFreeTask
     * asks to free one byte less than this.
     */
    final long getTotalStorage(){
        long totalSize = 0L;
        File filedir = Environment.getDataDirectory();
        if(filedir == null){
            totalSize = 0L;
        } else{
            StatFs statfs = new StatFs(filedir.getPath());
            // Both counts are held as long before the multiply, so 4096-byte blocks times
            // 1,000,000 blocks gives 4,096,000,000 without int overflow.
            long blocksize = statfs.getBlockSize();
            long count = statfs.getBlockCount();
            totalSize = blocksize * count;
        }
        return totalSize;
    }
    
    /**
     * Later calls ignore their context and return the first instance.
     */
    public static OptimizeManager getInstance(Context context) {
		if (instance == null) {
			instance = new OptimizeManager(context);
		}

		return instance;
	}
    
    /**
     * Collects the packages of every activity that answers MAIN with category HOME, which are the
     * launchers. The set drops duplicates when one package has several such activities, and
     * ProcessLoadTask skips these names.
     */
    public static HashSet<String> getHomePackages(Context context){
		HashSet<String> names = new HashSet();
        Intent intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
        PackageManager packagemanager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that also accept CATEGORY_DEFAULT.
        List list = packagemanager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            ResolveInfo info = (ResolveInfo)iterator.next();
            if(info == null || info.activityInfo == null || info.activityInfo.packageName == null)
                continue;
            names.add(info.activityInfo.packageName);
        }
		return names;
	}
    
    /**
     * Starts an asynchronous size query for one package, and the answer goes to a
     * CacheSizeObserver. Any exception, such as the method being absent, is logged and swallowed,
     * so no answer follows.
     */
    final void requestPackageSize(String packageName){
        try{
            // getPackageSizeInfo is hidden, so it is reached through reflection
            Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            method.setAccessible(true);
            method.invoke(packageManager, packageName,new CacheSizeObserver(this, packageName));
        }
        catch(Exception exception){
            Logger.logException("OptimizeImpl", exception);
        }
    }
    
    /**
     * Returns the package's display label, or the name passed in when the lookup fails.
     * BatchKillTask passes process names, which match only when they equal a package name.
     */
    final String getAppLabel(String packageName){
    	String label = packageName;
		 try {
		     PackageInfo packageinfo = packageManager.getPackageInfo(packageName, 0);
		     label = packageinfo.applicationInfo.loadLabel(packageManager).toString();
		 } 
		 catch (Exception exception) {
		     Logger.logException("OptimizeImpl", exception);
		 }
		return label;
	}
    
    /**
     * Falls back to the default drawable when the package or its icon cannot be loaded.
     */
    final Drawable getAppIcon(String packageName){
    	Drawable icon = null;
        try{
            PackageInfo packageinfo = packageManager.getPackageInfo(packageName, 0);
            icon = packageinfo.applicationInfo.loadIcon(packageManager);
        } 
        catch(Exception exception){
        	Logger.logException("OptimizeImpl", exception);
			icon = context.getResources().getDrawable(R.drawable.te_ic_default);
        }
        return icon;
    }
    
    /**
     * Blocks the caller for 300 ms after starting the query, then returns whatever result holds.
     * If no answer has arrived yet, that may be an older value or null.
     */
    public Boolean fetchPackageSize(String packageName){
        requestPackageSize(packageName);
        SystemClock.sleep(300L);
        return result;
    }
    
    /**
     * The result Handler binds to the caller's thread, so that thread must have a Looper.
     * StorageFreeTask fills the result and ReportMessageCallback handles its messages.
     */
    public void cleanStorage(OptimizeRemoveListener optimizeremovelistener,
			ArrayList<ProcessItem> arraylist) {
		OptimizeParameters optimizeparameters = new OptimizeParameters();
		Handler resultHandler = new Handler(new ReportMessageCallback(this,
				optimizeremovelistener, optimizeparameters));
		(new Thread(new StorageFreeTask(this, resultHandler, arraylist,
				optimizeparameters))).start();
	}
    
    /**
     * Must be called on a thread with a Looper, because the progress Handler binds to the caller's
     * thread. uiHandler receives the per-item messages sent by BatchKillTask.
     */
    public void optimizeSelected(OptimizeProgressListener optimizeprogresslistener, ArrayList<ProcessItem> arraylist, Handler uiHandler){
        OptimizeParameters optimizeparameters = new OptimizeParameters();
        SharedPreferences spf = context.getSharedPreferences("optimizeCount", Context.MODE_PRIVATE);
        int optimizeCount = spf.getInt("counts", 1);
        // Cleared before the task starts, so a cancel left from an earlier batch does not stop
        // this one at its first item.
        cancelled = false;
        Handler resultHandler = new Handler(new OptimizeProgressHandler(this, optimizeprogresslistener, optimizeparameters));
        (new Thread(new BatchKillTask(this, resultHandler, arraylist, optimizeparameters, uiHandler))).start();
    }
    
    /**
     * Same pattern as optimizeSelected, without cancel support. The listener also goes to
     * ProcessKillTask, which calls clearProgress on the worker thread rather than through the
     * Handler.
     */
    public void killProcesses(OptimizeProgressListener optimizeprogresslistener, List<ProcessItem> list){
        OptimizeParameters optimizeparameters = new OptimizeParameters();
        Handler resultHandler = new Handler(new OptimizeResultHandler(this, optimizeprogresslistener, optimizeparameters));
        (new Thread(new ProcessKillTask(this, resultHandler, list, optimizeparameters, optimizeprogresslistener))).start();
    }
    
    public void loadInstalledPackages(ProcessListLoadListener processlistloadlistener){
        // Blocks the calling thread for one second before starting.
        SystemClock.sleep(1000L);
        optimizeResult = new OptimizeParameters();
        processes = new ArrayList();
        // Stored in the field rather than a local because InstalledPackageScanTask sends through
        // manager.handler.
        handler = new Handler(new ProcessListHandler(this, processlistloadlistener));
        (new Thread(new InstalledPackageScanTask(this))).start();
    }
    
    /**
     * The new list is shared: ProcessLoadTask fills it and ProcessLoadHandler hands it to
     * onLoadComplete.
     */
    public void loadProcesses(ProcessLoadListener processloadlistener){
        ArrayList arraylist = new ArrayList();
        OptimizeParameters optimizeparameters = new OptimizeParameters();
        Handler resultHandler = new Handler(new ProcessLoadHandler(this, processloadlistener, arraylist, optimizeparameters));
        (new Thread(new ProcessLoadTask(this, resultHandler, optimizeparameters, arraylist, processloadlistener))).start();
    }
    
    /**
     * Returns one string per line with the line endings removed. An empty file gives an empty
     * list, and any failure, such as a missing asset, gives null.
     */
    public ArrayList<String> readAssetLines(String filename){
    	ArrayList<String> templist = null;
        try{
        	templist = new ArrayList<String>();
            Resources resources = context.getResources();
            AssetManager assetmanager = resources.getAssets();
            InputStream inputstream = assetmanager.open(filename);
            try{
                InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
                BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
                for(String s = null; (s = bufferedreader.readLine()) != null;)
                	templist.add(s);
            } finally{
                // Runs even when reading fails.
                inputstream.close();
            }

        } 
        catch(Exception exception){
            Logger.logException("OptimizeImpl", exception);
            // A partly read list is discarded, so callers get either the full list or null.
            templist = null;
        }
        return templist;
    }
}
