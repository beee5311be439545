/*
 * Feeds a list with SoftEntry rows showing icon, name, version, formatted size and a checkbox.
 * Selection state lives in three places: each entry's checked flag, the selectedEntries list and
 * the allSelected flag. The two click listeners update all three, then call notifyDataSetChanged.
 * getView recycles rows through a SoftViewHolder kept as the view tag and attaches fresh listeners
 * on each bind.
 */
package renrotec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

import java.util.ArrayList;
import java.util.List;

public class SoftAdapter extends BaseAdapter {
	/**
	 * Package-private so the click listeners can read it directly. setEntries swaps this list
	 * without notifying the view, so the caller must trigger a refresh.
	 */
	ArrayList<SoftEntry> entries;
	private Context context;
	public List<SoftEntry> selectedEntries;
	private LayoutInflater inflater;
	private PackageManager packageManager;
	private int listType;
	CheckBox selectAllBox;
	/**
	 * Starts false and is flipped only by the two click listeners.
	 */
	Boolean allSelected = false;

	public SoftAdapter(Context context, ArrayList<SoftEntry> entries,
			int listType, CheckBox selectAllBox) {
		this.entries = entries;
		packageManager = context.getPackageManager();
		this.context = context;
		this.listType = listType;
		inflater = LayoutInflater.from(context);
		selectedEntries = new ArrayList<SoftEntry>();
		this.selectAllBox = selectAllBox;
	}

	public void setEntries(ArrayList<SoftEntry> entries) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SoftViewHolder holder = null;
		// A row is inflated only when no recycled view is supplied. Otherwise the holder stored as
		// its tag is reused, so every recycled view must carry a SoftViewHolder tag.
		if (convertView == null) {
			holder = new SoftViewHolder();
			convertView = inflater.inflate(R.layout.te_layout_softmanageritems,
					null);
			holder.appNameText = (TextView) convertView
					.findViewById(R.id.appname);
			holder.uninstallButton = (Button) convertView
					.findViewById(R.id.btn_uninstall);
			holder.lookButton = (Button) convertView
					.findViewById(R.id.btn_look);
			holder.packageNameText = (TextView) convertView
					.findViewById(R.id.packagename);
			holder.sizeText = (TextView) convertView
					.findViewById(R.id.appsize);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.hideLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_hidelayout_soft);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_soft_info);
			holder.hideLayout.measure(0, 0);

			convertView.setTag(holder);
		} else {
			holder = (SoftViewHolder) convertView.getTag();
		}

		SoftEntry entry = entries.get(position);
		// When appName is null, the icon, name and version views keep whatever a recycled row last
		// showed. Size and checkbox are still set below.
		if (entry.appName != null) {
			// With listType 1 the icon is fetched from PackageManager on every bind and stored in
			// entry.drawable; if the package is missing, the previous drawable stays. Other list
			// types show entry.drawable as supplied.
			if (listType == 1) {
				try {
					entry.drawable = packageManager
							.getApplicationIcon(entry.packageName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				holder.iconView.setImageDrawable(entry.drawable);
				holder.packageNameText.setText(entry.date);
				holder.packageNameText.setText(context.getString(R.string.soft_version) + entry.versionName);
				holder.appNameText.setText(entry.appName);
			} else {
				holder.iconView.setImageDrawable(entry.drawable);
				holder.appNameText.setText(entry.appName);
				holder.packageNameText.setText(context.getString(R.string.soft_version) + entry.versionName);
			}
		}
		holder.sizeText.setText(Formatter.formatFileSize(context, entry.size));
		holder.checkBox.setChecked(entry.checked);
		// New listener objects are made on every bind. The select-all box gets its listener
		// replaced each time any row is drawn, so it responds only after at least one row has been
		// shown.
		convertView.setOnClickListener(new SoftItemClickListener(this, entry));
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
		return convertView;
	}

}
