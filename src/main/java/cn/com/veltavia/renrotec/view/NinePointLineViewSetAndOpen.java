package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

/**
 * 手势密码九宫格（设置与解锁共用）。手指抬起时把连过的点的编号串（如"01258"）交给监听器，
 * 比较和保存由监听器（SetGestureLockActivity）负责。
 */
public class NinePointLineViewSetAndOpen extends View {

	Paint linePaint = new Paint();
	Paint selectedLinePaint = new Paint();
	Bitmap nodeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagelock);
	int nodeRadius = nodeBitmap.getWidth() / 2;
	Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_lock_area);
	int indicatorWidth = indicatorBitmap.getWidth();
	int indicatorHalfWidth = indicatorWidth / 2;
	NinePointDot[] points = new NinePointDot[9];
	NinePointDot lastPoint = null;
	StringBuffer pattern = new StringBuffer();
	private GestureFinishedListener listener = new SetAndOpenGestureListener(this);

	public NinePointLineViewSetAndOpen(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		linePaint.setColor(Color.GRAY);
		linePaint.setStrokeWidth(nodeBitmap.getWidth());
		linePaint.setAntiAlias(true);
		linePaint.setStrokeCap(Cap.ROUND);
		selectedLinePaint.setColor(Color.WHITE);
		selectedLinePaint.setStrokeWidth(nodeBitmap.getWidth() - 5);
		selectedLinePaint.setAntiAlias(true);
		selectedLinePaint.setStrokeCap(Cap.ROUND);
	}

	public void setListener(GestureFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int space = (w - indicatorWidth * 3) / 4;
		int top = Math.max(0, (h - indicatorWidth * 3 - space * 2) / 2);
		for (int i = 0; i < 9; i++) {
			int left = space + (i % 3) * (indicatorWidth + space);
			int y = top + (i / 3) * (indicatorWidth + space);
			points[i] = new NinePointDot(this, i, left + indicatorHalfWidth - nodeRadius,
					y + indicatorHalfWidth - nodeRadius, left, y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (lastPoint != null) {
			NinePointDot dot = lastPoint;
			while (dot.isMoved()) {
				NinePointDot next = points[dot.getCurrent()];
				canvas.drawLine(dot.getRight(), dot.getBottom(), next.getRight(), next.getBottom(), linePaint);
				canvas.drawLine(dot.getRight(), dot.getBottom(), next.getRight(), next.getBottom(), selectedLinePaint);
				dot = next;
			}
		}
		for (NinePointDot dot : points) {
			if (dot != null) {
				if (dot.isHit()) {
					canvas.drawBitmap(indicatorBitmap, dot.getLeft(), dot.getTop(), null);
				}
				canvas.drawBitmap(nodeBitmap, dot.getOffsetX(), dot.getOffsetY(), null);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (points[0] == null) {
			return true;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			for (NinePointDot dot : points) {
				if (dot.containsPoint(x, y) && !dot.isHit()) {
					dot.setHit(true);
					int length = pattern.length();
					if (length == 0) {
						lastPoint = dot;
					} else {
						points[pattern.charAt(length - 1) - '0'].setCurrent(dot.getStart());
					}
					pattern.append(dot.getStart());
					invalidate();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			String gesture = pattern.toString();
			for (NinePointDot dot : points) {
				dot.setHit(false);
				dot.setCurrent(dot.getStart());
			}
			lastPoint = null;
			pattern.delete(0, pattern.length());
			invalidate();
			if (gesture.length() > 0 && gesture.length() < 4) {
				Toast.makeText(getContext(), "请至少连接4个点", Toast.LENGTH_SHORT).show();
			} else if (gesture.length() > 0 && listener != null) {
				listener.gestureFinished(gesture);
			}
			break;
		}
		return true;
	}
}
