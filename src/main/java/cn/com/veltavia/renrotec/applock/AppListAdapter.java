/*
 * Backs a ListView of AppInfo rows for the app-lock screen in one of two modes fixed at
 * construction: the unlocked-apps list or the locked-apps list. The mode picks the row layout that
 * getView inflates and which status label of the owning AppLockActivity getCount rewrites. The
 * list is kept by reference, so items other code adds or removes show up once notifyDataSetChanged
 * runs. Rows are reused through an AppViewHolder stored as the view's tag.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.AppInfo;

import java.util.List;

final class AppListAdapter extends BaseAdapter {

	private List<AppInfo> apps;
	private boolean unlockedMode;
	final AppLockActivity activity;

	public AppListAdapter(AppLockActivity activity, List apps,
			boolean unlockedMode) {
		this.activity = activity;
		this.apps = apps;
		this.unlockedMode = unlockedMode;
	}

	/**
	 * The matching status label is refreshed as a side effect each time the list view asks for the
	 * size, so the count on screen follows the list; three apps puts 3 inside the label text.
	 */
	public int getCount() {
		if (unlockedMode) {
			activity.unlockStatusText.setText("未加锁软件(" + apps.size() + ")个");
		} else {
			activity.lockedStatusText.setText("已加锁软件(" + apps.size() + ")个");
		}
		return apps.size();
	}

	public Object getItem(int position) {
		return apps.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView = view;
        final AppViewHolder holder;
		// A recycled view is reused only if it is a RelativeLayout, and its tag is read back as
		// the holder set when it was inflated; anything else gets a new layout for the current
		// mode.
		if ((itemView != null) && (itemView instanceof RelativeLayout)) {
			holder = (AppViewHolder) itemView.getTag();
		} else {

			if (unlockedMode) {
				itemView = View.inflate(activity.getApplicationContext(),
						R.layout.list_appunlock_item, null);
			} else {
				itemView = View.inflate(activity.getApplicationContext(),
						R.layout.list_applocked_item, null);
			}
			holder = new AppViewHolder();
			holder.iconView = ((ImageView) itemView
					.findViewById(R.id.iv_applock_icon));
			holder.nameView = ((TextView) itemView
					.findViewById(R.id.tv_applock_name));
			itemView.setTag(holder);
		}
		AppInfo appInfo = apps.get(position);
		holder.iconView.setImageDrawable(appInfo.getAppicon());
		holder.nameView.setText(appInfo.getAppname());
		return itemView;
	}

}
