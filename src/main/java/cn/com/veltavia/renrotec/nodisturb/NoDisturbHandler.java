package cn.com.veltavia.renrotec.nodisturb;

import android.os.Handler;
import android.os.Message;

/**
 * 免打扰界面的消息（在界面线程处理）：100 刷新任务列表，200 加入读到的联系人，300/310 加入或更新拦截记录。
 * 数据是 sendHandlerMessage 放在 "msg_data" 下的 JSON。
 */
final class NoDisturbHandler extends Handler {

	private final NoDistrubActivity activity;

	NoDisturbHandler(NoDistrubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String data = msg.getData().getString("msg_data");
		switch (msg.what) {
		case 100:
			activity.taskFragment.refreshAdapter();
			break;
		case 200:
			activity.detailFragment.contactAdapter.addContact(new TaskBucketContact(data));
			break;
		case 300:
			activity.recordFragment.adapter.addRecord(new ContactRecord(data));
			activity.recordFragment.updateEmptyState();
			break;
		case 310:
			activity.recordFragment.adapter.updateRecord(new ContactRecord(data));
			break;
		}
	}
}
