package cn.zalvafen.renrotec.ui.optimize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

import renrotec.ProcessItem;

/**
 * 一键加速结果列表：每行显示一步的状态图标和说明文字（ProcessItem.icon 与 note）。
 * Keeps the caller's list by reference, like ClearCacheAdapter.
 */
public class ResultListAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<ProcessItem> items;

	public ResultListAdapter(Context context, ArrayList<ProcessItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView stateIcon;
		TextView noteView;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.te_optimize_onekey_speed_item, null);
		}
		stateIcon = (ImageView) convertView.findViewById(R.id.optimize_tv_state);
		noteView = (TextView) convertView.findViewById(R.id.optimize_tv_result);

		ProcessItem item = items.get(position);
		stateIcon.setImageDrawable(item.icon);
		noteView.setText(item.note);
		return convertView;
	}
}
