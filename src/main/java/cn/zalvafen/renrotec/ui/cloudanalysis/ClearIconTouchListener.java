/*
 * Treats a finger lift in the rightmost 38 pixels of the search box, where SearchTextWatcher draws
 * the delete icon, as a tap on that icon. For example, with a 300-pixel-wide box any x above 262
 * counts.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

// search box's clear button listener
class ClearIconTouchListener implements View.OnTouchListener {
	final CloudAnalysisManager activity;

	ClearIconTouchListener(CloudAnalysisManager activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean consumed = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((int) event.getX() > view.getWidth() - 38) {

				if (!TextUtils.isEmpty(activity.searchBox.getText())) {

					activity.searchBox.setText("");

					// The event is forwarded while the input type is TYPE_NULL, and the saved type
					// is then restored. Returning true only in this case lets every other touch
					// reach the box normally.
					int inputType = activity.searchBox.getInputType();
					activity.searchBox.setInputType(InputType.TYPE_NULL);
					activity.searchBox.onTouchEvent(event);
					activity.searchBox.setInputType(inputType);

					consumed = true;
				}
			}
		}
		return consumed;
	}
}
