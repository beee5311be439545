/*
 * Adapter that turns each message map in a shared list into a row showing the subject, a shortened
 * body, the time and up to two images. It reads messages live, so changes to that list followed by
 * notifyDataSetChanged appear without a new adapter. Each bind starts one ImageLoadTask per image
 * URL present. The task writes into the row's SafetyChannelViewHolder when it finishes.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.HashMap;
import java.util.LinkedList;

import renrotec.TextTrimmer;

public class MessageListAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected LinkedList<HashMap<String, String>> messages;
    View.OnLongClickListener longClickListener = new ItemLongClickListener(this);

    public MessageListAdapter(Context context, LinkedList<HashMap<String, String>> messages) {
        this.context = context;
        this.messages = messages;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return messages.size();
    }

    /**
     * Returns the boxed position, not the message map; code that needs the data reads messages
     * directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SafetyChannelViewHolder holder;
        // Inflation and view lookups happen only for a fresh row; a recycled row reuses the holder
        // from its tag. originalImage and progressBar are never set here.
        if (convertView == null) {
            holder = new SafetyChannelViewHolder();
            convertView = inflater.inflate(R.layout.te_listitem_asyn, null);
            holder.subjectView = (TextView) convertView.findViewById(R.id.subject);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.titleImage = (ImageView) convertView.findViewById(R.id.titleImg);
            holder.contentImage = (ImageView) convertView.findViewById(R.id.contentImg);
            holder.titleProgressBar = (ProgressBar) convertView.findViewById(R.id.titlePrsBar);
            holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.contentPrsBar);
            convertView.setTag(holder);
        } else {
            holder = (SafetyChannelViewHolder) convertView.getTag();
        }

        // Subject and body are parsed as HTML. The raw body, markup included, first goes through
        // TextTrimmer.truncate with 50.
        Spanned subject = Html.fromHtml(messages.get(position).get("Subject"));
        Spanned body = Html.fromHtml(TextTrimmer.truncate(messages.get(position).get("Body"), 50));
        holder.subjectView.setText(subject);
        holder.contentView.setText(body);
        holder.dateView.setText(messages.get(position).get("Time"));

        // A missing or empty URL hides the image view. Otherwise visibility is not set here; the
        // task makes the view visible once a non-empty file exists. A new task starts on every
        // bind, recycled rows included.
        String titleImage_url = messages.get(position).get("TitleImgUrl");
        if (titleImage_url == null || titleImage_url.equals("")) {
            holder.titleImage.setVisibility(View.GONE);
        } else {
            new ImageLoadTask(holder, position, context, "titleImg", messages).execute(titleImage_url);
        }

        // Same rule as the title image, with contentImg selecting the content view, its loading
        // bar and the click-to-original listener.
        String bodyImage_url = messages.get(position).get("BodyImgUrl");
        if (bodyImage_url == null || bodyImage_url.equals("")) {
            holder.contentImage.setVisibility(View.GONE);
        } else {
            new ImageLoadTask(holder, position, context, "contentImg", messages).execute(bodyImage_url);
        }

        return convertView;
    }
}
