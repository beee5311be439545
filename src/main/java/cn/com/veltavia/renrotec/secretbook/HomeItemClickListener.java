package cn.com.veltavia.renrotec.secretbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import cn.com.veltavia.renrotec.R;

/**
 * 账号列表项点击监听器
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	
	/** activity */
	final SecretBookHomeActivity activity;

	/**
	 * Instantiates a new home item click listener.
	 *
	 * @param act the act
	 */
	HomeItemClickListener(SecretBookHomeActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.mode==1){//进入编辑账号
			Intent intent = new Intent();
			intent.setClass(activity, SecretBookNewAccountActivity.class);
			Bundle extras = new Bundle();
			extras.putSerializable("currentAccount", activity.accounts.get(position));
			intent.putExtras(extras);
			activity.startActivity(intent);
		}else{//操作radioBtn 添加到要删除的集合中
			activity.selectedRadio=(RadioButton) view.findViewById(R.id.rb_list_secretbook_home);
			if(activity.selectedRadio.isChecked()){//如果已经被选择，点击变成不选择
				activity.selectedRadio.setChecked(false);
				activity.selectedAccounts.remove(activity.accounts.get(position));
			}else{
				activity.selectedAccounts.add(activity.accounts.get(position));
				activity.selectedRadio.setChecked(true);
			}
		}
	}
	
}
