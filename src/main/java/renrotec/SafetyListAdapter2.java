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
 * Shows AppInfo2 items from the list passed in. That list is kept as given, not copied.
 */
public class SafetyListAdapter2 extends BaseAdapter {
    private ViewHolder2 holder;
    private ArrayList<AppInfo2> items;
    private Context mContext;

    public SafetyListAdapter2(Context ct, ArrayList<AppInfo2> items) {
        this.mContext = ct;
        this.items = items;
    }

    public AppInfo2 getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Requires mContext to be an Activity, because the cast fails for any other Context.
            // Inflating with a null parent drops the root layout params.
            row = ((Activity) this.mContext).getLayoutInflater().inflate(R.layout.te_listitem_safety, null);
            // The holder field only refers to the row currently being bound.
            this.holder = new ViewHolder2(this);
            this.holder.titleView = (TextView) row.findViewById(R.id.contentTv);
            this.holder.detailView = (TextView) row.findViewById(R.id.stateTv);
            row.setTag(this.holder);
        } else {
            this.holder = (ViewHolder2) row.getTag();
        }
        AppInfo2 appInfo = getItemAt(position);
        // The package name goes into the title view and the label into the detail view.
        this.holder.titleView.setText(appInfo.packageName);
        this.holder.detailView.setText(appInfo.label);
        return row;
    }

}
