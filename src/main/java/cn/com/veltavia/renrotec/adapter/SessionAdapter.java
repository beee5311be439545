/*
 * Shows one row per message session: a placeholder photo, the name with a count suffix, a short
 * preview of the last message and its formatted time. Rows are inflated once and reused through a
 * SessionViewHolder kept in the view's tag.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.util.AppUtil;

import java.util.ArrayList;

/**
 * 短信会话列表的数据适配器
 * 
 */
public final class SessionAdapter extends BaseAdapter {
	private ArrayList<SMSession> sessions = new ArrayList<SMSession>();
	private Activity activity;

	public SessionAdapter(Activity activity, ArrayList<SMSession> sessions) {
		this.activity = activity;
		// Keeps the caller's list, not a copy; changes to it appear after notifyDataSetChanged.
		this.sessions = sessions;
	}

	@Override
	public final int getCount() {
		return sessions.size();
	}

	@Override
	public final Object getItem(int position) {
		return sessions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		Log.d("kuanzheng", "getView()" + position);

		SessionViewHolder holder;
		// 利用缓存技术，减少获取控件的时间
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.activity_smsession_list_item, null);
			holder = new SessionViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SessionViewHolder) convertView.getTag();
		}

		SMSession session = sessions.get(position);
		if (session != null) {
			holder.getPhotoView().setImageResource(R.drawable.contact_head);
			int count = session.count;
			// A count above 1 is appended in brackets, so count 3 gives name(3); a count of 0 or 1
			// shows the bare name.
			if (count > 1) {
				holder.getNameView().setText(
						session.getContactName(false) + "(" + count + ")");
			} else {
				holder.getNameView().setText(session.getContactName(false));
			}
			String shortMsg = session.getLastContent(false);
			// A 15-char preview becomes its first 10 chars; null or empty text passes through
			// unchanged. Lengths count UTF-16 units.
			if (!TextUtils.isEmpty(shortMsg) && shortMsg.length() > 10) {
				shortMsg = shortMsg.substring(0, 10);// 显示前10个字
			}
			holder.getShortMsgView().setText(shortMsg);
			holder.getTimeView().setText(AppUtil.formatTime(session.lasttime));
		}
		return convertView;
	}

}
