/*
 * Feeds a list of InstallAPKEntry rows to a list on ScanFinishedActivity, each row showing an
 * icon, a label and an uninstall text view. Row views are recycled through a ViewHolder stored as
 * the view's tag. Each bind attaches a new UnloadClickListener carrying the row position and
 * entry, which uninstalls the app or deletes the file and then refreshes the activity's views.
 * setEntries only swaps the backing list, so the list redraws only after notifyDataSetChanged.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import java.util.ArrayList;

/*
 * 病毒查杀界面适配器
 */
class FakeItemAdapter extends BaseAdapter {

	final ScanFinishedActivity activity;

	private Context context;

	/**
	 * Package-private so UnloadClickListener can read the current list by position; it is the same
	 * list the caller passed in.
	 */
	ArrayList<InstallAPKEntry> entries;

	private Boolean enabled = true;

	

	/**
	 * Takes a raw ArrayList, so element types are not checked here; each element is cast to
	 * InstallAPKEntry only when getView reads it.
	 */
	public FakeItemAdapter(ScanFinishedActivity activity, Context context, ArrayList entries) {
		this.activity = activity;
		this.context = context;
		this.entries = entries;
	}

	public void setEntries(ArrayList<InstallAPKEntry> entries) {
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so a row's id shifts when an entry before it is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// 判断view对象是否存在
		if (convertView == null) {
			//如果不存在
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.te_virus_scan_fake_item, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.fake_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.fake_item_title);
			holder.unloadView = (TextView)convertView.findViewById(R.id.fake_unload_app);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 获取安装APK集合中当前行对象的某一项的属性
		InstallAPKEntry entry = entries.get(position);
		// A missing icon gets a fallback launcher background; the image is still set to the null
		// drawable below, so only that background shows.
		if(entry.icon == null){
			holder.icon.setBackgroundResource(R.drawable.te_ic_launcher1);
		}
		// 给图标赋值
		
		holder.icon.setImageDrawable(entry.icon);
		// 给文字赋值

		holder.title.setText(entries.get(position).label);
		
		// A new listener is attached on every bind, so a recycled view always carries its current
		// position and entry.
		holder.unloadView.setOnClickListener(new UnloadClickListener(this, position, entry));
		return convertView;
	}

}
