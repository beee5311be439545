/*
 * Backs the grid of hidden videos. getView binds each cell through SecretVideoViewHolder, which
 * queues its thumbnail on this adapter's SecretThumbnailLoader and reads checkbox state. Selection
 * lives in checkedMap by position. checkBoxes remembers the checkbox last bound at each position,
 * so selectAll, deselectAll and setSelectionMode can update cells already on screen. The loader's
 * worker reads videos from its own thread.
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
import cn.com.veltavia.renrotec.bean.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public final class SecretVideoAdapter extends BaseAdapter {
	Context context;
	/**
	 * The constructor keeps the caller's list, not a copy, so setVideos clears and refills that
	 * same list.
	 */
	ArrayList<Video> videos = new ArrayList<Video>();
	public SecretThumbnailLoader thumbnailLoader;
	boolean selectionMode = false;
	boolean reloading = false;
	/**
	 * Holds only checked positions, each mapped to true; unchecking removes the entry.
	 */
	Hashtable<Integer, Boolean> checkedMap=new Hashtable<Integer, Boolean>();
	/**
	 * A recycled checkbox can stay mapped under several positions, and positions never bound have
	 * no entry.
	 */
	private HashMap<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();
	private int childCount = 0;
	Handler handler;

	public SecretVideoAdapter(Context context,ArrayList<Video> videos,Handler handler) {
		this.context=context;
		this.handler=handler;
		this.videos = videos;
		thumbnailLoader = new SecretThumbnailLoader(this, handler);
	}

	public final ArrayList<Video> getVideos() {
		return videos;
	}

	public final void setVideos(ArrayList<Video> mediasHide) {
		videos.clear();
		videos.addAll(mediasHide);
		notifyDataSetChanged();
	}

	/**
	 * Unchecks the recorded checkboxes but leaves checkedMap as it is, so a later bind shows the
	 * map's state again.
	 */
	public final void setSelectionMode(boolean flag) {
		this.selectionMode = flag;
		for (CheckBox checkBox : checkBoxes.values()) {
			if (flag) {
				checkBox.setVisibility(View.VISIBLE);
			} else {
				checkBox.setVisibility(View.GONE);
			}
			checkBox.setChecked(false);
		}
	}

	public final Hashtable<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public final void startReload() {
		reloading = true;
	}

	/**
	 * Marks every index in checkedMap, including rows never shown, which then bind as checked.
	 */
	public final void selectAll() {
		for (int i = 0; i < videos.size(); i++) {
			checkedMap.put(i, true);
			// 只有显示过的位置才有对应的checkbox
			CheckBox checkBox = checkBoxes.get(i);
			if (checkBox != null) {
				checkBox.setChecked(true);
			}
		}
	}

	public final void deselectAll() {
		for (int i = 0; i < videos.size(); i++) {
			checkedMap.remove(i);
			CheckBox checkBox = checkBoxes.get(i);
			if (checkBox != null) {
				checkBox.setChecked(false);
			}
		}
	}


	@Override
	public final int getCount() {
		return videos.size();
	}

	@Override
	public final Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SecretVideoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.video_grid_cell, null);
			holder = new SecretVideoViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SecretVideoViewHolder) convertView.getTag();
		}
		// Later calls for position 0 bind without logging.
		if (position == 0 && childCount > 0) {
			childCount++;
			checkBoxes.put(position, holder.getCheckBox());
			holder.bind(videos.get(position), position);
		} else {
			Log.d("VideoGridViewSecretAdapter",
					"getView()-->lastChildCount=" + childCount);
			childCount++;
			Log.d("VideoGridViewSecretAdapter", "getView()-->position="
					+ position);
			checkBoxes.put(position, holder.getCheckBox());
			Log.d("VideoGridViewSecretAdapter",
					"getView()-->boxs size()=" + checkBoxes.size());
			holder.bind(videos.get(position), position);
		}
		return convertView;
	}

}
