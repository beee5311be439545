/*
 * Supplies an adapter view with 15 fixed icon items, one drawable per position in the order of
 * iconIds. Each getView call inflates a fresh item view and sets its image. No item object is
 * exposed, so callers work from the position alone.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;

public final class BrowserCommonAdapter extends BaseAdapter {

	private Context context;
	
	public BrowserCommonAdapter(Context context){
	
		this.context = context;
	}
	
	/**
	 * Array order is display order, and getCount returns the array's length, so adding an id adds
	 * an item; valid positions are 0 to 14.
	 */
	private int[] iconIds = new int[]{
			R.drawable.browser_common_baidu,
			R.drawable.browser_common_12306,
			R.drawable.browser_common_aiqiyi,
			R.drawable.browser_common_jingdong,
			R.drawable.browser_common_fenghuang,
			R.drawable.browser_common_ku6,
			R.drawable.browser_common_meituan,
			R.drawable.browser_common_nuomi,
			R.drawable.browser_common_qqzone,
			R.drawable.browser_common_taobao,
			R.drawable.browser_common_tianmao,
			R.drawable.browser_common_xinlang,
			R.drawable.browser_common_youku,
			R.drawable.browser_common_zhifubao,
			R.drawable.browser_common_zhongguozhengquan
	};
	
	
	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Callers get nothing from getItem and must act on the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every bind inflates a new view.
		View view = View.inflate(context, R.layout.list_browser_common, null);
		ImageView iv = (ImageView)view.findViewById(R.id.iv_home_item);
		iv.setImageResource(iconIds[position]);
		return view;
	}

}
