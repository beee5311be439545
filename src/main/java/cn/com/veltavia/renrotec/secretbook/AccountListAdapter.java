package cn.com.veltavia.renrotec.secretbook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class AccountListAdapter extends BaseAdapter {
	
	/** activity */
	final SecretBookHomeActivity activity;
	
	/**
	 * 
	 * Instantiates a new account list adapter.
	 *
	 * @param act the act
	 */
	AccountListAdapter(SecretBookHomeActivity act) {
		 activity = act;
	 }

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return activity.accounts.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (AccountViewHolder) convertView.getTag();// 复用缓存在convertView上的ViewHolder
		} else {
			convertView = View.inflate(activity, R.layout.list_secretbook_home, null);
			viewHolder = new AccountViewHolder(activity);
			// 给　view 上面的子视图添加引用
			viewHolder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.iv__jiantou_list_secretbook_home);
			viewHolder.frameIcon = (ImageView) convertView
					.findViewById(R.id.iv_tupiankuang_list_secretbook_home);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_list_secretbook_home);
			viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.rb_list_secretbook_home);
			// 将ViewHolder与convertView绑定,将数据保存在缓存上
			convertView.setTag(viewHolder);
		}
		if(activity.mode==1){//添加模式
			activity.accountLabel.setText("添加新账号");	
			viewHolder.checkBox.setVisibility(View.GONE);
		}else{//删除模式
			activity.accountLabel.setText("删除账号");	
			activity.accountImage.setBackgroundResource(R.drawable.secretbookhome_delete);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		viewHolder.nameText.setText(activity.accounts.get(position).getName());//设置账号名称
		return convertView;
	}
}
