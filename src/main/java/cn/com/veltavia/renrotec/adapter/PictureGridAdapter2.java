/*
 * Backs a selectable grid of media thumbnails. getView inflates or reuses cells, records each
 * position's check box and has the GridViewHolder bind the item, which queues a thumbnail on the
 * loader built in the constructor. Selection lives in checkedStates by position. checkAll and
 * uncheckAll update it and also tick or clear any check box already handed out.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public final class PictureGridAdapter2  extends BaseAdapter{

	private Context context;
	ArrayList<Media> medias = new ArrayList<Media>();
	/**
	 * An absent key counts as unchecked. Entries are kept by position and are not reset when the
	 * data is replaced.
	 */
	Hashtable<Integer, Boolean> checkedStates = new Hashtable<Integer, Boolean>();

	/**
	 * Holds the check box last handed out for each position. Entries are never removed, so a
	 * recycled box can be listed under several positions.
	 */
	private HashMap<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();
	/**
	 * Counts getView calls; only whether it is still zero is read.
	 */
	private int lastChildCount = 0;


	public GridImageLoader thumbnailLoader;


	public PictureGridAdapter2(Context context, ArrayList<Media> medias,Handler handler) {
		super();
		this.context = context;
		this.medias = medias;
		thumbnailLoader = new GridImageLoader(this,handler);
	}

	public Hashtable<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	/**
	 * Changes the list passed to the constructor in place. The loader thread reads the same list
	 * by position, so queued positions resolve against the new contents.
	 */
	public void replaceData(ArrayList<Media> medias) {
		this.medias.clear();
		this.medias.addAll(medias);
		this.notifyDataSetChanged();
	}


	public void checkAll() {

		for (int i = 0; i < medias.size(); i++) {
			checkedStates.put(i, true);
			// only positions already shown have a check box
			CheckBox box = checkBoxes.get(i);
			if (box != null) {
				box.setChecked(true);
			}
		}
	}

	/**
	 * Removing the key, rather than storing false, leaves the position with no entry, which bind
	 * treats as unchecked.
	 */
	public void uncheckAll() {
		for (int i = 0; i < medias.size(); i++) {
			checkedStates.remove(i);
			CheckBox box = checkBoxes.get(i);
			if (box != null) {
				box.setChecked(false);
			}
		}

	}

	@Override
	public int getCount() {
		return medias.size();
	}

	@Override
	public Object getItem(int position) {
		return medias.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.picture_grid_cell, null);
			holder = new GridViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// Once any cell has been returned, later calls for position 0 bump the counter and bind
		// the view again without logging.
		if (position == 0 && lastChildCount > 0) {
			lastChildCount++;
			checkBoxes.put(position, holder.getCheckBox());
			holder.bind(medias.get(position), position);
		} else {
			Log.d("PictureGridViewAdapter", "getView()-->lastChildCount=" + lastChildCount);
			lastChildCount++;
			Log.d("PictureGridViewAdapter", "getView()-->position=" + position);
			checkBoxes.put(position, holder.getCheckBox());
			Log.d("PictureGridViewAdapter", "getView()-->boxs size()=" + checkBoxes.size());
			holder.bind(medias.get(position), position);

		}

		return convertView;
	}

}
