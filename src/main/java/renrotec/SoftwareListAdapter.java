/*
 * Shows SortOption entries as rows of te_poplistview_row, setting only each row's title text. The
 * first inflation stores the looked-up views in an ItemHolder kept as the row's tag, and recycled
 * rows reuse it. Every bind sets the row view's id to the option's sort type, so that type can be
 * read back from a clicked view's id.
 */
package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SortOption;

import java.util.ArrayList;

public class SoftwareListAdapter extends BaseAdapter {  
	private ArrayList<SortOption> items;  
	private LayoutInflater inflater;  
	
	public SoftwareListAdapter(Context context,ArrayList<SortOption> items){  
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (items == null)
			this.items =  new ArrayList<SortOption>(); 
		else 
			this.items = items;
		inflater = LayoutInflater.from(context);  
	}  
	
	@Override  
	public int getCount() {  
		return items.size();  
	}  
	
	@Override  
	public Object getItem(int position) {  
		return items.get(position);  
	}  
	
	@Override  
	public long getItemId(int position) {  
		// The id is the position itself, so it changes when items are reordered.
		return position;  
	}  
	
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			
			convertView = inflater.inflate(R.layout.te_poplistview_row, null);  
			holder.label = (TextView) convertView.findViewById(R.id.poplistview_textview);  
			holder.icon = (ImageView) convertView.findViewById(R.id.poplistview_imageview); 
			holder.notifyIcon = (ImageView) convertView.findViewById(R.id.option_notify_image);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Set on every bind, so a recycled row never keeps the sort type of an earlier option.
		convertView.setId(items.get(position).getSortType());
		SortOption data = items.get(position);
		
		holder.label.setText(data.getTitle());  
		return convertView;  
	}
	
	
}
