/*
 * Adapter over an in-memory list of contact records that keeps the list in step with the record
 * table. Clearing and single deletes change the list at once, then remove the rows on a background
 * thread. addRecord and updateRecord change only the list. One RecordDeleteAdapterListener is
 * shared by every row view, and it reaches back into the package-visible records and context
 * fields.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public final class NDRecordItemAdapter extends BaseAdapter {
	
	List<ContactRecord> records;
	Context context;
	
	private LayoutInflater inflater; 
	private RecordDeleteAdapterListener listener = new RecordDeleteAdapterListener(this);
    
	public NDRecordItemAdapter(Context context) {
		this.context = context;
		records = new ArrayList<ContactRecord>();
		inflater = LayoutInflater.from(context);
	}
	
	public final void clearRecords() {
		// The list is emptied and the view refreshed without waiting for the background delete to
		// finish.
		records.clear();
    	new ClearRecordsThread(this).start();
		notifyDataSetChanged();
	}
	
	public final void addRecord(ContactRecord record) {
		boolean isSame = false;
		for(ContactRecord con : records) {
			// A record whose id is already listed is ignored, so repeated adds of one id show a
			// single row.
			if(con.getId() == record.getId()) {
				isSame = true;
				break;
			}
		}
		if(isSame) {
			return;
		}
		records.add(record);
		notifyDataSetChanged();
	}

	public final void updateRecord(ContactRecord record) {
		Log.v(NDRecordItemAdapter.class.getName(), "json:" + record.toJson());
		for(ContactRecord con : records) {
			Log.v(String.valueOf(con.getId()), String.valueOf(record.getId()));
			if(con.getId() == record.getId()) {
				// Only the name is copied into the matching stored record; its other fields stay
				// as they were.
				con.setName(record.getName());
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.no_disturb_record_item_view, null);
		}
		((NDRecordItemView) convertView).bind(position, records.get(position));
		((NDRecordItemView) convertView).setListener(listener);
		return convertView;
	}

	@Override
	public final boolean isEmpty() {
		return getCount() <= 0;
	}
	
}
