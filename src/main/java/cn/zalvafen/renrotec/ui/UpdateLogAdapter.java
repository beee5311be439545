/*
 * List adapter that shows one change-log line per row in the update dialog; the rows are for
 * display only.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.List;

class UpdateLogAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    public UpdateLogAdapter(Context context, List<String> list) {
        items = list;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returning false here and from isEnabled makes every row non-selectable, so taps on rows do
     * nothing.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the string at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return Long.valueOf(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and holder; convertView is not read.
        LogViewHolder holder = new LogViewHolder(this);
        View view = inflater.inflate(R.layout.te_dialog_factoryup_adapter, null);
        holder.label = (TextView) view.findViewById(R.id.tv_up);
        view.setTag(holder);
        // items must be non-null, and position stays below getCount().
        String item = items.get(position);
        holder.label.setText(item);

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
