package cn.zalvafen.renrotec.ui.optimize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

import renrotec.ProcessItem;

/**
 * 一键加速结果列表：每行显示一步的状态图标和说明文字（ProcessItem.icon 与 note）。
 * Keeps the caller's list by reference: its changes show after notifyDataSetChanged.
 */
public class ResultListAdapter extends ArrayAdapter<ProcessItem> {

	public ResultListAdapter(Context context, ArrayList<ProcessItem> items) {
		super(context, R.layout.te_optimize_onekey_speed_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.te_optimize_onekey_speed_item, null);
		}
		ProcessItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.optimize_tv_state)).setImageDrawable(item.icon);
		((TextView) convertView.findViewById(R.id.optimize_tv_result)).setText(item.note);
		return convertView;
	}
}
