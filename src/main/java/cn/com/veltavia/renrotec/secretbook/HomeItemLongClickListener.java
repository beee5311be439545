package cn.com.veltavia.renrotec.secretbook;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按列表项进入删除模式的监听器
 */
final class HomeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	/** activity */
	final SecretBookHomeActivity activity;

	/**
	 * Instantiates a new home item long click listener.
	 *
	 * @param act the act
	 */
	HomeItemLongClickListener(SecretBookHomeActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		activity.mode=2;
		activity.adapter.notifyDataSetChanged();
		return false;
	}
	
	
	
}
