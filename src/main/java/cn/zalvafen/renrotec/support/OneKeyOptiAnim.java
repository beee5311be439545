/*
 * Slides a broom bitmap across a trash-can scene on a transparent SurfaceView, swings it to knock
 * balls into the can, then moves it back, with every size and position taken from the display
 * width. When the surface is created a OneKeyOptiAnimThread starts and calls drawFrame in a loop,
 * and each frame clears the canvas and draws the scene picked by mAction. createAnim, doAnim and
 * stopAnim switch mAction from the caller's thread and reset the counters that drawAnim advances;
 * doAnim, stopAnim and drawAnim are synchronized on this view. Bitmaps are recycled on detach and
 * reloaded on the next attach.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.veltavia.renrotec.R;

/**
 * The layout inflated in init must contain a SurfaceView with id bouncing_ball_surface; the child
 * views draw nothing of the scene, which is all painted onto that surface.
 */
public class OneKeyOptiAnim extends RelativeLayout implements SurfaceHolder.Callback
{
	private SurfaceView mBouncingBallSurface;
	private SurfaceHolder mSurfaceHolder;
	private OneKeyOptiAnimThread mThread;
	/**
	 * Counts frames spent in the final resting scene of ACTION_STOP; stopAnim resets it to zero.
	 */
	private int stopFrameCount;
	/**
	 * Set by the first completed back swing; once true, the left ball is drawn inside the can
	 * instead of on the floor.
	 */
	private boolean leftSpitballCaught;
	/**
	 * Set by the second completed back swing, because it is only set when leftSpitballCaught is
	 * already true.
	 */
	private boolean rightSpitballCaught;
	private boolean extraSpitballEnabled;

	/**
	 * mMoveUnit counts frames since the last doAnim or stopAnim and scales mMoveSize into a
	 * position; mRotation is the broom tilt in degrees, kept between 0 and 40 at the end of each
	 * frame.
	 */
	private int mMoveUnit, mRotation;
	/**
	 * Broom x position in pixels, recomputed from mMoveUnit while the broom is travelling and
	 * frozen while it swings.
	 */
	private float mLeftMargin;
	private float mMoveSize;
	/**
	 * 0 while the broom tilts forward with increasing angle, 1 while it swings back.
	 */
	private int swingPhase;
	/**
	 * Becomes true at the end of the first forward swing and stays true until doAnim or stopAnim
	 * resets it, so dust is only drawn from the second swing onward.
	 */
	private boolean dustVisible;

	private Paint mPaint;
	private Context mContext;

	/**
	 * Display width in pixels, read once in init; every size and offset divides it, e.g. at 1080
	 * the trash can is 270x270 drawn at (108, 72).
	 */
	private int mScreenWidth;

	private Bitmap mOnekeyClearSpitball, mOnekeyClearSpitball2,
			mOnekeyClearShadowSpitball, mOnekeyClearTrashcanFg,
			mOnekeyClearTrashcanShadow, mOnekeyClearSpitball3,
			mOnekeyClearBesomLeft, mOnekeyClearBesomRight, mOnekeyClearDust;

	/**
	 * Scene that drawAnim renders; written by createAnim, doAnim and stopAnim and read by the
	 * drawing thread on every frame.
	 */
	private int mAction;

	public static final int ACTION_INIT = 0x00;

	public static final int ACTION_CLEAR = 0x01;

	public static final int ACTION_STOP = 0x02;

	public OneKeyOptiAnim(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public OneKeyOptiAnim(Context context)
	{
		super(context);
		init(context);
	}

	public static void runFrame(OneKeyOptiAnim mOneKeyOptiAnim)
	{
		mOneKeyOptiAnim.drawFrame();
	}

	public void drawFrame()
	{
		Canvas canvas = null;
		try
		{
			// lockCanvas can return null or throw while the surface is not ready; either way this
			// frame is skipped and the loop simply tries again.
			canvas = mSurfaceHolder.lockCanvas();
		}
		catch (Exception e)
		{

		}
		if (canvas != null)
		{
			drawAnim(canvas);
			// Posting only after a successful lock keeps each lock paired with exactly one unlock.
			mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Synchronized so that doAnim and stopAnim cannot reset the counters in the middle of a frame
	 * that increments and reads them.
	 */
	private synchronized void drawAnim(Canvas canvas)
	{
		// The surface is translucent and on top, so each frame first clears every pixel; without
		// this, earlier broom positions would remain visible.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		switch (mAction)
		{
			// Static scene: can, two balls on the floor, and the broom resting at a fixed x of 25
			// pixels.
			case ACTION_INIT:
				canvas.drawBitmap(mOnekeyClearTrashcanShadow,
						mScreenWidth / 10, mScreenWidth / 15 + mScreenWidth
								/ 4 - mScreenWidth / 14, mPaint);
				canvas.drawBitmap(mOnekeyClearTrashcanFg, mScreenWidth / 10,
						mScreenWidth / 15, mPaint);
				canvas.drawBitmap(mOnekeyClearBesomLeft, 25, mScreenWidth / 20,
						mPaint);
				canvas.drawBitmap(mOnekeyClearShadowSpitball, mScreenWidth / 10
						+ mScreenWidth / 5, mScreenWidth / 15 + mScreenWidth
						/ 5 + mScreenWidth / 40, mPaint);
				canvas.drawBitmap(mOnekeyClearShadowSpitball, mScreenWidth / 10
						+ mScreenWidth / 3 - mScreenWidth / 40, mScreenWidth
						/ 15 + mScreenWidth / 5, mPaint);
				canvas.drawBitmap(mOnekeyClearSpitball2, mScreenWidth / 10
						+ mScreenWidth / 4 - mScreenWidth / 40, mScreenWidth
						/ 15 + mScreenWidth / 8, mPaint);
				// The extra shadow ball and the larger ball are drawn only when
				// extraSpitballEnabled is set.
				if (extraSpitballEnabled)
				{
					canvas.drawBitmap(mOnekeyClearShadowSpitball,
							mScreenWidth / 10 + mScreenWidth / 10,
							mScreenWidth / 15 + mScreenWidth / 5, mPaint);
					canvas.drawBitmap(mOnekeyClearSpitball3, mScreenWidth / 10
							+ mScreenWidth / 2, mScreenWidth / 15
							+ mScreenWidth / 5 + mScreenWidth / 20, mPaint);

				}
				break;
			case ACTION_CLEAR:
				mMoveUnit++;
				// Travel: mLeftMargin is mMoveSize times the frame count until it reaches half the
				// width. At 1080, mMoveSize is 27, so frame 20 sets 540 and frame 21 takes the
				// swing branch.
				if (mLeftMargin < mScreenWidth / 2)
				{
					mLeftMargin = mMoveSize * mMoveUnit;
					canvas.drawBitmap(mOnekeyClearTrashcanShadow,
							mScreenWidth / 10, mScreenWidth / 15 + mScreenWidth
									/ 4 - mScreenWidth / 14, mPaint);
					canvas.drawBitmap(mOnekeyClearTrashcanFg, mScreenWidth / 10,
							mScreenWidth / 15, mPaint);
					canvas.drawBitmap(mOnekeyClearShadowSpitball,
							mScreenWidth / 10 + mScreenWidth / 3
									- mScreenWidth / 40, mScreenWidth / 15
									+ mScreenWidth / 5, mPaint);
					canvas
							.drawBitmap(mOnekeyClearSpitball2, mScreenWidth
									/ 10 + mScreenWidth / 4 - mScreenWidth / 40,
									mScreenWidth / 15 + mScreenWidth / 8, mPaint);
					if (extraSpitballEnabled)
						canvas.drawBitmap(mOnekeyClearShadowSpitball,
								mScreenWidth / 10 + mScreenWidth / 10,
								mScreenWidth / 15 + mScreenWidth / 5, mPaint);
					canvas.drawBitmap(mOnekeyClearBesomLeft, mLeftMargin,
							mScreenWidth / 20, mPaint);
					if (extraSpitballEnabled)
						canvas.drawBitmap(mOnekeyClearSpitball3, mScreenWidth
								/ 10 + mScreenWidth / 2, mScreenWidth / 15
								+ mScreenWidth / 5 + mScreenWidth / 20, mPaint);
					canvas.drawBitmap(mOnekeyClearShadowSpitball, mScreenWidth
							/ 10 + mScreenWidth / 5, mScreenWidth / 15
							+ mScreenWidth / 5 + mScreenWidth / 40, mPaint);
				}
				else
				{
					canvas.drawBitmap(mOnekeyClearTrashcanShadow,
							mScreenWidth / 10, mScreenWidth / 15 + mScreenWidth
									/ 4 - mScreenWidth / 14, mPaint);
					// Caught balls are drawn before the can foreground so that the foreground
					// covers them and they appear inside the can.
					if (leftSpitballCaught)
						canvas.drawBitmap(mOnekeyClearSpitball, mScreenWidth
								/ 10 + mScreenWidth / 10 - mScreenWidth / 20,
								mScreenWidth / 15 + mScreenWidth / 4
										- mScreenWidth / 20 - mScreenWidth / 50,
								mPaint);
					
					if (rightSpitballCaught)
						canvas.drawBitmap(mOnekeyClearSpitball,
								mScreenWidth / 10 + mScreenWidth / 10,
								mScreenWidth / 15 + mScreenWidth / 4
										- mScreenWidth / 20 - mScreenWidth / 50,
								mPaint);
					canvas.drawBitmap(mOnekeyClearTrashcanFg, mScreenWidth / 10,
							mScreenWidth / 15, mPaint);

					canvas.drawBitmap(mOnekeyClearShadowSpitball,
							mScreenWidth / 10 + mScreenWidth / 5,
							mScreenWidth / 15 + mScreenWidth / 5
									+ mScreenWidth / 40, mPaint);

					// Forward swing: the angle grows by 2 per frame; at 42 it is clamped to 40,
					// dust appears on the right and the phase flips, so one forward swing lasts 21
					// frames.
					if (swingPhase == 0)
					{
						Log.i("anim", "H=0");
						mRotation += 2;
						// From the second swing on, dust stays on the left while the angle is
						// under 20.
						if (dustVisible && mRotation < 20)
							canvas.drawBitmap(mOnekeyClearDust, mLeftMargin
									- mScreenWidth / 20, mScreenWidth / 20 + 3
									* (mScreenWidth / 15), mPaint);
						// The broom is rotated about its horizontal centre, w/15 below its top,
						// drawn, and then rotated back by the same angle so the bitmaps drawn
						// afterwards are upright.
						canvas.save();
						canvas.rotate(-mRotation, mLeftMargin + mScreenWidth
								/ 8, mScreenWidth / 20 + mScreenWidth / 15);
						canvas.drawBitmap(mOnekeyClearBesomLeft, mLeftMargin,
								mScreenWidth / 20, mPaint);
						canvas.rotate(mRotation, mLeftMargin + mScreenWidth / 8,
								mScreenWidth / 20 + mScreenWidth / 15);
						if (mRotation > 40)
						{
							dustVisible = true;
							canvas.drawBitmap(mOnekeyClearDust, mLeftMargin
									+ mScreenWidth / 4, mScreenWidth / 20 + 4
									* (mScreenWidth / 20), mPaint);
							swingPhase = 1;
							mRotation = 40;
						}
					}
					else
					{
						Log.i("anim", "H!=0");
						mRotation -= 2;
						// Phase 1 is entered only after dustVisible is set, so this fires when the
						// angle first drops to -2, completing one back swing and resetting to the
						// forward phase.
						if (dustVisible && mRotation < 0)
						{
							
							// The order of these two assignments makes the first completed back
							// swing catch only the left ball and the second catch the right one.
							if (leftSpitballCaught) rightSpitballCaught=true;
							leftSpitballCaught=true;
							canvas.drawBitmap(mOnekeyClearDust, mLeftMargin
									- mScreenWidth / 20, mScreenWidth / 20 + 3
									* (mScreenWidth / 15), mPaint);
							swingPhase = 0;
							mRotation = 0;
						}
						canvas.save();
						canvas.rotate(-mRotation, mLeftMargin + mScreenWidth
								/ 8, mScreenWidth / 20 + mScreenWidth / 15);
						canvas.drawBitmap(mOnekeyClearBesomRight, mLeftMargin,
								mScreenWidth / 20, mPaint);
						canvas.rotate(mRotation, mLeftMargin + mScreenWidth / 8,
								mScreenWidth / 20 + mScreenWidth / 15);
						if (dustVisible && mRotation > 20)
							canvas.drawBitmap(mOnekeyClearDust, mLeftMargin
									+ mScreenWidth / 4, mScreenWidth / 20 + 4
									* (mScreenWidth / 20), mPaint);
					}

					canvas.drawBitmap(mOnekeyClearSpitball2, mScreenWidth / 10
							+ mScreenWidth / 4 - mScreenWidth / 40, mScreenWidth
							/ 15 + mScreenWidth / 8, mPaint);

					// A ball leaves the floor once it has been caught.
					if (!leftSpitballCaught)
						canvas.drawBitmap(mOnekeyClearShadowSpitball,
								mScreenWidth / 10 + mScreenWidth / 3
										- mScreenWidth / 40, mScreenWidth / 15
										+ mScreenWidth / 5, mPaint);

					if (extraSpitballEnabled)
					{
						canvas.drawBitmap(mOnekeyClearShadowSpitball,
								mScreenWidth / 10 + mScreenWidth / 10,
								mScreenWidth / 15 + mScreenWidth / 5, mPaint);
						if (!rightSpitballCaught)
							canvas.drawBitmap(mOnekeyClearSpitball3, mScreenWidth
									/ 10 + mScreenWidth / 2, mScreenWidth / 15
									+ mScreenWidth / 5 + mScreenWidth / 20, mPaint);
					}
				}
				break;
			case ACTION_STOP:
				mMoveUnit++;
				// Return trip at a quarter of the travel speed, from w/2 down to w/2 - w/10. At
				// 1080 this is 540 - 6.75 per frame, reaching 432 on frame 16; the next frame
				// draws the resting scene.
				if (mLeftMargin > mScreenWidth / 2 - mScreenWidth / 10)
				{
					mLeftMargin = mScreenWidth / 2 - mMoveSize * mMoveUnit / 4;
					canvas.drawBitmap(mOnekeyClearTrashcanShadow,
							mScreenWidth / 10, mScreenWidth / 15 + mScreenWidth
									/ 4 - mScreenWidth / 14, mPaint);

					// Both balls are drawn inside the can throughout the return, whatever was
					// caught before stopAnim.
					canvas.drawBitmap(mOnekeyClearSpitball, mScreenWidth / 10
							+ mScreenWidth / 10 - mScreenWidth / 20,
							mScreenWidth / 15 + mScreenWidth / 4
									- mScreenWidth / 20 - mScreenWidth / 50,
							mPaint);

					canvas.drawBitmap(mOnekeyClearSpitball,
							mScreenWidth / 10 + mScreenWidth / 10,
							mScreenWidth / 15 + mScreenWidth / 4
									- mScreenWidth / 20 - mScreenWidth / 50,
							mPaint);
					canvas.drawBitmap(mOnekeyClearTrashcanFg, mScreenWidth / 10,
							mScreenWidth / 15, mPaint);
					canvas.drawBitmap(mOnekeyClearSpitball2, mScreenWidth / 10
							+ mScreenWidth / 4 - mScreenWidth / 40, mScreenWidth
							/ 15 + mScreenWidth / 8, mPaint);
					if (extraSpitballEnabled)
						canvas.drawBitmap(mOnekeyClearShadowSpitball,
								mScreenWidth / 10 + mScreenWidth / 10,
								mScreenWidth / 15 + mScreenWidth / 5, mPaint);
					canvas.drawBitmap(mOnekeyClearBesomLeft, mLeftMargin,
							mScreenWidth / 20, mPaint);
					canvas.drawBitmap(mOnekeyClearShadowSpitball, mScreenWidth
							/ 10 + mScreenWidth / 5, mScreenWidth / 15
							+ mScreenWidth / 5 + mScreenWidth / 40, mPaint);
				}
				else
				{
					// Resting scene: only the can foreground and the broom back at x 25 are drawn,
					// without the shadow.
					canvas.drawBitmap(mOnekeyClearTrashcanFg, mScreenWidth / 10,
							mScreenWidth / 15, mPaint);
					canvas.drawBitmap(mOnekeyClearBesomLeft, 25, mScreenWidth / 20,
							mPaint);
					stopFrameCount++;
				}
				break;
		}
	}

	private Bitmap getBitmap(int resid)
	{
		// Fallback when decodeResource returned null: takes the drawable's bitmap and returns a
		// separate mutable ARGB_8888 copy for this view to scale and recycle.
		return ((BitmapDrawable) mContext.getResources()
				.getDrawable(resid)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
	}

	private void init(Context context)
	{
		// Starting state: static scene with every counter and flag cleared.
		mAction = ACTION_INIT;
		mMoveUnit = 0;
		mRotation = 0;
		mLeftMargin = 0;
		mMoveSize = 0;
		swingPhase = 0;
		dustVisible=false;
		leftSpitballCaught=false;
		rightSpitballCaught=false;
		extraSpitballEnabled=false;
		stopFrameCount=0;
		this.mContext = context;
		// Inflating must come before findViewById, and the width must be read before loadBitmaps,
		// because every bitmap is scaled from it.
		inflate(context, R.layout.te_opti_one_key_clear_anim, this);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mBouncingBallSurface = (SurfaceView) findViewById(R.id.bouncing_ball_surface);
		mSurfaceHolder = mBouncingBallSurface.getHolder();
		// Registering here means the draw thread starts each time the surface is created.
		mBouncingBallSurface.getHolder().addCallback(this);
		// Placing the surface on top with a translucent format lets the cleared pixels show the
		// content beneath.
		mBouncingBallSurface.setZOrderOnTop(true);
		mBouncingBallSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		loadBitmaps();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	/**
	 * Each bitmap is decoded only when its field is null, falls back to getBitmap if decoding
	 * fails, and is then scaled to a fraction of mScreenWidth; recycle must null the fields so
	 * that a later call decodes again.
	 */
	private void loadBitmaps()
	{
		if (mOnekeyClearTrashcanFg == null)
			mOnekeyClearTrashcanFg = BitmapFactory.decodeResource(
					getResources(), R.drawable.te_onekey_clear_trashcan_bg);
		if (mOnekeyClearTrashcanFg == null)
			mOnekeyClearTrashcanFg = getBitmap(R.drawable.te_onekey_clear_trashcan_bg);
		if (mOnekeyClearTrashcanFg != null)
			mOnekeyClearTrashcanFg = Bitmap.createScaledBitmap(
					mOnekeyClearTrashcanFg, mScreenWidth / 4,
					mScreenWidth / 4, true);

		if (mOnekeyClearSpitball == null)
			mOnekeyClearSpitball = BitmapFactory.decodeResource(getResources(),
					R.drawable.te_onekey_clear_spitball);
		if (mOnekeyClearSpitball == null)
			mOnekeyClearSpitball = getBitmap(R.drawable.te_onekey_clear_spitball);
		if (mOnekeyClearSpitball != null)
			mOnekeyClearSpitball = Bitmap.createScaledBitmap(
					mOnekeyClearSpitball, mScreenWidth / 20,
					mScreenWidth / 20, true);

		if (mOnekeyClearShadowSpitball == null)
			mOnekeyClearShadowSpitball = BitmapFactory.decodeResource(
					getResources(), R.drawable.te_onekey_clear_shadow_spitball);
		if (mOnekeyClearShadowSpitball == null)
			mOnekeyClearShadowSpitball = getBitmap(R.drawable.te_onekey_clear_shadow_spitball);
		if (mOnekeyClearShadowSpitball != null)
		{
			mOnekeyClearShadowSpitball = Bitmap.createScaledBitmap(
					mOnekeyClearShadowSpitball, mScreenWidth / 15,
					mScreenWidth / 15, true);
			// The two ball sizes are rescaled from the already scaled shadow ball, and are rebuilt
			// whenever it is present.
			mOnekeyClearSpitball2 = Bitmap.createScaledBitmap(
					mOnekeyClearShadowSpitball, mScreenWidth / 20,
					mScreenWidth / 20, true);
			mOnekeyClearSpitball3 = Bitmap.createScaledBitmap(
					mOnekeyClearShadowSpitball, mScreenWidth / 13,
					mScreenWidth / 13, true);
		}

		if (mOnekeyClearBesomLeft == null)
			mOnekeyClearBesomLeft = BitmapFactory.decodeResource(getResources(),
					R.drawable.te_onekey_clear_besom_left);
		if (mOnekeyClearBesomLeft == null)
			mOnekeyClearBesomLeft = getBitmap(R.drawable.te_onekey_clear_besom_left);
		if (mOnekeyClearBesomLeft != null)
			mOnekeyClearBesomLeft = Bitmap.createScaledBitmap(
					mOnekeyClearBesomLeft, mScreenWidth / 4,
					mScreenWidth / 10 * 3, true);
		// Integer arithmetic: at 1080, 270 * 2 / 20 = 27, so 20 travel steps bring the broom to
		// about half the width.
		mMoveSize = (mScreenWidth / 4) * 2 / 20;
		if (mOnekeyClearBesomRight == null)
			mOnekeyClearBesomRight = BitmapFactory.decodeResource(getResources(),
					R.drawable.te_onekey_clear_besom_right);
		if (mOnekeyClearBesomRight == null)
			mOnekeyClearBesomRight = getBitmap(R.drawable.te_onekey_clear_besom_right);
		if (mOnekeyClearBesomRight != null)
			mOnekeyClearBesomRight = Bitmap.createScaledBitmap(
					mOnekeyClearBesomRight, mScreenWidth / 4,
					mScreenWidth / 10 * 3, true);
		
		if (mOnekeyClearDust == null)
			mOnekeyClearDust = BitmapFactory.decodeResource(getResources(),
					R.drawable.te_onekey_clear_dust);
		if (mOnekeyClearDust == null)
			mOnekeyClearDust = getBitmap(R.drawable.te_onekey_clear_dust);
		if (mOnekeyClearDust != null)
			mOnekeyClearDust = Bitmap.createScaledBitmap(mOnekeyClearDust,
					mScreenWidth / 10, mScreenWidth / 15, true);
		if (mOnekeyClearTrashcanShadow == null)
			mOnekeyClearTrashcanShadow = BitmapFactory.decodeResource(
					getResources(), R.drawable.te_onekey_clear_trashcan_shadow);
		if (mOnekeyClearTrashcanShadow == null)
			mOnekeyClearTrashcanShadow = getBitmap(R.drawable.te_onekey_clear_trashcan_shadow);
		if (mOnekeyClearTrashcanShadow != null)
			mOnekeyClearTrashcanShadow = Bitmap.createScaledBitmap(
					mOnekeyClearTrashcanShadow, mScreenWidth / 4,
					mScreenWidth / 14, true);
	}

	/**
	 * Only switches the scene; it is not synchronized and leaves the counters as they were, which
	 * the static scene does not read.
	 */
	public void createAnim()
	{
		mAction = ACTION_INIT;
	}

	/**
	 * Restarts the sweep from x 0 with no balls caught.
	 */
	public synchronized void doAnim()
	{
		mAction = ACTION_CLEAR;
		mMoveUnit = 0;
		mRotation = 0;
		mLeftMargin = 0;
		swingPhase = 0;
		dustVisible=false;
		leftSpitballCaught=false;
		rightSpitballCaught=false;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Reloads the bitmaps freed by an earlier detach.
		if (mOnekeyClearBesomLeft == null)
			loadBitmaps();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Frees the bitmaps whenever the view leaves the window.
		recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Height is the broom height (3w/10) plus 50 pixels, so the broom bitmap must be loaded
		// before the view is measured.
		setMeasuredDimension(getResources().getDisplayMetrics().widthPixels,
				mOnekeyClearBesomLeft.getHeight() + 50);
	}

	/**
	 * Recycles each bitmap that is still live and nulls its field, which lets loadBitmaps decode
	 * it again later.
	 */
	public void recycle()
	{
		if (mOnekeyClearTrashcanFg != null
				&& !mOnekeyClearTrashcanFg.isRecycled())
		{
			mOnekeyClearTrashcanFg.recycle();
			mOnekeyClearTrashcanFg = null;
		}
		if (mOnekeyClearSpitball != null && !mOnekeyClearSpitball.isRecycled())
		{
			mOnekeyClearSpitball.recycle();
			mOnekeyClearSpitball = null;
		}
		if (mOnekeyClearShadowSpitball != null
				&& !mOnekeyClearShadowSpitball.isRecycled())
		{
			mOnekeyClearShadowSpitball.recycle();
			mOnekeyClearShadowSpitball = null;
		}
		if (mOnekeyClearSpitball2 != null
				&& !mOnekeyClearSpitball2.isRecycled())
		{
			mOnekeyClearSpitball2.recycle();
			mOnekeyClearSpitball2 = null;
		}
		if (mOnekeyClearSpitball3 != null
				&& !mOnekeyClearSpitball3.isRecycled())
		{
			mOnekeyClearSpitball3.recycle();
			mOnekeyClearSpitball3 = null;
		}
		if (mOnekeyClearBesomLeft != null
				&& !mOnekeyClearBesomLeft.isRecycled())
		{
			mOnekeyClearBesomLeft.recycle();
			mOnekeyClearBesomLeft = null;
		}
		if (mOnekeyClearBesomRight != null
				&& !mOnekeyClearBesomRight.isRecycled())
		{
			mOnekeyClearBesomRight.recycle();
			mOnekeyClearBesomRight = null;
		}
		
		if (mOnekeyClearDust != null
				&& !mOnekeyClearDust.isRecycled())
		{
			mOnekeyClearDust.recycle();
			mOnekeyClearDust = null;
		}
		if (mOnekeyClearTrashcanShadow != null
				&& !mOnekeyClearTrashcanShadow.isRecycled())
		{
			mOnekeyClearTrashcanShadow.recycle();
			mOnekeyClearTrashcanShadow = null;
		}
		// Asks the runtime to collect the freed bitmaps.
		System.gc();
	}

	public void setVisibilityGone()
	{
		// Hides only the drawing surface; the layout itself keeps its measured size.
		mBouncingBallSurface.setVisibility(View.GONE);
	}

	/**
	 * Starts the return trip from w/2 wherever the broom was, keeping the caught flags for the
	 * return scene.
	 */
	public synchronized void stopAnim()
	{
		mAction = ACTION_STOP;
		mLeftMargin = mScreenWidth / 2;
		mMoveUnit = 0;
		stopFrameCount=0;
		mRotation = 0;
		swingPhase = 0;
		dustVisible=false;
	}

	public void stopAnimThread()
	{

		if (mThread != null)
		{
			mThread.stopThread();
		}
		// Clearing the reference lets the next surfaceCreated start a fresh thread.
		mThread = null;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Each newly created surface gets its own thread.
		mThread = new OneKeyOptiAnimThread(this);
		mThread.start();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Stops drawing when the surface goes away, so that no frame is drawn on a destroyed
		// surface.
		stopAnimThread();
	}

}
