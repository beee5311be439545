package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 环形百分比：底图上按百分比从 12 点方向顺时针露出一段环形图，中间写数字和说明文字。
 */
public class StorageRingView extends View {

	private Bitmap background;
	private Bitmap ring;
	private String label;
	private boolean showLabel;
	private int viewWidth;
	private int viewHeight;
	private int percent;
	private boolean valid;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path arc = new Path();
	private final RectF bounds = new RectF();

	public StorageRingView(Context context) {
		super(context);
		numberPaint.setColor(Color.DKGRAY);
		numberPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setColor(Color.GRAY);
		labelPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 底图、环形图、说明文字和大小（像素）；showLabel 为 false 时只写数字。
	 */
	public void setRes(int bgDrawable, int ringDrawable, int stringRes, int width, int height, boolean showLabel) {
		recycleBitmap();
		this.viewWidth = width;
		this.viewHeight = height;
		this.background = scaled(bgDrawable, width, height);
		this.ring = scaled(ringDrawable, width, height);
		this.label = getContext().getString(stringRes);
		this.showLabel = showLabel;
		numberPaint.setTextSize(Math.min(width, height) / 3f);
		labelPaint.setTextSize(Math.min(width, height) / 6f);
		requestLayout();
		invalidate();
	}

	private Bitmap scaled(int resId, int width, int height) {
		Bitmap source = BitmapFactory.decodeResource(getResources(), resId);
		if (source == null || width <= 0 || height <= 0) {
			return source;
		}
		Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
		if (result != source) {
			source.recycle();
		}
		return result;
	}

	/** percent 为 0..100；valid 为 false 时不画环也不写数字 */
	public void setPercent(int percent, boolean valid) {
		this.percent = Math.max(0, Math.min(100, percent));
		this.valid = valid;
		invalidate();
	}

	public void recycleBitmap() {
		if (background != null && !background.isRecycled()) {
			background.recycle();
		}
		if (ring != null && !ring.isRecycled()) {
			ring.recycle();
		}
		background = null;
		ring = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (viewWidth > 0 && viewHeight > 0) {
			setMeasuredDimension(viewWidth, viewHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		if (background != null && !background.isRecycled()) {
			canvas.drawBitmap(background, 0, 0, bitmapPaint);
		}
		if (!valid) {
			return;
		}
		if (ring != null && !ring.isRecycled() && percent > 0) {
			bounds.set(-w, -h, 2 * w, 2 * h);
			arc.reset();
			arc.moveTo(w / 2f, h / 2f);
			if (percent < 100) {
				arc.arcTo(bounds, -90, 360f * percent / 100f);
			} else {
				arc.addRect(bounds, Path.Direction.CW);
			}
			arc.close();
			canvas.save();
			canvas.clipPath(arc);
			canvas.drawBitmap(ring, 0, 0, bitmapPaint);
			canvas.restore();
		}
		float numberY = h / 2f - (numberPaint.descent() + numberPaint.ascent()) / 2f;
		if (showLabel && label != null) {
			numberY -= labelPaint.getTextSize() / 2f;
			canvas.drawText(label, w / 2f, numberY + labelPaint.getTextSize() * 1.2f, labelPaint);
		}
		canvas.drawText(String.valueOf(percent), w / 2f, numberY, numberPaint);
	}
}
