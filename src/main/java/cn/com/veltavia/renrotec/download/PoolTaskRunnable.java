/*
 * Pool job for HttpPool. It calls the task callback's get on the worker thread, then posts the
 * task to HttpPool's handler so that update runs on that handler's thread.
 */
package cn.com.veltavia.renrotec.download;

import android.os.Message;

/**
 * 多线程处理任务
 * 
 */
final class PoolTaskRunnable implements Runnable {
    final HttpPool pool;
    private final DownloadTask task;

    /**
     * 构造
     * @param pool
     * @param task DownloadTask
     */
    PoolTaskRunnable(HttpPool pool,DownloadTask task) {
        this.pool = pool;
        this.task = task;
    }

    /**
     * 在子线程执行get，之后通知UI线程执行update
     */
    @Override
    public final void run() {
        try {
                Message message;
                // A task with no callback does nothing and posts no message, so PoolHandler never
                // receives a null callback from this path.
                if (task.callback != null){
                	task.callback.get();//调用callback实体类执行get方法
                	message = HttpPool.handler.obtainMessage();//获取一个message实例，此时实例是一个空实例
                	message.obj = task;
                	HttpPool.handler.sendMessage(message);
                }
               
        } catch(Exception ex) {
            // A failure in get is rethrown unchecked before any message is posted, so update does
            // not run.
            throw new RuntimeException(ex);
        }
    }
}
