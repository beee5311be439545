package cn.com.veltavia.renrotec.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
 * 关闭手势密码的九宫格：画出已保存的手势（"gesture"/"lock_str"）即清除它并关闭所在的Activity。
 */
public class NinePointLineViewClose extends View {

	Paint linePaint = new Paint();
	Paint selectedLinePaint = new Paint();
	Bitmap lockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagelock);
	int lockBitmapHalfWidth = lockBitmap.getWidth() / 2;
	Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_lock_area);
	int indicatorWidth = indicatorBitmap.getWidth();
	int indicatorHalfWidth = indicatorWidth / 2;
	NinePointLineClosePoint[] points = new NinePointLineClosePoint[9];
	NinePointLineClosePoint firstPoint = null;
	StringBuffer passwordBuffer = new StringBuffer();
	private SharedPreferences prefs;

	public NinePointLineViewClose(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		linePaint.setColor(Color.GRAY);
		linePaint.setStrokeWidth(lockBitmap.getWidth());
		linePaint.setAntiAlias(true);
		linePaint.setStrokeCap(Cap.ROUND);
		selectedLinePaint.setColor(Color.WHITE);
		selectedLinePaint.setStrokeWidth(lockBitmap.getWidth() - 5);
		selectedLinePaint.setAntiAlias(true);
		selectedLinePaint.setStrokeCap(Cap.ROUND);
		prefs = context.getSharedPreferences("gesture", Context.MODE_PRIVATE);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int space = (w - indicatorWidth * 3) / 4;
		int top = Math.max(0, (h - indicatorWidth * 3 - space * 2) / 2);
		for (int i = 0; i < 9; i++) {
			int left = space + (i % 3) * (indicatorWidth + space);
			int y = top + (i / 3) * (indicatorWidth + space);
			points[i] = new NinePointLineClosePoint(this, i, left + indicatorHalfWidth - lockBitmapHalfWidth,
					y + indicatorHalfWidth - lockBitmapHalfWidth, left, y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (firstPoint != null) {
			NinePointLineClosePoint p = firstPoint;
			while (p.isChanged()) {
				NinePointLineClosePoint next = points[p.getValue()];
				canvas.drawLine(p.getRight(), p.getBottom(), next.getRight(), next.getBottom(), linePaint);
				canvas.drawLine(p.getRight(), p.getBottom(), next.getRight(), next.getBottom(), selectedLinePaint);
				p = next;
			}
		}
		for (NinePointLineClosePoint p : points) {
			if (p != null) {
				if (p.isSelected()) {
					canvas.drawBitmap(indicatorBitmap, p.getX(), p.getY(), null);
				}
				canvas.drawBitmap(lockBitmap, p.getIndex(), p.getNumber(), null);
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
			for (NinePointLineClosePoint p : points) {
				if (p.hitTest(x, y) && !p.isSelected()) {
					p.setSelected(true);
					int length = passwordBuffer.length();
					if (length == 0) {
						firstPoint = p;
					} else {
						points[passwordBuffer.charAt(length - 1) - '0'].setValue(p.getInitialValue());
					}
					passwordBuffer.append(p.getInitialValue());
					invalidate();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			String gesture = passwordBuffer.toString();
			for (NinePointLineClosePoint p : points) {
				p.setSelected(false);
				p.setValue(p.getInitialValue());
			}
			firstPoint = null;
			passwordBuffer.delete(0, passwordBuffer.length());
			invalidate();
			if (gesture.length() == 0) {
				break;
			}
			if (gesture.equals(prefs.getString("lock_str", ""))) {
				prefs.edit().putString("lock_str", "").commit();
				Toast.makeText(getContext(), "手势密码已关闭", Toast.LENGTH_SHORT).show();
				((Activity) getContext()).finish();
			} else {
				Toast.makeText(getContext(), "手势密码错误，请重新输入", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		return true;
	}
}
