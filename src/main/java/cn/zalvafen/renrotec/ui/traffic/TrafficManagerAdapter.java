/*
 * Feeds the per-app traffic list of TrafficManagerFragment to its ListView. getView takes a row's
 * TrafficManagerViewHolder from the view tag, or creates it, then fills the label and icon from
 * the AppItem. It also shows the total of received and sent bytes and a version line read from the
 * PackageManager. Rows are recycled across positions, so each shown field of a reused row is set
 * again on every call.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

import java.util.List;

import renrotec.AppItem;
import renrotec.TrafficPreferences;

public class TrafficManagerAdapter extends BaseAdapter {
    private List<AppItem> items;
    private Context context;
    /**
     * Holder of the row being filled, reset at the start of each getView.
     */
    private TrafficManagerViewHolder holder;
    /**
     * Result of the latest version lookup, or null when the package is not found.
     */
    private PackageInfo packageInfo;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private PackageManager packageManager;
    private LayoutInflater inflater;
    private TrafficPreferences trafficPrefs;
    /**
     * Its handleMessage ignores every message.
     */
    private Handler handler = new TrafficManagerAdapterHandler(this);

    public TrafficManagerAdapter(Context context, List<AppItem> items, TrafficPreferences trafficPrefs) {
        this.items = items;
        this.context = context;
        this.trafficPrefs = trafficPrefs;
        // The file name must keep this exact spelling, since another name opens a separate
        // preferences file.
        this.prefs = SecurityApplication.getContext().getSharedPreferences("TranfficManager", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.inflater = LayoutInflater.from(context);
        this.packageManager = SecurityApplication.getContext().getPackageManager();
    }

    public int getCount() {
        // Count follows the list given to the constructor, which is stored by reference.
        return this.items.size();
    }

    public Object getItem(int position) {
        // Returns the position boxed, not the AppItem.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        this.holder = null;
        // On first use of a row, it is inflated, its views are looked up once, and the holder is
        // stored in the tag.
        if (convertView == null) {
            this.holder = new TrafficManagerViewHolder(this);
            convertView = this.inflater.inflate(R.layout.te_listview_item, null);
            this.holder.title = (TextView) convertView.findViewById(R.id.tv);
            this.holder.icon = (ImageView) convertView.findViewById(R.id.iv);
            this.holder.check2G = (CheckBox) convertView.findViewById(R.id.cb_2G);
            this.holder.checkWifi = (CheckBox) convertView.findViewById(R.id.cb_wifi);
            this.holder.trafficAll = (TextView) convertView.findViewById(R.id.tv_traffic_all);
            this.holder.version = (TextView) convertView.findViewById(R.id.tv_app_version);
            convertView.setTag(this.holder);
        } else {
            this.holder = (TrafficManagerViewHolder) convertView.getTag();
        }
        AppItem item = this.items.get(position);
        this.holder.title.setText(item.getLabel());
        this.holder.icon.setImageDrawable(item.getIcon());
        // Total is getReceivedBytes plus getSentBytes, each negative value counted as 0; e.g. -1
        // and 20,480 give 20,480.
        long trafficBytes = item.getReceivedBytes();
        long sentBytes = item.getSentBytes();
        trafficBytes = (trafficBytes < 0 ? 0 : trafficBytes) + (sentBytes < 0 ? 0 : sentBytes);
        // Totals under 10,240 bytes show a fixed <10KB label, e.g. 9,000 shows <10KB, while 20,480
        // is passed to Formatter.formatFileSize.
        if (trafficBytes < 10240L) {
            this.holder.trafficAll.setText("<10KB");
        } else {
            this.holder.trafficAll.setText(Formatter.formatFileSize(SecurityApplication.getContext(), trafficBytes));
        }
        try {
            this.packageInfo = this.packageManager.getPackageInfo(item.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed leaves packageInfo null, which gives an empty
            // version line.
            this.packageInfo = null;
            e.printStackTrace();
        }
        if (this.packageInfo == null) {
            this.holder.version.setText("");
        } else {
            // The version line is the localized prefix followed by versionName.
            this.holder.version.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.mversion))).append(
                    this.packageInfo.versionName).toString());
        }
        return convertView;
    }
}
