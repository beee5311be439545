package renrotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收关闭系统对话框广播（按下 Home 键、最近任务键等），通知 SystemDialogWatcher 的监听者
 */
class SystemDialogReceiver extends BroadcastReceiver {
	private final SystemDialogWatcher watcher;

	SystemDialogReceiver(SystemDialogWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		watcher.listener.onSystemDialogClosed();
	}
}
