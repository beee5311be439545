package cn.zalvafen.renrotec.ui.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 引导页的横向分页布局：每个子视图占满一屏，左右滑动翻页，翻页后通知 ScrollPageListener。
 */
public class MyScrollLayout extends ViewGroup {

	private static final int SNAP_VELOCITY = 600;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int currentPage = 0;
	private float lastMotionX;
	private ScrollPageListener pageListener;

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setPageListener(ScrollPageListener listener) {
		this.pageListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		scrollTo(currentPage * MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		snapToPage((getScrollX() + width / 2) / width);
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int delta = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		if (page != currentPage) {
			currentPage = page;
			if (pageListener != null) {
				pageListener.onPageChanged(currentPage);
			}
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastMotionX = event.getX();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - lastMotionX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			int maxX = (getChildCount() - 1) * getWidth();
			int target = Math.max(0, Math.min(getScrollX() + deltaX, maxX));
			scrollTo(target, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && currentPage > 0) {
				snapToPage(currentPage - 1);
			} else if (velocityX < -SNAP_VELOCITY && currentPage < getChildCount() - 1) {
				snapToPage(currentPage + 1);
			} else {
				snapToDestination();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}
}
