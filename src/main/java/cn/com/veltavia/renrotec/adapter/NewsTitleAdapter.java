/*
 * Shows one row per news title: its id is wrapped into a label, and its time is cut to the first
 * ten characters. Each bind inflates a new row and ignores convertView.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;

import java.util.List;

public final class NewsTitleAdapter extends BaseAdapter {
	private List<NewsResponseTitle> titles;
	private LayoutInflater inflater;

	public NewsTitleAdapter(Activity context, List<NewsResponseTitle> titles) {
		this.titles = titles;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.activity_news_list_item, null);
		TextView news_title = (TextView) convertView.findViewById(R.id.news_title);
		TextView news_time = (TextView) convertView.findViewById(R.id.news_time);
		NewsResponseTitle title = titles.get(position);
		// For example, id 12 shows as 第12期.
		news_title.setText("第" + title.getId() + "期");
		// getTime() must be non-null and at least ten characters long, or substring throws; longer
		// values are cut to ten characters.
		news_time.setText(title.getTime().substring(0, 10));
		return convertView;
	}
}
