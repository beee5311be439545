/*
 * A WebView that logs its content height on each measure, keeps the last height in a field and
 * reports every long key press as handled.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

	private String logTag = "customwebview";
	private int contentHeight=0;

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This local shadows the field, though getContentHeight still updates the field.
		int contentHeight;
		contentHeight = getContentHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.i(logTag, "长度："+ contentHeight);
	}
	
	@Override
	public void loadData(String data, String mimeType, String encoding) {
		super.loadData(data, mimeType, encoding);
	}

	/**
	 * Returns the height computed by WebView, also kept in this class's own field.
	 */
	@Override
	public int getContentHeight() {
		contentHeight = super.getContentHeight();
		return contentHeight;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Returning true consumes every long key press, so WebView's own long-press handling is
		// skipped.
		return true;
	}
}
