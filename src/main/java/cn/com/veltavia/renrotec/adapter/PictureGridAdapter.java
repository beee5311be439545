/*
 * Feeds a grid of Media thumbnails that can switch into a selection mode. Each cell is a
 * GridCellHolder that reads imageLoader, selectMode and checkedStates from this adapter, and whose
 * click listener writes checkedStates. checkedStates maps a position to true only while it is
 * selected; unchecked positions are removed rather than set to false. checkBoxes maps each
 * position to the CheckBox currently bound to it, so selectAll, deselectAll and setSelectMode can
 * update cells already on screen, while cells bound later pick up the state in bind.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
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

import net.tsz.afinal.FinalBitmap;

public final class PictureGridAdapter extends BaseAdapter {

	Context							context;

	FinalBitmap						imageLoader;

	// 图片显示数据
	ArrayList<Media>				pictures		= new ArrayList<Media>();

	// 当前是否可选中图片
	boolean							selectMode		= false;

	// 图片选中状态
	Hashtable<Integer, Boolean>		checkedStates	= new Hashtable<Integer, Boolean>();

	/**
	 * Position to on-screen CheckBox; emptied by replacePictures because the old positions no
	 * longer match the new list.
	 */
	private HashMap<Integer, CheckBox>	checkBoxes		= new HashMap<Integer, CheckBox>();

	// 已调用getView的次数
	private int							lastChildCount	= 0;

	/**
	 * The list is stored, not copied, so replacePictures clears and refills the same list the
	 * caller passed in.
	 */
	public PictureGridAdapter(Context context, ArrayList<Media> pictures) {
		this.context = context;
		this.pictures = pictures;
		imageLoader = FinalBitmap.create(context);
	}

	// 返回图片列表
	public final ArrayList<Media> getPictures() {
		return pictures;
	}

	// 替换图片显示数据
	public final void replacePictures(ArrayList<Media> pictures) {
		this.pictures.clear();
		this.pictures.addAll(pictures);
		checkBoxes.clear();
		notifyDataSetChanged();
	}

	public final int getCount() {
		return pictures.size();
	}

	public final Object getItem(int position) {
		return pictures.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	// 是否是选择模式
	public final void setSelectMode(boolean mode) {
		this.selectMode = mode;

		// Only boxes already bound are changed here; each is unchecked, while checkedStates keeps
		// its entries.
		for (CheckBox checkBox : checkBoxes.values()) {
			// <!-- 显示选择框的状态 --> 为ture显示
			if (mode)
				checkBox.setVisibility(View.VISIBLE);
			else
				checkBox.setVisibility(View.GONE);

			// 每次触发这个函数的时候，都清除所有选中状态
			checkBox.setChecked(false);
		}
	}

	// 返回图片选中状态
	public final Hashtable<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	// 全选
	public final void selectAll() {
		// Marks every index, even for cells never shown; a cell bound later reads true from
		// checkedStates in bind.
		for (int i = 0; i < pictures.size(); i++) {
			checkedStates.put(i, true);
			CheckBox checkBox = checkBoxes.get(i);
			if (checkBox != null)
				checkBox.setChecked(true);
		}
	}

	// 取消全选
	public final void deselectAll() {
		// Removing the key rather than storing false keeps checkedStates holding only selected
		// positions.
		for (int i = 0; i < pictures.size(); i++) {
			checkedStates.remove(Integer.valueOf(i));
			CheckBox checkBox = checkBoxes.get(i);
			if (checkBox != null)
				checkBox.setChecked(false);
		}
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		GridCellHolder viewHolder;

		// A new cell gets a holder stored in its tag; a recycled cell brings back the holder made
		// for it.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.picture_grid_cell, null);

			viewHolder = new GridCellHolder(PictureGridAdapter.this, convertView);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (GridCellHolder) convertView.getTag();
		}

		// After the first call, a further position-0 request whose view is still bound to position 0
		// is returned without binding.
		// For example, the first call binds position 0 and the count goes from 0 to 1; later
		// position-0 calls for that same view only increment it.
		if (position == 0 && lastChildCount > 0 && checkBoxes.get(0) == viewHolder.getCheckBox()) {
			lastChildCount++;
			return convertView;
		}

		Log.d("PictureGridViewSecretAdapter", "getView()-->lastChildCount=" + lastChildCount);
		lastChildCount++;

		Log.d("PictureGridViewSecretAdapter", "getView()-->position=" + position);

		// 当前位置的checkBox
		checkBoxes.values().remove(viewHolder.getCheckBox());
		checkBoxes.put(position, viewHolder.getCheckBox());
		Log.d("PictureGridViewSecretAdapter", "getView()-->boxs size()=" + checkBoxes.size());

		viewHolder.bind(pictures.get(position), position);

		return convertView;
	}
}
