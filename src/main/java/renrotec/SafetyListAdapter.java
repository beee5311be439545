package renrotec;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

/**
 * 适配器</br>
 * 
 */
public class SafetyListAdapter extends BaseAdapter{
	
	private ArrayList<AppInfo2> items;
	private ViewHolder holder;
	private Context context;
	/**
	 * context must be an Activity, because getView casts it to inflate rows.
	 */
	public SafetyListAdapter(Context context , ArrayList<AppInfo2> items){
		this.context = context;
		this.items = items;
	}
	//参数position表示第几行
	public AppInfo2 getSafetyItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSafetyItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled. A reused view carries its ViewHolder in its tag, so findViewById runs
		// only once per inflated row.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.te_listitem_safety, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.contentTv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.stateTv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AppInfo2 item = getSafetyItem(position);
		// The title shows packageName and the summary shows label.
		holder.titleView.setText(item.packageName);
		holder.summaryView.setText(item.label);


		return convertView;
	}


	/**
	 * 列表项的视图缓存
	 */
	private class ViewHolder {
		private TextView titleView;
		private TextView summaryView;
	}

}
