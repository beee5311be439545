/*
 * Lists InstallAPKEntry scan results, each with an icon, a "scanned" label prefix and a status
 * icon. An entry without a file path is treated as installed and gets its icon from PackageManager
 * by package name. An entry with a path gets its icon from loadApkIcon, which uses reflection on
 * framework classes to build a Resources object for that archive. Only rows among the last 20
 * positions load icons; earlier rows show none and drop their cached drawable. Rows are recycled
 * through a VirusViewHolder kept as the view tag.
 */
package renrotec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.VirusAppInfo;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class VirusScanAdapter extends BaseAdapter {
	private ArrayList<InstallAPKEntry> entries;
	private LayoutInflater inflater;
	private PackageManager packageManager;
	private Context context;
	private String scannedText;

    public VirusScanAdapter(Context context,
			ArrayList<InstallAPKEntry> apkEntries) {
		this.inflater = LayoutInflater.from(context);
		this.entries = apkEntries;
		this.packageManager = context.getPackageManager();
		this.context = context;
		this.scannedText = context.getString(R.string.scanned);//已扫描
	}

    /**
     * Returns null if any reflective step, resource lookup or decode fails, since every exception
     * is caught and printed. The steps must run in order: parse the package for its
     * ApplicationInfo, point a new AssetManager at apkPath, wrap that in Resources with the host's
     * metrics and configuration, then open appInfo.icon from it.
     */
    public static Bitmap loadApkIcon(Context context, String apkPath) {
    	new VirusAppInfo();
    	Bitmap bitmap=null;
    	try {
    	  // PackageParser and AssetManager.addAssetPath are not public API, so these lookups
    	  // depend on the platform version. If one fails, the catch below returns null.
    	  Class<?> parserClass = Class
    	      .forName("android.content.pm.PackageParser");
    	  Object parser = parserClass.getConstructor(new Class[] { })
    	      .newInstance(new Object[] { });
    	  DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    	  mDisplayMetrics.setToDefaults();
    	  Object parsedPackage = parserClass.getDeclaredMethod(
    	      "parsePackage",
    	      new Class[] { File.class, Integer.TYPE }).invoke(parser, new Object[] {
    	      new File(apkPath), Integer.valueOf(0) });
    	  ApplicationInfo appInfo = (ApplicationInfo) parsedPackage.getClass().getDeclaredField("applicationInfo").get(parsedPackage);
    	  parsedPackage.getClass().getDeclaredField("mVersionName").get(parsedPackage);
    	  new File (apkPath);

    	  Class<?> assetManagerClass = Class.forName("android.content.res.AssetManager");
    	  Object assetManager = assetManagerClass
    	      .getConstructor(new Class[] { })
    	      .newInstance(new Object[] {});//反射调用方法和构造函数
    	  assetManagerClass.getDeclaredMethod("addAssetPath",new Class[] { String.class }).invoke(
    	      assetManager,new Object[] {apkPath});
    	  Class<Resources> resources = Resources.class;
    	  Resources hostResources = context.getResources();
    	  // The constructor is chosen by the runtime classes of the host's metrics and
    	  // configuration, matching Resources(AssetManager, DisplayMetrics, Configuration).
    	  Resources mResources = resources.getConstructor(assetManager.getClass(), hostResources.getDisplayMetrics().getClass(), hostResources.getConfiguration().getClass()).newInstance(
    	              assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
    	  if (appInfo.labelRes != 0) {
    	      mResources.getText(appInfo.labelRes);
    	  }

    	  BitmapFactory.Options options = new BitmapFactory.Options();
    	  options.inSampleSize = 1;
    	  // No decode has used these options yet, so outHeight is 0. The quotient is therefore 0,
    	  // and options.inSampleSize stays 1; the cap at 3 applies only for a positive quotient.
    	  int inSampleSize = (int) (options.outHeight / mDisplayMetrics.scaledDensity);
    	  if (inSampleSize > 0) {
    	      if (inSampleSize > 3) {
    	          options.inSampleSize = 3;
    	      } else {
    	          options.inSampleSize = inSampleSize;
    	      }
    	  }
    	  options.inPreferredConfig = Bitmap.Config.ALPHA_8;
    	  InputStream iconStream = mResources.openRawResource(appInfo.icon);
    	  try {
    	      bitmap = BitmapFactory.decodeStream(iconStream, null, options);
    	  } finally {
    	      // The stream is closed even if decoding throws. If close itself fails, the outer
    	      // catch absorbs it and a bitmap already decoded is still returned.
    	      iconStream.close();
    	  }
    	} catch (Exception e) {
    	  e.printStackTrace();
    	}
		return bitmap;
    	}

    @Override
    public int getCount() {
		return this.entries.size();
    }

    @Override
    public Object getItem(int position) {
		return this.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
		return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	VirusViewHolder holder;
    	InstallAPKEntry entry;
	if (convertView == null) {
		holder = new VirusViewHolder();
		convertView = this.inflater.inflate(R.layout.te_virus_scan_adapter, null);
	    holder.iconView = ((ImageView) convertView
				.findViewById(R.id.imageView2));
	    holder.nameText = ((TextView) convertView
				.findViewById(R.id.appname));
	    holder.statusIcon = ((ImageView) convertView
				.findViewById(R.id.imageView1));
	    convertView.setTag(holder);
	}
    else {
		holder = (VirusViewHolder) convertView.getTag();
	}
	entry = this.entries
			.get(position);
	// Only the last 20 positions load icons: with 100 entries that is positions 80 to 99. With 20
	// or fewer entries the bound is zero or negative, so every row qualifies.
	if (position >= this.entries.size() - 20) {
		// With no path, the icon is fetched by package name and cached on entry.icon. A missing
		// package leaves the image empty.
		if (entry.path == null) {
			try {
				entry.icon = this.packageManager
						.getApplicationIcon(entry.packageName);
				holder.iconView.setImageDrawable(entry.icon);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				holder.iconView.setImageBitmap(null);
			}
		} else {
			Bitmap bitmap = loadApkIcon(
					this.context, entry.path);
			// The view gets a copy, so the source bitmap can be recycled at once afterwards.
			// System.gc() then asks for its memory to be reclaimed.
			holder.iconView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
			if ((bitmap != null) && (!bitmap.isRecycled())) {
				bitmap.recycle();
				System.gc();
			}
		}
	} else {
		// Rows before the last 20 show no icon, and their cached drawable is released.
		holder.iconView.setImageBitmap(null);
		entry.icon = null;
	}
	holder.nameText.setText(this.scannedText + entry.label);
	// A state of 3 picks the te_isvirus drawable; any other value shows the finished-scan
	// drawable.
	if (entry.state == 3)
		holder.statusIcon.setImageResource(R.drawable.te_isvirus);
	else {
		holder.statusIcon.setImageResource(R.drawable.te_scan_finish_list);
	}
	return convertView;
    }
}
