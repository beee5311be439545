/*
 * Shows the delete icon at the right end of the search box while it has text and removes it when
 * the box is empty. ClearIconTouchListener treats that area as a clear button.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.com.veltavia.renrotec.R;

// search box's clear button listener
class SearchTextWatcher implements TextWatcher {
	final CloudAnalysisManager activity;

	SearchTextWatcher(CloudAnalysisManager activity) {
		this.activity = activity;
		// Starts true to match an empty box with no drawable.
		clearIconHidden = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			if (!clearIconHidden) {
				activity.searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				clearIconHidden = true;
			}

		} else {
			if (clearIconHidden) {
				Drawable drawablePressed = activity.getResources().getDrawable(R.drawable.te_icloud_search_box_delete);
				activity.searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePressed, null);
				clearIconHidden = false;
			}
		}

	}

	/**
	 * Tracks the icon state so drawables change only on the switch between empty and non-empty.
	 * For example, typing a second digit finds the flag false and skips reloading the drawable.
	 */
	private boolean clearIconHidden;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/*
	 * @desc 触发条件是文字改变
	 * 
	 * @see
	 * android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int,
	 * int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
