package cn.com.veltavia.renrotec.secretbook;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.AccountDao;

/**
 * 保存账号按钮点击监听器
 */
final class SaveAccountClickListener implements View.OnClickListener {
	
	/** activity */
	final SecretBookNewAccountActivity activity;

	/**
	 * Instantiates a new save account click listener.
	 *
	 * @param act the act
	 */
	SaveAccountClickListener(SecretBookNewAccountActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.name = activity.nameEdit.getText().toString().trim();
		activity.number = activity.accountEdit.getText().toString().trim();
		activity.password = activity.passwordEdit.getText().toString().trim();
		boolean isnull = SecretBookNewAccountActivity.isEmpty(activity.name)
				|| SecretBookNewAccountActivity.isEmpty(activity.password)
				|| SecretBookNewAccountActivity.isEmpty(activity.number);

		if (!isnull) {
			if(activity.account==null){//添加新的
				Account account = new Account();
				account.setName(activity.name);
				account.setPassword(activity.password);
				account.setNumber(activity.number);
				AccountDao.insert(account);
				Toast.makeText(activity,"添加账号成功",Toast.LENGTH_LONG).show(); 
			}else{//修改账号
				activity.account.setName(activity.name);
				activity.account.setPassword(activity.password);
				activity.account.setNumber(activity.number);
				AccountDao.update(activity.account);
				Toast.makeText(activity,"保存成功",Toast.LENGTH_LONG).show(); 
			}
			activity.finish();
		} else {
			Toast.makeText(activity,"名称,账号或密码不能为空!",Toast.LENGTH_LONG).show(); 
		}

	}
	
}
