package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMSession;

final class FuHaoSMSessionListActivity$SMSImportFloderAdapter
		extends
		BaseAdapter {

	private LayoutInflater mInflater;
	final FuHaoSMSessionListActivity activity;
	/**
	 * Midnight at the start of the day the adapter was built. The adapter is rebuilt on each
	 * resume.
	 */
	private long firstSecondOfToday;

	public FuHaoSMSessionListActivity$SMSImportFloderAdapter(FuHaoSMSessionListActivity activity, Context context) {
		this.activity = activity;
		mInflater = LayoutInflater.from(context);

		//计算当天零点的时间戳
		Time today = new Time();
		today.setToNow();
		today.hour = 0;
		today.minute = 0;
		today.second = 0;
		this.firstSecondOfToday = today.toMillis(false);
	}

	@Override
	public final int getCount() {
		return activity.sessions.size();
	}

	@Override
	public final Object getItem(final int pos) {
		return activity.sessions.get(pos);
	}

	@Override
	public final long getItemId(final int pos) {
		return pos;
	}

	@Override
	public final View getView(final int pos, View convertView, final ViewGroup parent) {
		final FuHaoSMSessionListActivity$ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.sms_import_floder_item, parent, false);
			holder = new FuHaoSMSessionListActivity$ViewHolder(activity);
			holder.header = (ImageView) convertView.findViewById(R.id.header);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_body = (TextView) convertView.findViewById(R.id.tv_body);
			convertView.setTag(holder);
		} else {
			holder = (FuHaoSMSessionListActivity$ViewHolder) convertView.getTag();
		}

		final SMSession session = (SMSession) activity.sessions.get(pos);
		final int count = session.count;
		final String last = session.getLastContent(false);
		final long time = session.lasttime;
		final String name = session.getContactName(false);

		//如果此时间戳是今天，则只显示时间，否则显示日期
		String displayTime = null;
		long dtime = time - this.firstSecondOfToday;
		// Only times within 24 hours after midnight (86400000 ms = 24 × 60 × 60 × 1000) count as
		// today and show just the clock time. Exactly midnight or earlier shows the date.
		if ((0L < dtime) && (dtime < 86400000L)) {
			java.text.DateFormat timeFormat = DateFormat.getTimeFormat(activity);
			displayTime = timeFormat.format(Long.valueOf(time));
		} else {
			java.text.DateFormat formater = DateFormat.getDateFormat(activity);
			displayTime = formater.format(Long.valueOf(time));
		}

		// Threads with more than one message show the count, e.g. "Name(3)".
		if (count > 1)
			holder.tv_name.setText(new StringBuilder(String.valueOf(name)).append("(").append(count).append(")")
					.toString());
		else {
			holder.tv_name.setText(name);
		}
		holder.tv_date.setText(displayTime);
		holder.tv_body.setText(last);

		return convertView;
	}
}
