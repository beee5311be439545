/*
 * Single-use thread that runs one DownloadTask. get runs on this thread, and the task is then
 * posted to a static ThreadHandler, which calls update.
 */
package cn.com.veltavia.renrotec.download;

import android.os.Handler;
import android.os.Message;

/**
 * 针对Android优化的HTTP多线程请求处理类
 * <p>
 * 应用HttpThread处理网络请求任务
 * <p>
 */
public final class TaskThread extends Thread {
    private static String TAG = "AbHttpThread";

    private static Handler handler = new ThreadHandler();; //设置更新UI线程的handler
    public DownloadTask task = null;//设置网络异步类

    /**
     * 开始线程
     * @param task DownloadTask 任务
     */
    public final void startTask(DownloadTask task) {
        // The task is set before start so that run sees it. A second startTask call throws,
        // because a Thread can be started only once.
        this.task = task;
        this.start();
    }
    
    /**
     * 重载运行函数
     */
    @SuppressWarnings("unchecked")
    @Override
	public final void run(){
        // 下载回调
        if (task != null && task.callback != null) {
        	task.callback.get();//获取网络信息
            Message message = handler.obtainMessage();  //更新UI
        	message.obj = task;  
        	handler.sendMessage(message);	
        }
    }
}
