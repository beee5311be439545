/*
 * Draws a ring progress indicator in three layers: a scaled base bitmap, then a stroked arc that
 * grows clockwise from the top, then a second bitmap on top. setSecond sets a target percentage,
 * and onDraw moves toward it by 2 degrees per frame, invalidating itself until the target is
 * reached. Both bitmaps share one scale ratio chosen in the constructor, and the view always
 * measures itself to the scaled base bitmap.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import renrotec.DisplayUtil;

public class SampleView extends View {
	private static final float START_INC = 15;
	private static final float SWEEP_INC = 2;
	private int mBigIndex;
	private Paint mFramePaint;
	private int mSmallPicWidth, mSmallPicHeight;

	Float scale;
	private int startx;
	private int starty;

	private Paint[] mPaints = new Paint[4];
	private boolean[] mUseCenters = new boolean[4];
	private RectF[] mOvals = new RectF[4];
	private RectF mBigOval;
	private float mStart, mSweep;
	private Bitmap mBitmap;
	
	private int circle;

	private Bitmap newBitmap;
	private Bitmap mBitmap_bottom;
	private Bitmap newBitmap_bottom;

	private int targetSweep;

	private float mRatio;

	public SampleView(Context context, AttributeSet a) {
		super(context, a);
		mPaints[0] = new Paint();
		mPaints[0].setAntiAlias(true);
		mPaints[0].setStyle(Paint.Style.FILL);
		mPaints[0].setColor(0xffed6d00);
		mUseCenters[0] = false;

		mPaints[1] = new Paint(mPaints[0]);
		mPaints[1].setColor(0xfff5d41c);
		mUseCenters[1] = false;
		mPaints[1].setStyle(Paint.Style.STROKE);
		mPaints[1].setStrokeWidth(9.0f);

		mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.STROKE);
		mFramePaint.setStrokeWidth(0f);

		// 缩放bitmap
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// 得到原始的图片：
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.te_circle_bottom);
		mBitmap_bottom = DisplayUtil.decodeBitmap(getResources(), R.drawable.te_circle_down);

		Float scaleSmall = Float.valueOf(DisplayUtil.getScaleFactor(getContext()));

		Matrix matrix = new Matrix();

		Float ratio;
		// Density 1 uses a fixed 2/3. Density 1.5 scales screen height against 800 px times 0.8,
		// so an 800 px high screen gives 0.8. Other densities use DisplayUtil.getScaleFactor, cut
		// by 10% when above 1, so 2.0 becomes 1.8.
		if (dm.density == 1) {
			ratio = 2f / 3;
		} else if (dm.density == 1.5) {
			ratio = DisplayUtil.getScreenHeight(getContext()) / 800.0f * 0.80f;
		} else {
			ratio = DisplayUtil.getScaleFactor(getContext());
			if (ratio > 1) {
				ratio = 0.9f * ratio;
			}
		}
		matrix.postScale(ratio, ratio); // 长和宽放大缩小的比例
		// Kept so setPicture scales replacement bitmaps by the same ratio.
		mRatio = ratio;
		mSmallPicWidth = mBitmap.getWidth();
		mSmallPicHeight = mBitmap.getHeight();
		newBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mSmallPicWidth, mSmallPicHeight, matrix, true);
		// The base bitmap is cut using the first bitmap's width and height, so te_circle_down must
		// be at least as large as te_circle_bottom or createBitmap throws.
		newBitmap_bottom = Bitmap.createBitmap(mBitmap_bottom, 0, 0, mSmallPicWidth, mSmallPicHeight, matrix, true);
		// The arc's oval is inset by 11 dp on each side of the scaled base bitmap and stroked 6 dp
		// wide, so the ring sits inside the bitmap's border.
		circle = (int) (11 * dm.density);
		mPaints[1].setStrokeWidth(6 * dm.density);
		mOvals[1] = new RectF(circle, circle, newBitmap_bottom.getWidth() - circle, newBitmap_bottom.getHeight()
				- circle);
	}

	private void drawArcs(Canvas canvas, RectF oval, boolean useCenter, Paint paint) {
		// mStart stays 0, so the arc starts at -90 degrees, the top, and runs clockwise for mSweep
		// degrees.
		canvas.drawArc(oval, mStart - 90, mSweep, useCenter, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawBitmap(newBitmap_bottom, 0.0f, 0.0f, mFramePaint);
		drawArcs(canvas, mOvals[1], mUseCenters[1], mPaints[1]);
		// Each frame adds 2 degrees and requests another draw until mSweep reaches targetSweep;
		// 50% gives 180, reached after 90 frames.
		if (mSweep < targetSweep) {
			mSweep += SWEEP_INC;
			invalidate();
		}

		// 画原点
		canvas.drawBitmap(newBitmap, 0.0f, 0.0f, mFramePaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The measure specs are overridden, so the size always follows the scaled base bitmap.
		setMeasuredDimension(newBitmap_bottom.getWidth(), newBitmap_bottom.getHeight());

	}

	public void setPicture(int id) {
		// Replaces only the top bitmap and scales it by the constructor's ratio; the oval is
		// rebuilt from the base bitmap, which stays the same.
		mBitmap = BitmapFactory.decodeResource(getResources(), id);
		mSmallPicWidth = mBitmap.getWidth();
		mSmallPicHeight = mBitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(mRatio, mRatio);
		newBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mSmallPicWidth, mSmallPicHeight, matrix, true);
		mOvals[1] = new RectF(circle, circle, newBitmap_bottom.getWidth() - circle, newBitmap_bottom.getHeight()
				- circle);
		invalidate();

	}

	public void setSecond(int Percent) {
		mSweep = 0;
		// Converts a percentage to degrees, so 25 gives 90. Resetting mSweep restarts the
		// animation from zero on every call.
		targetSweep = (int) (Percent * 1.0 / 100 * 360);

		invalidate();
	}

}
