/*
 * Binds a list of keyword tags to rows that show the keyword text and a delete button. Rows are
 * recycled through a KeywordsViewHolder kept as the view tag. Each bind gives the delete button a
 * new KeywordDeleteClickListener for that row's keyword, so a recycled row never deletes the
 * keyword it showed before.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraTag;

import java.util.List;

class KeywordsAdapter extends BaseAdapter {

  final HarassKeywordsListActivity activity;

  /**
   * The list parameter is a raw List, so its elements are only treated as PandoraTag when they are
   * read.
   */
  public KeywordsAdapter(HarassKeywordsListActivity activiy, List items) {
    this.activity = activiy;
    this.items = items;
  }

  private List<PandoraTag> items;

  /**
   * Replaces the backing list without refreshing the view; the caller must call
   * notifyDataSetChanged for the rows to update.
   */
  public void setItems(List<PandoraTag> keywords) {
    this.items = keywords;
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
    KeywordsViewHolder holder;
    if (convertView == null) {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.te_keywords_list_item, null);
      holder = new KeywordsViewHolder(this);

      holder.keywordText = (TextView) convertView.findViewById(R.id.keywords);
      holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);

      convertView.setTag(holder);
    } else {
      holder = (KeywordsViewHolder) convertView.getTag();
    }

    PandoraTag keyword = this.items.get(position);
    holder.keywordText.setText(keyword.text);
    holder.deleteButton.setOnClickListener(new KeywordDeleteClickListener(this, keyword));
    return convertView;
  }
}
