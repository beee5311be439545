package cn.com.veltavia.renrotec.util;

import android.os.Handler;
import android.os.Message;

/**
 * 后台任务：onPreExecute在调用线程运行，doInBackground在TaskThread中运行，
 * 结束后经handler（消息0）回到创建任务的线程运行onPostExecute
 */
public abstract class BackgroundTask {

	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				onPostExecute();
			}
		}
	};

	public abstract void doInBackground();

	public abstract void onPreExecute();

	public abstract void onPostExecute();

	public void execute() {
		onPreExecute();
		new TaskThread(this).start();
	}
}
