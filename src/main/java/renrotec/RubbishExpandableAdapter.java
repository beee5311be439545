/*
 * Drives an expandable list of cleanup groups whose child rows are rubbish items, where
 * children.get(g) holds the items of groups.get(g). getChildView binds each item and attaches a
 * RubbishItemClickListener. That listener flips the item's cleanable flag, moves the item in or
 * out of the selected lists, and updates the activity's byte total and the two size views. The
 * first child view drawn seeds selectedSystemItems with all of group 0. The setters only change
 * flags, so visible rows change only after notifyDataSetChanged.
 */
package renrotec;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.rubbish.RubbishItem;
import cn.zalvafen.renrotec.ui.rubbish.RubbishClearMainActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class RubbishExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	private List<RubbishGroupInfo> groups;
	
	/**
	 * Must hold one list per group in the same order; getChildrenCount and getChildView index it
	 * by group position.
	 */
	private List<List<RubbishItem>> children;
	private LayoutInflater inflater;  
	
	/**
	 * Set by the first getChildView call, after which group 0 is not added to selectedSystemItems
	 * again.
	 */
	private Boolean childrenInitialized = false;
	private Boolean showArrows = false;
	private Boolean clearFinished = false;
	
	private SharedPreferences preferences = null; 
	
	/**
	 * The click listener adds items with a null path here when they are defaultSelected; items
	 * with a path go to selectedAppItems.
	 */
	List<RubbishItem> selectedSystemItems;
	List<RubbishItem> selectedAppItems;
	RubbishClearMainActivity activity;
	
	/**
	 * The listener writes the formatted total into these views: all but the last two characters
	 * here, and the last two, the unit, into sizeUnitView.
	 */
	TextView sizeNumberView;
	TextView sizeUnitView;
	
	public RubbishExpandableAdapter(Context context,List<RubbishGroupInfo> groups,List<List<RubbishItem>> children,
			RubbishClearMainActivity activity,TextView sizeNumberView,TextView sizeUnitView){
		this.groups = groups;
		this.context = context;
		this.children = children;
		this.preferences = context.getSharedPreferences("buttonISOVER", 
        		 Context.MODE_PRIVATE);
		selectedSystemItems = new ArrayList<RubbishItem>();
		selectedAppItems = new ArrayList<RubbishItem>();
		this.activity = activity;
		this.sizeNumberView = sizeNumberView;
		this.sizeUnitView = sizeUnitView;
		inflater = LayoutInflater.from(context);
	}
	
	public List<RubbishItem> getSelectedSystemItems() {
		return selectedSystemItems;
	}

	public void setClearFinished(Boolean clearFinished) {
		this.clearFinished = clearFinished;
	}
	
	public void setChildren(List<List<RubbishItem>> children) {
		this.children = children;
	}
	
	public List<RubbishItem> getSelectedAppItems() {
		return selectedAppItems;
	}

	public void setShowArrows(Boolean showArrows) {
		this.showArrows = showArrows;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	/**
	 * Kept as a field but reassigned on every getChildView call, so it only ever refers to the row
	 * being bound.
	 */
	private RubbishChildHolder childHolder;
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		childHolder = null;
		if(convertView==null){
			childHolder = new RubbishChildHolder(this);
			convertView = inflater.inflate(R.layout.te_rubbish_child_adapter,null);
			childHolder.icon = (ImageView)convertView.findViewById(R.id.iv_bitmap);  
			childHolder.name = (TextView)convertView.findViewById(R.id.tv_appname);  
			childHolder.size = (TextView)convertView.findViewById(R.id.tv_size);  
			childHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cd_select);  
			convertView.setTag(childHolder);
		}else{
			childHolder = (RubbishChildHolder)convertView.getTag();
		}
		
		final RubbishItem item = children.get(groupPosition).get(childPosition);
		//默认情况下，把系統垃圾添加到选中集合
		if(!childrenInitialized){
			childrenInitialized = true;
			selectedSystemItems.addAll(children.get(0));
		}
		childHolder.icon.setBackgroundDrawable(item.icon);
		childHolder.name.setText(item.name);
		childHolder.size.setText(Formatter.formatFileSize(context, item.size));
		// The check box mirrors item.cleanable; the listener flips that flag and calls
		// notifyDataSetChanged so the row is redrawn.
		childHolder.checkBox.setChecked(item.cleanable); 
		
		// Both branches set visibility, so a recycled row does not keep a previous item's check
		// box state.
		if(!item.defaultSelected){
	    	childHolder.checkBox.setVisibility(View.GONE);
		}else{
			childHolder.checkBox.setVisibility(View.VISIBLE);
		}
		
		// A new listener is attached on every bind, so a click acts on the item now shown, not on
		// the one the row was first inflated for.
		convertView.setOnClickListener(new RubbishItemClickListener(this,item));
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		RubbishGroupHolder groupHolder;
		if(convertView==null){
			groupHolder = new RubbishGroupHolder(this);
			convertView = inflater.inflate(R.layout.te_rubbish_group_adapter,null);
			groupHolder.title = (TextView)convertView.findViewById(R.id.tv_name);
			groupHolder.progress = (ProgressBar)convertView.findViewById(R.id.progressBar1);
			groupHolder.icon = (ImageView)convertView.findViewById(R.id.iv_memory);
			groupHolder.doneIcon = (ImageView)convertView.findViewById(R.id.imageView1);
			groupHolder.arrowIcon = (ImageView)convertView.findViewById(R.id.imageView2);
			convertView.setTag(groupHolder);
		}else{
			groupHolder = (RubbishGroupHolder)convertView.getTag();
		}
		
		//如果显示箭头
		if(showArrows){
			groupHolder.progress.setVisibility(View.GONE);
			groupHolder.arrowIcon.setVisibility(View.VISIBLE);
			if(isExpanded){
				groupHolder.arrowIcon.setImageResource(R.drawable.te_arrow_bottom);
			}else{
				groupHolder.arrowIcon.setImageResource(R.drawable.te_arrow_bottom_disabled);
			}
		}
		//如果清理完成
		if(clearFinished){
			groupHolder.arrowIcon.setVisibility(View.GONE);
			groupHolder.doneIcon.setVisibility(View.VISIBLE);
		}
		
		// The group's index field picks the title and icon: 0 memory, 1 cache, 2 install packages,
		// 3 large files. Any other value leaves a recycled view's previous title and icon in
		// place.
		switch(groups.get(groupPosition).index){
		case 0:groupHolder.title.setText("内存");
		groupHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.te_clear_rubbish_memory));
		break;
		case 1:groupHolder.title.setText("缓存");
		groupHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.te_clear_rubbish_cache));
		break;
		case 2:groupHolder.title.setText("安装包");
		groupHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.te_clear_rubbish_installpackage));
		break;
		case 3:groupHolder.title.setText("大文件");
		groupHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.te_clear_rubbish_dirty_last));
		break;
		}
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
