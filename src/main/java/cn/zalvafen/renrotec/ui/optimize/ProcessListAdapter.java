/*
 * List adapter that shows ProcessItem rows with an icon, app name, formatted memory size and a
 * checkbox, backed directly by the caller's list. Rows reuse views through ProcessViewHolder. Each
 * checkbox click goes to a WhiteListToggleListener, which flips the item and saves it through the
 * ProcessListStore obtained in the constructor.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.List;

import renrotec.ProcessItem;
import renrotec.ProcessListStore;

public class ProcessListAdapter extends BaseAdapter {

    Context context;

    ProcessListStore whiteListManager;

    /**
     * The list is held by reference, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<ProcessItem> items;

    public ProcessListAdapter(Context context, List<ProcessItem> processList) {

        this.context = context;
        this.whiteListManager = ProcessListStore.getInstance(context);
        this.items = processList;
    }

    @Override
    public int getCount() {

        return this.items.size();
    }

    @Override
    public Object getItem(int position) {

        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProcessViewHolder holder;

        // A null convertView means no recycled row, so one is inflated and its holder stored as
        // the tag; otherwise the stored holder is reused.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.te_task_manager_item, null);

            holder = new ProcessViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_taskmanger_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_taskmanager_appname);
            holder.sizeView = (TextView) convertView.findViewById(R.id.tv_taskmanager_mem);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_taskmanager);

            convertView.setTag(holder);
        } else {

            holder = (ProcessViewHolder) convertView.getTag();
        }

        ProcessItem processItem = items.get(position);

        // The app's own process cannot be toggled
        if (context.getPackageName().equals(processItem.packageName)) {

            holder.checkBox.setVisibility(View.INVISIBLE);
        } else {

            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // Every field is set on each call, because a recycled row still shows the previous item's
        // values.
        holder.icon.setImageDrawable(processItem.icon);
        holder.nameView.setText(processItem.appName);
        holder.sizeView.setText(Formatter.formatFileSize(context, processItem.memorySize));
        holder.checkBox.setChecked(processItem.selected);

        // A new listener per bind ties the checkbox to the current item rather than to a recycled
        // row's old item.
        holder.checkBox.setOnClickListener(new WhiteListToggleListener(this, processItem));
        return convertView;
    }
}
