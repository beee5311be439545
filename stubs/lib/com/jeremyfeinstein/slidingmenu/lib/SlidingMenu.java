// Stands in for jfeinstein's SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu):
// a menu view lies behind the content view, and the content slides to the right (by drag, fling or
// toggle()) to reveal it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlidingMenu extends ViewGroup {
	/** Drag starts only near the left edge of the content. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** Drag starts anywhere on the content. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** The content cannot be dragged open. */
	public static final int TOUCHMODE_NONE = 2;

	private View behind;
	private View above;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;
	private float fadeDegree;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	/** How far the content is moved to the right, 0 (closed) to menuWidth() (open). */
	private int offset;
	private final Scroller scroller;
	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int marginWidth;
	private final int minFlingVelocity;
	private VelocityTracker velocityTracker;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
		marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
		fadePaint.setColor(Color.BLACK);
	}

	public void setMenu(View view) {
		if (behind != null) {
			removeView(behind);
		}
		behind = view;
		addView(behind, 0);
	}

	public void setContent(View view) {
		if (above != null) {
			removeView(above);
		}
		above = view;
		addView(above);
	}

	public View getContent() {
		return above;
	}

	public void setBehindOffset(int pixels) {
		behindOffset = pixels;
		requestLayout();
	}

	public void setBehindOffsetRes(int resId) {
		setBehindOffset(getResources().getDimensionPixelSize(resId));
	}

	public void setShadowWidth(int pixels) {
		shadowWidth = pixels;
		invalidate();
	}

	public void setShadowWidthRes(int resId) {
		setShadowWidth(getResources().getDimensionPixelSize(resId));
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public boolean isMenuShowing() {
		return offset > 0 && offset >= menuWidth();
	}

	public void showMenu() {
		smoothScrollTo(menuWidth());
	}

	public void showContent() {
		smoothScrollTo(0);
	}

	public void toggle() {
		if (offset > 0) {
			showContent();
		} else {
			showMenu();
		}
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void smoothScrollTo(int target) {
		scroller.forceFinished(true);
		int dx = target - offset;
		if (dx == 0) {
			return;
		}
		int duration = Math.min(600, 200 + Math.abs(dx) * 300 / Math.max(1, menuWidth()));
		scroller.startScroll(offset, 0, dx, 0, duration);
		removeCallbacks(scrollStep);
		postOnAnimation(scrollStep);
	}

	/** Moves the content one animation frame on, until the scroller is done. */
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				setOffset(scroller.getCurrX());
				postOnAnimation(this);
			}
		}
	};

	private void setOffset(int newOffset) {
		newOffset = Math.max(0, Math.min(menuWidth(), newOffset));
		if (above != null && newOffset != offset) {
			above.offsetLeftAndRight(newOffset - offset);
		}
		offset = newOffset;
		if (behind != null) {
			behind.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		if (behind != null) {
			int menuWidth = Math.max(0, width - behindOffset);
			behind.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), heightSpec);
		}
		if (above != null) {
			above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		if (offset > menuWidth()) {
			offset = menuWidth();
		}
		if (behind != null) {
			behind.layout(0, 0, behind.getMeasuredWidth(), height);
			behind.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		}
		if (above != null) {
			above.layout(offset, 0, offset + width, height);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (offset <= 0) {
			return;
		}
		if (fadeDegree > 0 && menuWidth() > 0) {
			float closed = 1f - (float) offset / menuWidth();
			fadePaint.setAlpha((int) (fadeDegree * closed * 255));
			canvas.drawRect(0, 0, offset, getHeight(), fadePaint);
		}
		if (shadow != null && shadowWidth > 0) {
			shadow.setBounds(offset - shadowWidth, 0, offset, getHeight());
			shadow.draw(canvas);
		}
	}

	/** Whether a gesture that went down at x may start dragging the content. */
	private boolean canStartDrag(float x) {
		if (offset > 0) {
			return x >= offset;
		}
		switch (touchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			return x <= marginWidth;
		default:
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = false;
			tracking = canStartDrag(downX);
			// A touch on the uncovered content of an open menu belongs to the menu (it closes it).
			return offset > 0 && downX >= offset;
		case MotionEvent.ACTION_MOVE:
			if (tracking && startDragIfNeeded(ev)) {
				return true;
			}
			break;
		default:
			tracking = false;
			break;
		}
		return dragging;
	}

	private boolean startDragIfNeeded(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			dragging = true;
			lastX = ev.getX();
			scroller.forceFinished(true);
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = false;
			tracking = canStartDrag(downX);
			return tracking;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && tracking) {
				startDragIfNeeded(ev);
			}
			if (dragging) {
				float x = ev.getX();
				setOffset(offset + (int) (x - lastX));
				lastX = x;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				if (velocity > minFlingVelocity) {
					showMenu();
				} else if (velocity < -minFlingVelocity) {
					showContent();
				} else if (offset > menuWidth() / 2) {
					showMenu();
				} else {
					showContent();
				}
			} else if (offset > 0 && ev.getX() >= offset) {
				showContent();
			}
			endTouch();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				smoothScrollTo(offset > menuWidth() / 2 ? menuWidth() : 0);
			}
			endTouch();
			return true;
		default:
			return true;
		}
	}

	private void endTouch() {
		dragging = false;
		tracking = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
