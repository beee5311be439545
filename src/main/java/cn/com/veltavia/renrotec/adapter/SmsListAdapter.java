/*
 * Supplies chat-style rows for SMS messages: received messages use the left layout and all others
 * the right one. Each row carries its message type in the R.id.sms_send_or_recv tag and an
 * SmsViewHolder in its default tag. getView reuses a convertView only when that type tag matches
 * the message being shown.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.util.AppUtil;

import java.util.ArrayList;

/**
 * 短信信列表适配器
 *
 */
public final class SmsListAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor's argument, which is held without copying.
	 */
	private ArrayList<SMS>		messages	= new ArrayList<SMS>();
	private Activity			activity;

	public SmsListAdapter(Activity activity, ArrayList<SMS> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public final int getCount() {
		return messages.size();
	}

	public final Object getItem(int position) {
		return messages.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		Log.d("kuanzheng", "getView()" + position);

		SmsViewHolder holder = null;
		SMS sms = messages.get(position);

		// A recycled row is reused only if it was built for the same type; e.g. a received row
		// offered for a sent message fails the check, and a right-hand layout is inflated.
		if (convertView != null && (Integer) convertView.getTag(R.id.sms_send_or_recv) == sms.type) {
			// 如果convertView的类型没变，则复用旧的
			holder = (SmsViewHolder) convertView.getTag();
		}
		else {
			// 如果convertView类型变了，则重新加载（1为接收的短信）
			if (sms.type == SMS.TYPE_RECV)
				convertView = LayoutInflater.from(activity).inflate(R.layout.activity_sms_list_item_left, null);
			else
				convertView = LayoutInflater.from(activity).inflate(R.layout.activity_sms_list_item_right, null);

			// The holder gets the type so it looks up the left or right view ids that match the
			// inflated layout.
			holder = new SmsViewHolder(SmsListAdapter.this, convertView, sms.type);
			convertView.setTag(holder);
			convertView.setTag(R.id.sms_send_or_recv, sms.type);
		}

		holder.getTimeView().setText(AppUtil.formatTime(sms.time));
		holder.getContentView().setText(sms.getContent(false));

		// 设置未发送成功的消息显示为红色
		if (sms.type == SMS.TYPE_SEND && sms.status == SMS.STATUS_FAIL) {
			// Normal rows keep their layout's own background, since nothing here resets it.
			holder.getContentView().setBackgroundResource(R.drawable.msg_dialog_right_red);
			// A red row matches no message type, so it is inflated afresh rather than reused.
			convertView.setTag(R.id.sms_send_or_recv, -1);
		}

		return convertView;
	}
}
