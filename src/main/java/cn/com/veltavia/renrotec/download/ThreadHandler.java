/*
 * Handler that unpacks the DownloadTask carried in a message's obj and calls its callback's update
 * on the thread whose looper the handler uses.
 */
package cn.com.veltavia.renrotec.download;

import android.os.Handler;
import android.os.Message;

/**
 * 更新UI界面
 */
final class ThreadHandler extends Handler {
    /**
     * 更新后续
     */
	@SuppressWarnings("rawtypes")
	@Override
    public final void handleMessage(Message msg) {
            DownloadTask task = (DownloadTask)msg.obj; //处理消息
            task.callback.update();
    }
}
