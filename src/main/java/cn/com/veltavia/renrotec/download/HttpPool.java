/*
 * Runs DownloadTask callbacks on one lazily created fixed thread pool. Each task's get runs on a
 * pool thread, and its update is then posted to the static PoolHandler.
 */
package cn.com.veltavia.renrotec.download;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 使用多线程池地方式来处理网络事件
 * 
 */
public final class HttpPool {
    private static String TAG = "AbHttpPool";
    private ExecutorService executor = null; //多线程执行器
    private static HttpPool instance = null; //网络线程池实例
    private static int  cpuCount = 5; //CPU核数默认值

    /**
     * 构造线程池
     * @param simultaneous int 线程池大小
     */
    private HttpPool(int simultaneous) {
        executor = Executors.newFixedThreadPool(simultaneous);
    }

    /**
     * 创建线程池实例
     * @return HttpPool 线程池实例
     */
    public static HttpPool getInstance() {
        // The first call sizes the pool at five threads per detected CPU, so 4 CPUs give 20
        // threads; later calls reuse that instance.
        if (instance == null) {
            cpuCount = DeviceUtils.getCpuCount();
            instance = new HttpPool(cpuCount * 5);
        }
        return instance;
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that loads this class,
     * so every update runs on that thread.
     */
    static Handler handler = new PoolHandler();//设置更新UI线程

    /**
     * 执行网络请求
     * @param poolTask DownloadTask 任务
     * @return Drawable 始终为null
     */
    public final Drawable execute(DownloadTask poolTask) {
    	// Queues the task and returns at once; the return value is always null.
    	executor.execute(new PoolTaskRunnable(this, poolTask));
    	return null;
    }

}
