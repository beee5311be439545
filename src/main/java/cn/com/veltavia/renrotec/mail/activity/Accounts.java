package cn.com.veltavia.renrotec.mail.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.mail.Preferences;

/**
 * 安全邮件：邮箱账户列表
 */
public class Accounts extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("安全邮件");
		TextView empty = new TextView(this);
		empty.setText("暂无邮箱账户");
		empty.setPadding(32, 32, 32, 32);
		getListView().setEmptyView(empty);
		((android.view.ViewGroup) getListView().getParent()).addView(empty);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				Preferences.getPreferences(this).getAccounts()));
	}
}
