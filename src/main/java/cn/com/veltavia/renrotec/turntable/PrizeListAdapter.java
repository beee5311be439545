/*
 * List adapter for prize details, in which each row is a PrizeView bound to one PrizeDetail.
 * setItems replaces the whole list and notifies the view, and every row is reported as enabled.
 */
package cn.com.veltavia.renrotec.turntable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;

import java.util.ArrayList;
import java.util.List;

public final class PrizeListAdapter extends BaseAdapter {
    public PrizeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The adapter owns this list; setItems copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<PrizeDetail> items = new ArrayList<PrizeDetail>();

    public final void setItems(List<PrizeDetail> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View item, ViewGroup parent) {
        // A row offered for recycling is reused, and a new row is inflated only when none is
        // offered. The cast requires the layout's root to be a PrizeView.
        if (item == null) {
            item = inflater.inflate(R.layout.prize_view_item, null);
        }
        final PrizeView prizeView = (PrizeView) item;
        prizeView.bindDetail(items.get(position));
        return item;
    }

    private Context context;
    private LayoutInflater inflater;

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
}
