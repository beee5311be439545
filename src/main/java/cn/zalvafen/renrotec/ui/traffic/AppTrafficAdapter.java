/*
 * Lists ScanRecord entries, each with an app icon, a name and a size figure. Each record's label
 * is used as a package name for the PackageManager lookups. When a lookup fails, the row falls
 * back to the default icon or the raw label. The size shown is scanCount plus virusCount,
 * formatted as a file size.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.List;

import renrotec.ScanRecord;

public class AppTrafficAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes to the list show only after notifyDataSetChanged.
     */
    private List<ScanRecord> apps;
    private Context context;
    private PackageManager packageManager;
    private LayoutInflater inflater;

    public AppTrafficAdapter(Context context, List<ScanRecord> items) {
        this.apps = items;
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.apps.size();
    }

    public Object getItem(int position) {
        // Returns the position boxed, not the ScanRecord.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder viewHolder = null;
        // A new row is inflated and its views are looked up once. Recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new AppViewHolder(this);
            convertView = this.inflater.inflate(R.layout.te_lock_traffic_main_adapter, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.app_name);
            viewHolder.traffic = (TextView) convertView.findViewById(R.id.app_used_traffic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) convertView.getTag();
        }
        ScanRecord scanRecord = this.apps.get(position);
        // If the package is not installed, the lookup throws and this row shows the default icon.
        try {
            viewHolder.icon.setImageDrawable(this.packageManager.getApplicationIcon(scanRecord.label));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            viewHolder.icon.setImageDrawable(this.packageManager.getDefaultActivityIcon());
        }
        // The name comes from the installed app's label. An unknown package shows the label string
        // itself.
        try {
            viewHolder.name.setText(
                    this.packageManager.getPackageInfo(scanRecord.label, 1).applicationInfo.loadLabel(this.packageManager).toString());
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            viewHolder.name.setText(scanRecord.label);
        }
        // Both counts are added before formatting, e.g. 2,000 + 48 is formatted from 2,048 bytes
        // in the units Formatter.formatFileSize picks for this context.
        viewHolder.traffic.setText(Formatter.formatFileSize(this.context, scanRecord.scanCount + scanRecord.virusCount));
        return convertView;
    }
}
