/*
 * Binds a list of maps to rows of te_listitem_antitheft, one row per map. Each map supplies a
 * Drawable under "icon" and CharSequence values under "title" and "content". The first time a row
 * is inflated, its three views are looked up once and kept in a RecordViewHolder set as the row's
 * tag. A recycled row takes that holder back from its tag and only has its content replaced.
 */
package renrotec;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.HashMap;
import java.util.List;

public class AntiTheftAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;  
    private Context context ;  
    private List<HashMap<String, Object>> items; 
	
	public AntiTheftAdapter(Context context,List<HashMap<String, Object>> items){
		this.context = context;  
        this.items = items;
        inflater = LayoutInflater.from(context); 
	}
	
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null for every position, so callers cannot get row data through the adapter; getView
	 * reads items directly instead.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;

		if (convertView == null) {	
			holder = new RecordViewHolder(this);	
			convertView = inflater.inflate(R.layout.te_listitem_antitheft, null);
			
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_image);  
            holder.titleText = (TextView) convertView.findViewById(R.id.antitheft_item_title);  
            holder.summaryText = (TextView) convertView.findViewById(R.id.antitheft_item_content);  
            
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		// A missing key yields null, which clears the icon or text. A value of another type throws
		// ClassCastException.
		holder.iconView.setImageDrawable((Drawable)items.get(position).get("icon"));
		holder.titleText.setText((CharSequence) items.get(position).get("title"));
		holder.summaryText.setText((CharSequence)items.get(position).get("content"));	
		
		return convertView;
	}
	
}
