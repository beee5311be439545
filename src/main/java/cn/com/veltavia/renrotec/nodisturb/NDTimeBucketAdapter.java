/*
 * Shows a list of buckets as alternating rows: even positions are time cursors marking boundaries,
 * and odd positions are the buckets. So n buckets give 2n+1 rows, and bucket i sits at position
 * 2i+1. The merge, split, toggle and update methods take these row positions and halve them to get
 * list indexes. After changing the list, each of them calls notifyDataSetChanged so the rows are
 * rebuilt.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public final class NDTimeBucketAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<NDTimeBucket> buckets;

	private TimeBucketCallback bucketListener;
	private TimeCursorCallback cursorListener;

	/**
	 * A null list becomes a new list holding one whole-day bucket. A non-null list is used as it
	 * is, so edits made here change the caller's list.
	 */
	public NDTimeBucketAdapter(Context context, List<NDTimeBucket> buckets) {
		inflater = LayoutInflater.from(context);
		if (buckets == null) {
			this.buckets = new ArrayList<NDTimeBucket>();
			this.buckets.add(new NDTimeBucket());
		} else {
			this.buckets = buckets;
		}
	}

	public final void setListeners(TimeBucketCallback bucketListener, TimeCursorCallback cursorListener) {
		this.bucketListener = bucketListener;
		this.cursorListener = cursorListener;
	}

	public final void setBuckets(List<NDTimeBucket> buckets) {
		if (buckets == null) {
			this.buckets = new ArrayList<NDTimeBucket>();
			this.buckets.add(new NDTimeBucket());
		} else {
			this.buckets = buckets;
		}
	}

	@Override
	public final int getCount() {
		return buckets.size() * 2 + 1;
	}

	@Override
	public final Object getItem(int position) {
		// Even positions are cursors and return null; position 5 maps to bucket 2.
		return position % 2 == 1 ? buckets.get(position / 2) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Both row kinds arrive through BaseAdapter's single default view type, so a recycled view
		// of the wrong class is dropped and the right layout inflated.
		if (convertView == null) {
			if (position % 2 == 0) {
				convertView = inflater.inflate(R.layout.no_disturb_time_cursor_item_view, null);
			} else {
				convertView = inflater.inflate(R.layout.no_disturb_time_bucket_item_view, null);
			}
		} else {
			if (position % 2 == 0 && !(convertView instanceof NDTimeCursorItemView)) {
				convertView = inflater.inflate(R.layout.no_disturb_time_cursor_item_view, null);
			}
			if (position % 2 != 0 && !(convertView instanceof NDTimeBucketItemView)) {
				convertView = inflater.inflate(R.layout.no_disturb_time_bucket_item_view, null);
			}
		}

		// Cursor 0 shows the first bucket's start, and any other cursor 2k shows the end of bucket
		// k-1. So position 4 shows bucket 1's end, and the last cursor shows the last bucket's
		// end.
		if (position % 2 == 0) {
			if (position == 0) {
				((NDTimeCursorItemView) convertView).setTime(position, buckets.get(position).getStartTime());
			} else {
				((NDTimeCursorItemView) convertView).setTime(position, buckets.get(position / 2 - 1).getEndTime());
			}
			((NDTimeCursorItemView) convertView).setListener(cursorListener);
		} else {
			((NDTimeBucketItemView) convertView).bind(position, buckets.get(position / 2));
			((NDTimeBucketItemView) convertView).setListener(bucketListener);
		}

		return convertView;
	}

	/**
	 * 时间段向上合并
	 * 
	 * @param cursorId
	 *            时间docker id
	 */
	public final void mergeUp(int cursorId) {
		// The cursor must have a bucket on both sides, so it must lie between 2 and 2n-2. For
		// cursor 2, bucket 0 is removed, and the old bucket 1, now at index 0, extends its start
		// back over it.
		if (cursorId % 2 == 1) {
			// 只有时间docker才能合并
			return;
		}
		Log.v(this.getClass().getName(), "mergeUpByCursorId:" + String.valueOf(cursorId));
		NDTimeBucket upBucket = buckets.remove(cursorId / 2 - 1);
		buckets.get(cursorId / 2 - 1).mergeFrom(upBucket);
		notifyDataSetChanged();
	}

	/**
	 * 时间段向下合并
	 * 
	 * @param cursorId
	 *            时间docker id
	 */
	public final void mergeDown(int cursorId) {
		// Also needs a cursor between 2 and 2n-2. For cursor 2, bucket 1 is removed and bucket 0
		// extends its end over it.
		if (cursorId % 2 == 1) {
			return;
		}
		Log.v(this.getClass().getName(), "mergeDownByCursorId:" + String.valueOf(cursorId));
		NDTimeBucket downBucket = buckets.remove(cursorId / 2);
		buckets.get(cursorId / 2 - 1).mergeInto(downBucket);
		notifyDataSetChanged();
	}

	public final void toggleType(int id) {
		// The id is a bucket row position, so 3 cycles bucket 1.
		buckets.get(id / 2).cycleType();
		notifyDataSetChanged();
	}

	/**
	 * 时间段的结束时间,以分钟为计量单位
	 */
	public final int getEndMinutes(int id) {
		Log.v(this.getClass().getName(), "getCursorEndTimeById-" + String.valueOf(id));
		// A cursor 2k reads bucket k, the bucket below it, while a bucket position reads its own
		// end; 2 and 3 both give bucket 1, and 17:30 gives 1050.
		Time mTime = buckets.get(id / 2).getEndTime();
		return mTime.hour * 60 + mTime.minute;
	}

	/**
	 * 时间docker上方时间段的开始时间,以分钟为计量单位
	 */
	public final int getStartMinutes(int id) {
		Log.v(this.getClass().getName(), "getCursorStartTimeById-" + String.valueOf(id));
		// Cursor 2k reads bucket k-1, the bucket above it; cursor 0 has no bucket above.
		Time mTime = buckets.get(id / 2 - 1).getStartTime();
		return mTime.hour * 60 + mTime.minute;
	}

	/**
	 * 根据ID打散时间段
	 * 
	 * @param id
	 * @return 是否使用了ID
	 */
	public final boolean breakUp(int id) {
		Log.v(this.getClass().getName(), "breakup");
		// 只针对时间段进行的操作
		if (id % 2 == 0) {
			return false;
		}

		// 时间段太短无法打散
		if (buckets.get(id / 2).getDuration() < 2) {
			return true;
		}

		// 打散
		NDTimeBucket oneMore = buckets.get(id / 2).split();
		// The second half goes right after the original, at list index id/2+1, shifting later
		// buckets down one slot.
		buckets.add(id / 2 + 1, oneMore);

		notifyDataSetChanged();
		Log.v(this.getClass().getName(), "notifyDataSetChanged");
		return true;
	}

	/**
	 * Moves a boundary so the bucket above ends and the bucket below starts at the same minute,
	 * keeping them contiguous. For example, cursor 4 with 600 sets bucket 1's end and bucket 2's
	 * start to 10:00. The outer cursors 0 and 2n lack a bucket on one side.
	 */
	public final void updateTime(int docker, int minutes) {
		if (docker % 2 == 1) {
			return;
		}

		Log.v(this.getClass().getName(), "updateTimeByCursorId:" + String.valueOf(minutes));
		buckets.get(docker / 2 - 1).setEndTime(minutes);
		buckets.get(docker / 2).setStartTime(minutes);
		notifyDataSetChanged();
	}

	/*
	 * 获取一段时间
	 */
	public final NDTimeBucket getBucket(int id) {
		// A bucket position and the cursor just above it map to the same bucket, so 2 and 3 both
		// give bucket 1.
		return buckets.get(id / 2);
	}

}
