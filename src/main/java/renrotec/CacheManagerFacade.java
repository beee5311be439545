package renrotec;

import android.content.Context;
import android.os.Handler;

import cn.zalvafen.renrotec.module.common.ConfigBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton facade whose methods forward to the shared OptimizeManager.
 */
public class CacheManagerFacade extends ConfigBase {
    private static CacheManagerFacade instance = null;
    private OptimizeManager cacheManager;

    private CacheManagerFacade(Context context) {
        this.cacheManager = OptimizeManager.getInstance(context);
    }

    /**
     * Lazy singleton without locking. The first caller's context is the one passed to
     * OptimizeManager.
     */
    public static CacheManagerFacade getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManagerFacade(context);
        }
        return instance;
    }

    public void cleanCache(OptimizeRemoveListener callback, ArrayList<ProcessItem> processes) {
        this.cacheManager.cleanStorage(callback, processes);
    }

    public void optimizeSelected(OptimizeProgressListener progressCallback, ArrayList<ProcessItem> processes, Handler handler) {
        this.cacheManager.optimizeSelected(progressCallback, processes, handler);
    }

    public void killProcesses(OptimizeProgressListener callback, List<ProcessItem> processes) {
        this.cacheManager.killProcesses(callback, processes);
    }

    public void loadInstalledPackages(ProcessListLoadListener callback) {
        this.cacheManager.loadInstalledPackages(callback);
    }

    public void loadProcesses(ProcessLoadListener callback) {
        this.cacheManager.loadProcesses(callback);
    }

}
