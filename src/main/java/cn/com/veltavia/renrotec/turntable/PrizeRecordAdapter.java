/*
 * Adapter for prize records, in which each row is a RecordView bound to a string key and its
 * PrizeDetail. Rows are added only through addItem and appear in insertion order; this class has
 * no way to remove them.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrizeRecordAdapter extends BaseAdapter {
    public PrizeRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * keys fixes the row order and detailsByKey holds the data; the two must be updated together,
     * as addItem does.
     */
    private List<String> keys = new ArrayList<String>();
    private Map<String, PrizeDetail> detailsByKey =
        new HashMap<String, PrizeDetail>();

    /**
     * Adding a key that is already present appends a second row but overwrites the map entry, so
     * both rows show the newer detail. For example, adding "a" with d1 and then "a" with d2 gives
     * two rows, both bound to d2.
     */
    public final void addItem(String key, PrizeDetail detail) {
        keys.add(key);
        detailsByKey.put(key, detail);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return keys.size();
    }

    @Override
    public final Object getItem(int position) {
        return detailsByKey.get(keys.get(position));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View item, ViewGroup parent) {
        if (item == null) {
            item = inflater.inflate(R.layout.prize_record_view_item, null);
        }
        final RecordView recordView = (RecordView) item;
        recordView.bind(keys.get(position), detailsByKey.get(keys.get(position)));
        return item;
    }

    private Context context;
    private LayoutInflater inflater;
}
