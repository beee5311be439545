package cn.com.veltavia.renrotec.secretbook;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.AccountDao;

import java.util.Iterator;

/**
 * 添加新账号或删除选中账号的点击监听器
 */
final class DeleteAccountClickListener implements View.OnClickListener {
	
	/** activity */
	final SecretBookHomeActivity activity;

	/**
	 * Instantiates a new delete account click listener.
	 *
	 * @param act the act
	 */
	DeleteAccountClickListener(SecretBookHomeActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if(activity.mode==1){//添加新账号
			Intent intent = new Intent();
			intent.setClass(activity, SecretBookNewAccountActivity.class);
			activity.startActivity(intent);
		}else{//删除账号
			if(activity.selectedAccounts != null && !activity.selectedAccounts.isEmpty()){
				for (Iterator<Account> iterator = activity.selectedAccounts.iterator(); iterator.hasNext();) {
					Account account = iterator.next();
					AccountDao.delete(account);
				}
				activity.accounts.removeAll(activity.selectedAccounts);
				activity.selectedAccounts.clear();
				activity.selectedRadio = null;
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				
			}else{
				Toast.makeText(activity.getApplicationContext(), "请选择要删除的", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
}
