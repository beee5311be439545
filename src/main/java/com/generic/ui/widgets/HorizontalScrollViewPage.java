package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that holds the day bars of BandwidthGraph; the graph scrolls it to the
 * newest day once laid out.
 */
public class HorizontalScrollViewPage extends HorizontalScrollView {

	public HorizontalScrollViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
