/*
 * Dispatches clicks inside a bucket row. The type image asks the listener to switch the bucket
 * type, and the user area asks for user type setup unless the bucket has type 2. Clicks on the
 * time line are counted to detect a double click.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class TimeBucketClickListener implements View.OnClickListener {

	final NDTimeBucketItemView view;
	private int clickCount;
	private long lastClickTime;
	private long doubleClickInterval;

	TimeBucketClickListener(NDTimeBucketItemView view) {
		this.view = view;
		clickCount = 0;
		lastClickTime = 0;
		doubleClickInterval = 1000;
	}

	TimeBucketClickListener(NDTimeBucketItemView view, byte b) {
		this(view);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.no_disturb_bucket_type_img:
			this.view.listener.onSwitchBucketType(this.view.bucketIndex);
			break;
		case R.id.user_detail:
		case R.id.content_layout:
			if (this.view.bucket.getType() != 2) {
				this.view.listener.onUserTypeSet(this.view.bucketIndex);
			}
			break;
		case R.id.btn_time_line:
		case R.id.time_line:
			clickCount++;
			// Every second click resets the count and counts as a double click only within
			// doubleClickInterval, 1000 ms, of the previous click. For example, clicks at 0 and
			// 600 ms fire it, while clicks at 0 and 1500 ms do not.
			if (clickCount >= 2) {
				// double click
				clickCount = 0;
				long time = System.currentTimeMillis();
				if (time - lastClickTime < doubleClickInterval) {
					this.view.onTimeLineDoubleClick();
				}
				lastClickTime = time;
			} else {
				lastClickTime = System.currentTimeMillis();
			}
			break;
		}
	}
}
