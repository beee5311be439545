/*
 * Shows help entries as an accordion list in which at most one entry's content text is expanded.
 * Titles and contents come from two string arrays, paired by index into maps for a SimpleAdapter.
 * lastPosition holds the open row; the click listener updates it and the visible rows, and getView
 * reapplies it whenever a row is bound.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HelpActivity extends Activity {

	private TextView titleTextView;
	private ImageButton back;
	ListView mListView;
	
	/**
	 * -1 means no entry is open; otherwise this is the adapter position of the open entry.
	 */
	int lastPosition = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		titleTextView = (TextView)findViewById(R.id.comm_title_tv_title);
		titleTextView.setText(getString(R.string.help));
		
		back = (ImageButton)findViewById(R.id.comm_title_btn_left);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		mListView = (ListView) findViewById(R.id.helpListview);
		
		String[] titles = getResources().getStringArray(R.array.help_titles);
		String[] contents = getResources().getStringArray(R.array.help_contents);
		 
		  ArrayList<Map<String,String>> listitem=new ArrayList<Map<String,String>>();
		  // contents is read with the same index i, so it needs at least as many items as titles.
		  for(int i=0;i<titles.length;i++){
		   Map<String,String> item=new HashMap<String, String>();
		   item.put("title",titles[i]);
		   item.put("content",contents[i]);
		   listitem.add(item);
		  }
		  
		SimpleAdapter mAdapter = new SimpleAdapter(this, listitem, R.layout.help_listitem, new String[]{"title","content"}, 
				new int[]{R.id.helpTitle,R.id.helpContent}){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				// Rows are recycled, so visibility is set on every bind; without this a reused row
				// would keep the open state of the entry it showed before.
				v.findViewById(R.id.helpContent).setVisibility(position == lastPosition ? View.VISIBLE : View.GONE);
				return v;
			}
		};
		
		mListView.setAdapter(mAdapter);
		
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//第一个请求帮助的话不用消失，只需要显示即可
				View contentView = view.findViewById(R.id.helpContent);
				if(lastPosition==-1){
					contentView.setVisibility(View.VISIBLE);
					lastPosition=position;
				}
				//第二次点击相同的帮助条目，将其帮助消失
				else if(lastPosition==position){
					contentView.setVisibility(View.GONE);
					lastPosition=-1;
				}
				//点击不同的条目帮助，先将原来的关闭，然后新的打开
				else{
					contentView.setVisibility(View.VISIBLE);
					//子视图按可见位置索引
					View lastView = parent.getChildAt(lastPosition - parent.getFirstVisiblePosition());
					if(lastView != null){
						lastView.findViewById(R.id.helpContent).setVisibility(View.GONE);
					}
					lastPosition = position;
				}
				
			}
		});
	}
	
}
