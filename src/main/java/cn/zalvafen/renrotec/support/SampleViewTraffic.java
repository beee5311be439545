/*
 * Draws a filled pie wedge that grows clockwise from the top, with an unscaled bitmap drawn over
 * it. The bitmap is offset so it sits inside a box a few pixels larger than itself. setSecond sets
 * the target angle from a percentage, and onDraw advances the sweep by 8 degrees per frame until
 * it gets there.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.veltavia.renrotec.R;

public class SampleViewTraffic extends View {
	private static final float START_INC = 15;
	private static final float SWEEP_INC = 8;
	private int mBigIndex;
	private Paint mFramePaint;
	private int mSmallPicWidth, mSmallPicHeight;

	private int startx;
	private int starty;

	private Paint[] mPaints = new Paint[4];
	private boolean[] mUseCenters = new boolean[4];
	private RectF[] mOvals = new RectF[4];
	private RectF mBigOval;
	private float mStart, mSweep;
	private Bitmap mBitmap;
	private int circle;
	private int targetSweep;

	public SampleViewTraffic(Context context, AttributeSet a) {
		super(context, a);
		mPaints[0] = new Paint();
		mPaints[0].setAntiAlias(true);
		mPaints[0].setStyle(Paint.Style.FILL);
		mPaints[0].setColor(0xff14b9d6);
		mUseCenters[0] = false;

		mPaints[1] = new Paint(mPaints[0]);
		mPaints[1].setColor(0xff14b9d6);
		// With useCenter true and a fill paint, the arc is drawn as a pie wedge joined to the
		// center, not as a ring.
		mUseCenters[1] = true;

		mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.STROKE);
		mFramePaint.setStrokeWidth(0f);

		// 得到原始的图片：
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.te_trans_grey_circle);

		mSmallPicWidth = mBitmap.getWidth();
		mSmallPicHeight = mBitmap.getHeight();
		// Padding is 2 dp rounded to whole pixels; the oval and the measured size are this much
		// larger than the bitmap.
		circle = Math.round(2*getResources().getDisplayMetrics().density);
		mOvals[1] = new RectF(0, 0, mSmallPicWidth + circle, mSmallPicHeight + circle);
	}

	private void drawArcs(Canvas canvas, RectF oval, boolean useCenter, Paint paint) {
		canvas.drawArc(oval, mStart - 90, mSweep, useCenter, paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		drawArcs(canvas, mOvals[1], mUseCenters[1], mPaints[1]); 
		// Offsets the bitmap by half the padding, rounding up when it is odd; density 1.5 gives 3
		// px of padding and an offset of 2.
		if(circle%2 == 0){
			startx = circle/2;
			starty = circle/2;
		}else{
			startx = (circle+1)/2;
			starty = (circle+1)/2;
		}
		canvas.drawBitmap(mBitmap, startx,starty, mFramePaint);
		// The sweep grows by 8 degrees per frame, so 100% (a 360 target) takes 45 frames.
		if (mSweep < targetSweep) {
			mSweep += SWEEP_INC;
			invalidate();
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		setMeasuredDimension(mSmallPicWidth+circle, mSmallPicHeight+circle);

	}

	public void setPicture(int id) {
		mBitmap = BitmapFactory.decodeResource(getResources(), id);
		mSmallPicWidth = mBitmap.getWidth();
		mSmallPicHeight = mBitmap.getHeight();
		// The oval follows the new bitmap size; the new size takes effect at the next measure and
		// draw pass.
		mOvals[1] = new RectF(0, 0, mSmallPicWidth + circle, mSmallPicHeight + circle);

	}

	public void setSecond(int Percent) {
		mSweep = 0;
		// For example, 50 gives 180. Each call restarts the sweep from zero.
		targetSweep = (int) (Percent * 1.0 / 100 * 360);
		invalidate();
	}

}
