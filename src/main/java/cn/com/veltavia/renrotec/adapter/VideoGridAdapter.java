/*
 * Backs a video grid in which every cell shows a checkbox. Each getView binds a VideoViewHolder,
 * which queues the thumbnail on this adapter's ThumbnailLoader and restores the checked state from
 * checkedMap. checkBoxes remembers the checkbox last bound at each position, so selectAll and
 * deselectAll can change cells already on screen. The loader's worker reads videos from its own
 * thread.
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

public final class VideoGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Same list object as the constructor's argument; setVideos clears and refills it in place.
	 */
	ArrayList<Video> videos = new ArrayList<Video>();
	/**
	 * Only checked positions are present, always mapped to true.
	 */
	Hashtable<Integer, Boolean> checkedMap = new Hashtable<Integer, Boolean>();
	private HashMap<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();
	private int childCount = 0;
	public ThumbnailLoader thumbnailLoader;
	private Handler handler;

	public VideoGridAdapter(Context context, ArrayList<Video> videos,
			Handler handler) {
		this.context = context;
		this.handler = handler;
		this.videos = videos;
		thumbnailLoader = new ThumbnailLoader(this, handler);
	}

	public final Hashtable<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	/**
	 * checkedMap is left as is, so selections stay attached to position numbers across the swap.
	 */
	public final void setVideos(ArrayList<Video> mediasHide) {
		videos.clear();
		videos.addAll(mediasHide);
		notifyDataSetChanged();
	}

	/**
	 * Rows not yet shown get no checkbox update here, but bind as checked later from checkedMap.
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

	/**
	 * Removes each index's entry rather than storing false, keeping the map to checked rows only.
	 */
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
		VideoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.video_grid_cell, null);
			holder = new VideoViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}
		// Later calls for position 0 are not logged, but the view is still bound, since it may
		// be a recycled one.
		if (position == 0 && childCount > 0) {
			childCount++;
			checkBoxes.put(position, holder.getCheckBox());
			holder.bind(videos.get(position), position);
		} else {
			Log.d("VideoGridViewAdapter", "getView()-->lastChildCount="
					+ childCount);
			childCount++;
			Log.d("VideoGridViewAdapter", "getView()-->position=" + position);
			checkBoxes.put(position, holder.getCheckBox());
			Log.d("VideoGridViewAdapter",
					"getView()-->boxs size()=" + checkBoxes.size());
			holder.bind(videos.get(position), position);
		}
		return convertView;
	}
}
