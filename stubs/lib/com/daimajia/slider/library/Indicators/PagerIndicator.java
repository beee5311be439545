// Stands in for the daimajia AndroidImageSlider library
// (com.daimajia.slider.library.Indicators.PagerIndicator): a row of dots under the slider, one per
// page, with the current page's dot highlighted.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
	public enum IndicatorVisibility {
		Visible, Invisible
	}

	private final int dotSize;
	private int selected;

	public PagerIndicator(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		dotSize = (int) (7 * context.getResources().getDisplayMetrics().density);
	}

	public void setIndicatorVisibility(IndicatorVisibility visibility) {
		setVisibility(visibility == IndicatorVisibility.Visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** Shows count dots. */
	public void setCount(int count) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams params = new LayoutParams(dotSize, dotSize);
			params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
			addView(dot, params);
		}
		setSelected(Math.min(selected, Math.max(0, count - 1)));
	}

	/** Highlights the dot of the given page. */
	public void setSelected(int position) {
		selected = position;
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(i == position ? Color.WHITE : 0x99888888);
			getChildAt(i).setBackgroundDrawable(shape);
		}
	}
}
