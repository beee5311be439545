/*
 * Runs a virus scan in stages and reports progress through ScanCallback. scanApps or scanFiles
 * first lists installed apps, either through the scanning engine when the cached table exists or
 * by walking the stored app list; in mode 2 it also scans directories into appList. startScan then
 * resets infectedList and either goes to the cloud at once or asks the UI; finishScan and
 * resumeScan take a yes/no for that cloud step. The cloud path merges appList into allList and
 * sends md5s, split into batches when there are more than 300, through the two callback classes.
 * The local path marks entries in state 3. One shared instance holds all lists between these
 * calls.
 */
package cn.zalvafen.renrotec.module.virus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renrotec.CloudService;
import renrotec.HttpPostTask;
import renrotec.InstallApkDao;
import renrotec.ResultCallback;
import renrotec.VirusDatabase;

public class VirusScanner2
{
    /**
     * Table key passed to VirusDatabase.databaseExists; whether that table exists decides between
     * the engine path and the plain listing path.
     */
    public static String dataKey = "evdata";
    /**
     * Set by the first getInstance call and kept for the life of the class.
     */
    private static VirusScanner2 instance;
    /**
     * Created afresh by startScan, then filled by reportResults or by the cloud callbacks, which
     * reach it through package access.
     */
    ArrayList<InstallAPKEntry> infectedList;
    /**
     * Apps found in the listing stage; appList is added to it before results are reported.
     */
    ArrayList<InstallAPKEntry> allList;
    /**
     * Holds what the last directory scan returned in mode 2; it is reset to an empty list at the
     * start of each scan.
     */
    private ArrayList<InstallAPKEntry> appList;
    public Boolean hasCache;
    private Context context;
    private InstallAPKEntry currentEntry;
    /**
     * Reused across queries. queryCloud clears and refills it, and the batch code removes sent
     * md5s from it, so its contents change while a batched query is running.
     */
    private ArrayList<String> md5s;
    /**
     * The last cloud request task; its cancelable flag also serves as the scanner's cancel state,
     * which the callbacks read.
     */
    private HttpPostTask cloudTask;
    /**
     * Becomes false when waitForScan sees a stop; this ends the listing loops and skips the later
     * stages.
     */
    private Boolean running;
    private VirusScanner engine;
    private ArrayList<InstallAPKEntry> resultList;
    private int progress;
    private SQLiteDatabase database;
    private VirusDatabase dbHelper;
    private InstallApkDao appStore;
    private ArrayList<InstallAPKEntry> pendingList;
    private VirusConfig virusConfig;

    private VirusScanner2(Context context, ScanCallback callback)
    {
        appStore = null;
        running = Boolean.valueOf(true);
        md5s = new ArrayList();
        progress = 0;
        this.context = context;
    }

    /**
     * Not synchronized. Once the instance exists, the context and callback of later calls are
     * ignored, and the constructor does not keep the callback either.
     */
    public static VirusScanner2 getInstance(Context context, ScanCallback callback)
    {
        if (instance == null)
        {
            instance = new VirusScanner2(context, callback);
        }
        return instance;
    }

    /**
     * scanMode 1 goes to startScan after the app pass; 2 first scans every non-null path in
     * scanPaths; any other value stops after the app pass. scanPaths is read only in mode 2. An
     * SQLiteException ends the scan with onScanStopped and returns whatever allList holds.
     */
    public ArrayList<InstallAPKEntry> scanApps(ScanCallback callback, int scanMode, String scanPaths[])
    {
        try
        {
            allList = new ArrayList();
            appList = new ArrayList();
            dbHelper = new VirusDatabase(context);
            database = dbHelper.reopenDatabase();
            // Read after reopenDatabase because it checks the database that call returns.
            hasCache = VirusDatabase.databaseExists(database, dataKey);

            callback.onScanStarted();
            running = Boolean.valueOf(true);
            appStore = InstallApkDao.getInstance(context);

            ArrayList<InstallAPKEntry> installedApps = appStore.getAllApps();

            if (hasCache.booleanValue())
            {
                engine = new VirusScanner(context);
                // The engine receives running by value, so its own stop state is copied back on
                // the next line.
                allList = engine.scanPendingEntries(installedApps, callback, running.booleanValue());
                running = Boolean.valueOf(engine.getRunning());
                engine.stop();
            }
            else
            {
                allList = appStore.getAllApps();
                int totalApps = allList.size();
                // running is rechecked at each step, so a stop seen by waitForScan ends the loop
                // at that entry. Progress is i*100/total with integer division: with 40 apps,
                // entry 10 reports 25 and the last entry reports 97.
                for (int i = 0; i < allList.size() && running.booleanValue(); i++)
                {
                    // Blocks here while the scan is paused, before the next entry is reported.
                    waitForScan(callback);
                    currentEntry = allList.get(i);
                    SystemClock.sleep(15L);
                    callback.onEntryFound((i * 100) / totalApps, currentEntry);
                }
            }

            if (running.booleanValue())
            {
                switch (scanMode)
                {
                    case 1:
                        startScan(callback);
                        break;

                    case 2:
                        callback.onSdScanStarted();
                        // engine exists only if the cache path ran; otherwise it is created on the
                        // first non-null path below.
                        if (engine != null)
                        {
                            engine.clearCache();
                        }
                        for (int i = 0; i < scanPaths.length; i++)
                        {
                            if (scanPaths[i] != null)
                            {
                                if (engine == null)
                                {
                                    engine = new VirusScanner(context);
                                    // Each call's return replaces appList, so after the loop
                                    // appList holds what the last non-null path returned.
                                    appList = engine.scanDirectory(context, new File(scanPaths[i]), callback, database);
                                }
                                else
                                {
                                    appList = engine.scanDirectory(context, new File(scanPaths[i]), callback, database);
                                }
                            }
                        }
                        // The directory results in appList are merged into allList later, by
                        // scanCloud, resumeScan or reportResults.
                        startScan(callback);
                        break;
                }
            }
        }
        catch (SQLiteException e)
        {
            callback.onScanStopped();
        }

        return allList;
    }

    /**
     * Gathers the non-null md5 values into the md5s field, which this method clears and
     * refills. Up to 300 go in one request, more go in batches. Matches arrive later
     * through the callbacks into infectedList; resultList is returned as created here.
     */
    public ArrayList<InstallAPKEntry> queryCloud(ArrayList<InstallAPKEntry> installedApps, ScanCallback callback)
    {
        CloudService cloudService = CloudService.getInstance(context);
        try
        {
            resultList = new ArrayList();
            md5s.clear();

            for (InstallAPKEntry app : installedApps)
            {
                if (app.md5 != null)
                {
                    md5s.add(app.md5);
                }
            }

            // Exactly 300 md5s still go in one request; 301 or more go to the batch path.
            if (md5s.size() <= 300)
            {
                sendCloudQuery(installedApps, callback, cloudService, md5s);
            }
            else
            {
                // Passes the md5s field itself, which the batch path shrinks as each batch is
                // sent.
                queryCloudInBatches(md5s, installedApps, callback);
            }
        }
        catch (Exception e)
        {
            // Failures are only printed, and the method still returns normally.
            e.printStackTrace();
        }

        return resultList;
    }

    public void waitForScan(ScanCallback callback)
    {
        // Locks the shared state object so that wait() can be called on it; wait releases the lock
        // until another thread notifies scanState.
        synchronized (VirusScanner.scanState)
        {
            // status 2 stops the scan, status 0 pauses it until the state is notified
            if (VirusScanner.scanState.status == 2)
            {
                callback.onScanStopped();
                // The listing loops read this and stop iterating.
                running = Boolean.valueOf(false);
            }
            else if (VirusScanner.scanState.status == 0)
            {
                callback.onScanPaused();

                try
                {
                    VirusScanner.scanState.wait();
                }
                catch (InterruptedException e)
                {
                    // An interrupt only prints and returns, so the scan goes on as if it had been
                    // resumed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes the cloud yes/no: true runs scanCloud with its network check, false reports the local
     * state 3 results.
     */
    public void finishScan(ScanCallback callback, boolean cloudScan)
    {
        if (cloudScan)
        {
            scanCloud(callback);
        }
        else
        {
            reportResults(callback);
        }
    }

    public void sendCloudQuery(ArrayList<InstallAPKEntry> installedApps, ScanCallback callback, CloudService cloudService, ArrayList<String> md5List)
    {
        try
        {
            // Each query gets its own callback bound to installedApps, and that callback ends the
            // scan.
            ResultCallback cloudCallback = new VirusCloudCallback(this, installedApps, callback);
            // If this throws, the exception is dropped and cloudTask keeps the earlier task.
            cloudTask = cloudService.queryMd5s(context, md5List, cloudCallback);
        }
        catch (Exception e)
        {
        }
    }

    public void queryCloudInBatches(List<String> md5s, ArrayList<InstallAPKEntry> installedApps, ScanCallback callback)
    {
        CloudService cloudService = CloudService.getInstance(context);
        List<String> batch = new ArrayList<String>();

        if (md5s.size() > 300)
        {
            // Sends the first batch; its callback queries the remaining entries
            for (int i = 0; i < md5s.size(); i++)
            {
                batch.add(md5s.get(i));
                // With 750 md5s, the loop adds entries 0 to 300, so the first batch holds 301
                // md5s. The 449 left are sent when that batch's reply arrives: first 301 more,
                // then the last 148 in one final query.
                if (i == 300)
                {
                    // removeAll drops every string equal to one in the batch, including later
                    // duplicates, so afterwards md5s holds only values not yet sent.
                    md5s.removeAll(batch);
                    try
                    {
                        ResultCallback cloudCallback = new VirusCloudFallbackCallback(this, installedApps, md5s, callback);
                        cloudTask = cloudService.queryMd5s(context, batch, cloudCallback);
                        // The loop ends here once the request is attempted, whether or not it
                        // started; if it throws, md5s has already been trimmed.
                        break;
                    }
                    catch (Exception e)
                    {
                        break;
                    }
                }
            }
        }
        else
        {
            // The cast needs an ArrayList; both callers pass the md5s field.
            sendCloudQuery(installedApps, callback, cloudService, (ArrayList<String>) md5s);
            // Empties the list after handing it to the query; the next queryCloud refills it.
            md5s.clear();
        }
    }

    public void setCancelled(boolean cancelled)
    {
        // Creates a bare task when no request has been made yet, so the flag has a holder and
        // isCancelled has a task to read.
        if (cloudTask == null)
            cloudTask = new HttpPostTask();

        cloudTask.setCancelable(cancelled);
    }

    public boolean isCancelled()
    {
        // The callbacks check this before touching any list.
        return cloudTask.isCancelable();
    }

    public void startScan(ScanCallback callback)
    {
        // Must run before any results are added, because the callbacks and reportResults add to
        // this list.
        infectedList = new ArrayList();

        virusConfig = ConfigManager.createVirusConfiguration(context);
        if (virusConfig.isAutoCloudScanEnabled())
        {
            scanCloud(callback);
        }
        else
        {
            // Nothing more runs here; the next step needs a separate call, such as finishScan or
            // resumeScan.
            callback.onCloudDialogRequested();
        }
    }

    public void resumeScan(ScanCallback callback, boolean cloudScan)
    {
        if (cloudScan)
        {
            // Unlike scanCloud, this path skips the network check before querying.
            allList.addAll(appList);
            queryCloud(allList, callback);
        }
        else
        {
            reportResults(callback);
        }
    }

    public void scanFiles(ScanCallback callback, int scanMode, String scanPaths[])
    {
        try
        {
            callback.onScanStarted();

            appList = new ArrayList();
            database = new VirusDatabase(context).reopenDatabase();

            engine = new VirusScanner(context);
            running = Boolean.valueOf(true);
            pendingList = new ArrayList();
            appStore = InstallApkDao.getInstance(context);
            // Apps not yet sent to the cloud; when the cache exists, a non-zero count selects the
            // engine path.
            pendingList = appStore.getUnqueriedApps();
            int pendingCount = pendingList.size();
            hasCache = VirusDatabase.databaseExists(database, dataKey);

            if (!hasCache.booleanValue())
            {
                allList = appStore.getAllApps();
                int totalApps = allList.size();
                for (int i = 0; i < allList.size() && running.booleanValue(); i++)
                {
                    waitForScan(callback);
                    currentEntry = allList.get(i);
                    SystemClock.sleep(15L);
                    callback.onEntryFound((i * 100) / totalApps, currentEntry);
                }
            }
            else if (pendingCount > 0)
            {
                engine = new VirusScanner(context);
                // With a cache and pending apps, the engine scans the installed packages itself
                // instead of using the stored list.
                allList = engine.scanInstalledPackages(callback, running.booleanValue());
                running = Boolean.valueOf(engine.getRunning());
                engine.stop();
            }
            else
            {
                allList = appStore.getAllApps();
                int totalApps = allList.size();
                for (int i = 0; i < allList.size() && running.booleanValue(); i++)
                {
                    waitForScan(callback);
                    currentEntry = allList.get(i);
                    SystemClock.sleep(15L);
                    callback.onEntryFound((i * 100) / totalApps, currentEntry);
                }
            }

            if (running.booleanValue())
            {
                switch (scanMode)
                {
                    case 2:
                        callback.onSdScanStarted();
                        // engine was created at the start of this method, so clearCache needs no
                        // null check here.
                        engine.clearCache();
                        for (int i = 0; i < scanPaths.length; i++)
                        {
                            if (scanPaths[i] != null)
                            {
                                if (engine == null)
                                {
                                    engine = new VirusScanner(context);
                                    appList = engine.scanDirectory(context, new File(scanPaths[i]), callback, database);
                                }
                                else
                                {
                                    appList = engine.scanDirectory(context, new File(scanPaths[i]), callback, database);
                                }
                            }
                        }
                        startScan(callback);
                        break;

                    case 1:
                        startScan(callback);
                        break;
                }
            }
        }
        catch (SQLiteException err)
        {
            callback.onScanStopped();
        }
    }

    /**
     * Without a network the lists are left unchanged and only onNetworkError is sent.
     */
    public void scanCloud(ScanCallback callback)
    {
        callback.onCloudScanStarted();

        if (CloudService.isNetworkAvailable(context))
        {
            // appList is merged before the query so that directory results are checked too.
            allList.addAll(appList);
            queryCloud(allList, callback);
        }
        else
        {
            callback.onNetworkError();
        }
    }

    public void reportResults(ScanCallback callback)
    {
        // Merges directory results so they count both in the infected list and in the total passed
        // to onEntriesLoaded.
        allList.addAll(appList);

        for (InstallAPKEntry app : allList)
        {
            // State 3 is the local infected mark; the cloud callbacks fall back to it as well.
            if (app.state == 3)
            {
                infectedList.add(app);
            }
        }

        callback.onEntriesLoaded(infectedList, allList.size());

        callback.onScanComplete();

        return;
    }
}
