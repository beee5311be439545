package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

class CallHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HarassCallBlockListActivity activity;

	CallHistoryItemClickListener(HarassCallBlockListActivity harassCallBlockListActivity) {
		this.activity = harassCallBlockListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//获得联系人信息
		CallHistory callHistory = this.activity.calls.get(position);
		
		// 创建dialog，显示数据
		String title = callHistory.number;
		// position indexes calls directly, so that list must keep the adapter's order. The
		// number becomes the dialog title.
		DialogFactory dialog = new DialogFactory(this.activity,title);
		// The item order in block_call_operate_array must match the case order in
		// CallHistoryActionListener.
		dialog.setItems(R.array.block_call_operate_array, new CallHistoryActionListener(this,dialog, callHistory));//点击后选择操作方式
		dialog.show();
	}
}
