/*
 * A LinearLayout that builds a single StorageRingView when it is constructed and adds it with
 * wrap-content size. Callers pass a percentage through changeStorage. destroy passes through to
 * the ring's recycleBitmap.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;

public class StorageTable extends LinearLayout {
	private StorageRingView mPhoneStorageRing;

	public StorageTable(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
	}

	private void init(Context context) {
		// Converts 42 by 41 dp to pixels, rounding to the nearest pixel; at density 2.0 this gives
		// 84.5 and 82.5, truncated to 84 by 82.
		int ring_width = (int) (42 * context.getResources().getDisplayMetrics().density + 0.5f);
		int ring_height = (int) (41 * context.getResources().getDisplayMetrics().density + 0.5f);
		mPhoneStorageRing = new StorageRingView(context);
		mPhoneStorageRing.setRes(R.drawable.te_blackcircle, R.drawable.te_bluecircle, R.string.minute, ring_width,
				ring_height, true);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		addView(mPhoneStorageRing, contentParams);
	}

	public void changeStorage(int percent) {
		// Zero and negative values both show as 0 with the flag false; positive values pass
		// through unchanged with the flag true.
		if(percent > 0){
			mPhoneStorageRing.setPercent(percent, true);
		} else{
			mPhoneStorageRing.setPercent(0, false);
		}
	}

	public void destroy() {
		mPhoneStorageRing.recycleBitmap();
	}
}
