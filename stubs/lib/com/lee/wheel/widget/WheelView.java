// Stands in for the com.lee.wheel widget library: one scrolling wheel of text items. The item in the
// middle band is selected; the wheel follows drags, flings and snaps to the nearest item.
package com.lee.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

public class WheelView extends View {
	/** Told when the selected item changes. */
	public interface OnSelectListener {
		void onSelect(WheelView wheel, int index);
	}

	private static final int VISIBLE_ITEMS = 5;

	private String[] items = new String[0];
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final Scroller scroller;
	private final int itemHeight;
	/** Scroll position in pixels: item i is centred when scrollPos == i * itemHeight. */
	private int scrollPos;
	private int selected;
	private float lastY;
	private VelocityTracker velocityTracker;
	private OnSelectListener listener;

	public WheelView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		textPaint.setTextSize(18 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFF3399CC);
		linePaint.setStrokeWidth(density);
		scroller = new Scroller(context);
	}

	public void setItems(String[] newItems) {
		items = newItems;
		setSelected(Math.min(selected, Math.max(0, items.length - 1)));
	}

	public void setOnSelectListener(OnSelectListener l) {
		listener = l;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int index) {
		scroller.forceFinished(true);
		scrollPos = index * itemHeight;
		updateSelected();
		invalidate();
	}

	private void updateSelected() {
		int index = Math.round((float) scrollPos / itemHeight);
		index = Math.max(0, Math.min(items.length - 1, index));
		if (index != selected) {
			selected = index;
			if (listener != null) {
				listener.onSelect(this, index);
			}
		}
	}

	private int maxScroll() {
		return Math.max(0, (items.length - 1) * itemHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize((int) (textPaint.getTextSize() * 4), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centreY = getHeight() / 2;
		int x = getWidth() / 2;
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baseline = -(fm.ascent + fm.descent) / 2;
		int first = Math.max(0, (scrollPos - centreY) / itemHeight - 1);
		int last = Math.min(items.length - 1, (scrollPos + centreY) / itemHeight + 1);
		for (int i = first; i <= last; i++) {
			float y = centreY + i * itemHeight - scrollPos;
			float distance = Math.min(1f, Math.abs(y - centreY) / (centreY + 1f));
			textPaint.setColor(i == selected ? Color.BLACK : Color.GRAY);
			textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
			canvas.drawText(items[i], x, y + baseline, textPaint);
		}
		canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, linePaint);
		canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos + (int) (lastY - event.getY())));
			lastY = event.getY();
			updateSelected();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) -velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			scroller.fling(0, scrollPos, 0, velocity, 0, 0, 0, maxScroll());
			// End the fling on an item boundary.
			int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
			scroller.setFinalY(Math.max(0, Math.min(maxScroll(), end)));
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollPos = scroller.getCurrY();
			updateSelected();
			invalidate();
		}
	}
}
