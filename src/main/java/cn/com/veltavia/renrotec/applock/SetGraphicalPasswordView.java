package cn.com.veltavia.renrotec.applock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 设置图形密码的九宫格视图：手指依次划过的点连成图案，抬起时把点的序号串（如 "01258"）交给 PatternListener。
 */
public class SetGraphicalPasswordView extends View {

	private final Paint dotPaint = new Paint();
	private final Paint linePaint = new Paint();
	private final float[] centerX = new float[9];
	private final float[] centerY = new float[9];
	private float radius;
	private final StringBuffer pattern = new StringBuffer();
	private PatternListener listener;
	private boolean inputEnabled = true;

	public SetGraphicalPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotPaint.setAntiAlias(true);
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.BLUE);
		linePaint.setStrokeWidth(8);
	}

	public void setPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	public void clearPattern() {
		pattern.delete(0, pattern.length());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float cell = Math.min(w, h) / 3f;
		radius = cell / 4;
		for (int i = 0; i < 9; i++) {
			centerX[i] = cell * (i % 3) + cell / 2;
			centerY[i] = cell * (i / 3) + cell / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 1; i < pattern.length(); i++) {
			int from = pattern.charAt(i - 1) - '0';
			int to = pattern.charAt(i) - '0';
			canvas.drawLine(centerX[from], centerY[from], centerX[to], centerY[to], linePaint);
		}
		for (int i = 0; i < 9; i++) {
			dotPaint.setColor(pattern.indexOf(String.valueOf(i)) >= 0 ? Color.BLUE : Color.GRAY);
			canvas.drawCircle(centerX[i], centerY[i], radius, dotPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!inputEnabled) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < 9; i++) {
				if (PointUtils.isWithinRadius(event.getX(), event.getY(), radius, centerX[i], centerY[i])
						&& pattern.indexOf(String.valueOf(i)) < 0) {
					pattern.append(i);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pattern.length() > 0 && listener != null) {
				listener.onPatternComplete(pattern.toString());
			}
			break;
		}
		invalidate();
		return true;
	}
}
