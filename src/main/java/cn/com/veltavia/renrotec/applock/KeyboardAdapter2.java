/*
 * Builds the keypad grid for EnterTextPasswrodActivity from its keypadValues list: each cell shows
 * its digit, or a delete-one or clear-all icon for -1 and -2, and gets a KeyClickListener2
 * carrying that value.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class KeyboardAdapter2 extends BaseAdapter {
	
	final EnterTextPasswrodActivity activity;

	KeyboardAdapter2(EnterTextPasswrodActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return activity.keypadValues.size();
	}

	/**
	 * getItem and getItemId carry no data, because cells are driven by position through
	 * keypadValues.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		int i = activity.keypadValues.get(position);
		// convertView is never reused, so every call inflates a fresh cell and listener.
		View itemView = activity.inflater.inflate(
				R.layout.activity_setapplockpassword_item, null);
		TextView numberText = (TextView) itemView
				.findViewById(R.id.keyboard_number);
		ImageView keyImage = (ImageView) itemView
				.findViewById(R.id.keyboard_image);
		FrameLayout keyFrame = (FrameLayout) itemView
				.findViewById(R.id.fl_view);
		if (i == -1) {
			// View.GONE hides the digit label so only the icon shows.
			numberText.setVisibility(View.GONE);
			keyImage.setBackgroundResource(R.drawable.clearone);
		} else if (i == -2) {
			numberText.setVisibility(View.GONE);
			keyImage.setBackgroundResource(R.drawable.clearall);
		} else {
			numberText.setText(new StringBuilder(String.valueOf(i))
					.toString());
		}
		keyFrame.setOnClickListener(new KeyClickListener2(this, i));
		return itemView;
	}
	
	/**
	 * The byte argument is ignored; this only delegates.
	 */
	KeyboardAdapter2(EnterTextPasswrodActivity activity, byte unused) {
		this(activity);
	}
}
