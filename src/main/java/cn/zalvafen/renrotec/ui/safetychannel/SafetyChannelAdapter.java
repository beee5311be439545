/*
 * Binds a list of message maps to the rows of a ListView. Each row shows the "Subject" and "Body"
 * values rendered from HTML and the "Time" value as plain text. Rows are recycled through a
 * SafetyChannelViewHolder kept as the view's tag. The list is stored as given, so whoever changes
 * it must rebind or refresh the adapter.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 安全通道的消息adapter
 */
public class SafetyChannelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list itself; getCount reads its current size on every call.
	 */
	private LinkedList<HashMap<String, String>> items;
	private Context context;

	public SafetyChannelAdapter(Context context,
			LinkedList<HashMap<String, String>> list) {
		this.context = context;
		this.items = list;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A non-null convertView is a recycled row whose tag already holds its holder, so the
	 * findViewById lookups run once per inflated row.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SafetyChannelViewHolder holder;
		if (convertView == null) {
			holder = new SafetyChannelViewHolder();
			convertView = inflater
					.inflate(R.layout.te_listitem_subsafety, null);
			holder.subjectView = (TextView) convertView
					.findViewById(R.id.subject);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.titleProgressBar = (ProgressBar) convertView.findViewById(R.id.titlePrsBar);
			convertView.setTag(holder);
		} else {
			holder = (SafetyChannelViewHolder) convertView.getTag();
		}

		// The Body value reaches here with newlines already turned into <br/> by
		// SafetyChannelCallback, so Html.fromHtml keeps the line breaks.
		Spanned subjectSp = Html.fromHtml(items.get(position).get("Subject"));
		Spanned contentSp = Html.fromHtml(items.get(position).get("Body"));
		holder.subjectView.setText(subjectSp);
		holder.contentView.setText(contentSp);
		holder.dateView.setText(items.get(position).get("Time"));

		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance()); // 使超链接有效

		return convertView;
	}

}
