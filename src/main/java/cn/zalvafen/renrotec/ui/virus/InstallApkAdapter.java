/*
 * Supplies the rows of the ScanFinishedActivity result list from InstallAPKEntry items, where a
 * null path marks an installed app and a non-null path marks an APK file on disk. Each row is
 * inflated fresh and gets its icon and label from the entry. Its click targets are bound to the
 * listener classes of this package, which reach back to the adapter and its activity. The
 * constructor also builds the row slide animations and stores them on the activity.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.VirusAppInfo;

import java.util.ArrayList;

import renrotec.PackageParserUtil;

/**
 * List adapter for the entries shown in ScanFinishedActivity
 */
class InstallApkAdapter extends BaseAdapter {

	/**
	 * Kept by reference, not copied. ItemUninstallClickListener removes entries from this same
	 * list and then calls notifyDataSetChanged.
	 */
	ArrayList<InstallAPKEntry> items;

	private Context context;
	private LayoutInflater inflater;
	private PackageManager packageManager;
	final ScanFinishedActivity activity;

	public InstallApkAdapter(ScanFinishedActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.packageManager = context.getPackageManager();
		initAnimations();
	}

	/**
	 * Initialize the animations
	 * 
	 * */
	private void initAnimations() {

		// Both animations move only along X, between 0 and 90 pixels, at constant speed over 500
		// ms. setFillAfter leaves the view at the end offset.
		LinearInterpolator linear = new LinearInterpolator();
		// slide in animation
		activity.slideInAnimation = new TranslateAnimation(0, 90, 0, 0);
		// 设置动画持续事件
		activity.slideInAnimation.setDuration(500);
		activity.slideInAnimation.setInterpolator(linear);
		activity.slideInAnimation.setFillAfter(true);
		// slide out animation
		activity.slideOutAnimation = new TranslateAnimation(90, 0, 0, 0);
		activity.slideOutAnimation.setDuration(500);
		activity.slideOutAnimation.setInterpolator(linear);
		activity.slideOutAnimation.setFillAfter(true);
	}

	/**
	 * Set the list item source
	 * @param items
	 */
	public void setItems(ArrayList<InstallAPKEntry> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.te_listitem_antivirus_main, null);
		TextView itemTitle = (TextView) view.findViewById(R.id.item_title);
		ImageView itemIcon = (ImageView) view.findViewById(R.id.item_icon);
		ImageView imgScan = (ImageView) view.findViewById(R.id.img_right);
		TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);

		InstallAPKEntry entry = items.get(position);
		try {
			// Installed apps take their icon from PackageManager by package name. APK files are
			// parsed from their path, and a null parse result keeps the entry's current icon.
			if (entry.path == null) {
				entry.icon = packageManager.getApplicationIcon(entry.packageName);
			} else if (entry.path != null) {
				VirusAppInfo info = PackageParserUtil.parseApkInfo(context, entry.path);
				if (info != null) {
					entry.icon = info.getIcon();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// An app removed since the scan lands here, and the row is still drawn with whatever
			// icon the entry already had.
			e.printStackTrace();
		}
		itemIcon.setImageDrawable(entry.icon);
		itemTitle.setText(entry.label);
		final View virusGoneView = view.findViewById(R.id.virus_gone);// 三个图标所在的布局
		final TextView unloadBtn = (TextView) view.findViewById(R.id.unload_app);// 卸载按钮
		final TextView forgetBtn = (TextView) view.findViewById(R.id.forgetbtn);
		view.setOnClickListener(new ItemExpandClickListener(this, virusGoneView, view, imgScan, unloadBtn, tvDetail, forgetBtn,
				position, entry));
		unloadBtn.setOnClickListener(new ItemUninstallClickListener(this, entry));
		forgetBtn.setOnClickListener(new RemoveEntryClickListener(this, entry));
		imgScan.setOnClickListener(new AnimationStartClickListener(this, imgScan, unloadBtn, tvDetail, forgetBtn));
		return view;

	}
}
