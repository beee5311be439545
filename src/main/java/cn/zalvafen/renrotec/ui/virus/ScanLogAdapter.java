/*
 * Builds one row per ScanRecord, reading activity.scanLogs on every call, so replacing that list
 * changes what is shown. Each row shows the record name, the record's path in the time field, a
 * virus-count line, and a result text chosen from the count and flags. Records whose enabled is
 * false are drawn expanded, with a highlighted background and a downward arrow; the last such row
 * also scrolls the list to itself.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.ScanRecord;

import java.util.List;

class ScanLogAdapter extends BaseAdapter {

	final ScanLogActivity activity;

	/**
	 * Stores the passed list in activity.scanLogs rather than in a field of its own, so the
	 * adapter and the activity share one list.
	 */
	ScanLogAdapter(ScanLogActivity activity, List list) {
		this.activity = activity;
		activity.scanLogs = list;
	}

	@Override
	public int getCount() {
		return activity.scanLogs.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the record; code wanting the record reads
		// activity.scanLogs.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		ScanRecord scanLog = activity.scanLogs.get(position);
		// A fresh view is inflated on every call; the recycled view argument is ignored.
		View view = activity.getLayoutInflater().inflate(
				R.layout.te_virus_scanlog_adapter, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView time = (TextView) view.findViewById(R.id.time);
		ImageView iv_change = (ImageView) view.findViewById(R.id.iv_change);
		TextView virus = (TextView) view.findViewById(R.id.virus);
		// resultText is reassigned for each row built, so it always points at the row built most
		// recently.
		activity.resultText = (TextView) view.findViewById(R.id.result);
		title.setText(scanLog.name);
		// Example: with count 3 the text is the virus string, then 3, then the entries string,
		// joined with no spaces.
		virus.setText(new StringBuilder(String.valueOf(activity.getString(R.string.virus)))
				.append(scanLog.count)
				.append(activity.getString(R.string.entries))
				.toString());
		time.setText(scanLog.path);
		// Count 0 gives safe; count above 0 with flags above 0 gives danger; count above 0 with
		// flags 0 or below gives the censor_back_clear text.
		if (scanLog.count > 0) {
			if (scanLog.flags > 0) {
				activity.resultText.setText(activity.getString(R.string.danger));
			} else {
				activity.resultText.setText(R.string.censor_back_clear);
			}
		} else {
			activity.resultText.setText(R.string.safe);
		}

		View listviewitemdown_ll = view
				.findViewById(R.id.listviewitemdown_ll);
		// enabled true means collapsed: the detail area is hidden, the arrow points right and the
		// background is transparent.
		if (activity.scanLogs.get(position).enabled) {
			listviewitemdown_ll.setVisibility(View.GONE);
			iv_change
					.setImageResource(R.drawable.te_arrow_right_disabled);
			view.setBackgroundColor(Color.parseColor("#00000000"));
		} else {
			// Only the last row scrolls the list; both branches show the details and the
			// highlighted background.
			if (position == getCount() - 1) {
				listviewitemdown_ll.setVisibility(View.VISIBLE);
				activity.logListView.smoothScrollToPosition(position);
				view.setBackgroundResource(R.drawable.te_change_bg_color);
			} else {
				listviewitemdown_ll.setVisibility(View.VISIBLE);
				if (view != null) {
					view.setBackgroundResource(R.drawable.te_change_bg_color);
				}

			}
			iv_change.setImageResource(R.drawable.te_arrow_bottom_log);
		}
		return view;
	}

}
