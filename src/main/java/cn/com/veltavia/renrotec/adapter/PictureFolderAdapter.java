/*
 * Feeds a grid of picture folders, each cell showing a cover thumbnail and the folder name with
 * its image count. getView inflates or reuses cells through a FolderViewHolder and shows the
 * launcher icon as a placeholder. It then queues the real thumbnail on the FolderImageLoader built
 * with the given handler, which reads folders back from this adapter by position.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Folder;
import cn.com.veltavia.renrotec.file.MediaConstants;

import java.util.ArrayList;

public final class PictureFolderAdapter extends BaseAdapter{


	private Activity activity;
	ArrayList<Folder> folders = new ArrayList<Folder>();
	public final FolderImageLoader thumbnailLoader;
	/**
	 * Cells are half the screen wide and screenWidth / 2.3 tall, truncated; a 1080-pixel screen
	 * gives 540 by 469.
	 */
	private AbsListView.LayoutParams cellLayoutParams = new AbsListView.LayoutParams(MediaConstants.screenWidth / 2, (int) (MediaConstants.screenWidth / 2.3));

	public PictureFolderAdapter(Activity activity, ArrayList<Folder> folders,Handler handler) {
		
		this.activity = activity;
		this.folders = folders;
		thumbnailLoader = new FolderImageLoader(this,handler);
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int lastChildCount = 0;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.d("kuanzheng", "------getView position:" + position + "   ChildCount:" + parent.getChildCount() + " ");
		FolderViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.picture_folder_grid_cell, null);
			convertView.setLayoutParams(cellLayoutParams);
			holder = new FolderViewHolder(this, activity, convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}

		holder.setPosition(position);

		// A repeat request for position 0 while the parent holds as many children as at the last
		// full bind only resets the placeholder. No thumbnail is queued and the name text stays as
		// it was.
		if (position == 0 && lastChildCount != 0 && lastChildCount == parent.getChildCount()) {
			Log.d("kuanzheng", "------getView position:" + 0 + " set default ");
			holder.getImageView().setImageResource(R.drawable.ic_launcher);

		} else {
			lastChildCount = parent.getChildCount();
			Folder folder = folders.get(position);
			if (folder != null) {
				// The placeholder goes in first so a recycled cell stops showing another folder's
				// picture until the worker posts.
				holder.getImageView().setImageResource(R.drawable.ic_launcher);
				thumbnailLoader.loadThumbnail(holder.getImageView(), position);
				holder.getNameText().setText(folder.bucketDisplayName + " (" + folder.imageNum + ")");
			}
			holder.setPosition(position);
		}

		return convertView;
	}




}
