/*
 * Draws an analog clock for a given time zone from a dial bitmap and two hand bitmaps, and
 * repaints it once a second through ClockTickRunnable posted on the view's handler. The
 * constructor loads the bitmaps, records half the screen size and the dial's center, and starts
 * ticking. Attach and detach remove the pending tick before any repost, so only one tick chain is
 * queued at a time. Each onDraw reads the current time, rotates the hands about the dial center,
 * and shrinks the whole drawing when the dial is larger than half the screen.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MyQAnalogClock extends View {
	Bitmap dialBitmap;
	BitmapDrawable dialDrawable;
	Bitmap minuteHandBitmap;
	BitmapDrawable minuteHandDrawable;
	Bitmap hourHandBitmap;
	BitmapDrawable hourHandDrawable;
	BitmapDrawable	blankDrawable;
	
	//表盘大小
	int dialWidth;
	int dialHeight;
	
	//表盘指针旋转中心
	int dialCenterX;
	int dialCenterY;
	
	//指针大小，各指针应是相同大小
	int handWidth;
	int handHeight;
	
	Bitmap blankBitmap;//空白
	
	Handler handler;
	Paint paint;
	
	Runnable tickRunnable = new ClockTickRunnable(this);
	
	//屏幕宽高的一半
	int centerX;
	int centerY;
	
	private String timeZoneId = "GMT+08:00";
	
	public MyQAnalogClock(Context context, AttributeSet attrs) {
		// Views built from XML always use the fixed zone GMT+08:00.
		this(context, "GMT+08:00");
	}
	
	public MyQAnalogClock(Context context, String timeZoneId) {
		super(context);
		this.timeZoneId = timeZoneId;
		// centerX and centerY hold half the display width and height in pixels, not the view's
		// center. onDraw uses them as the size limit for the dial.
		centerX = getResources().getDisplayMetrics().widthPixels;
		centerX = centerX/2;
		centerY = getResources().getDisplayMetrics().heightPixels;
		centerY = centerY/2;
		Log.d("clocktag", "gaodu "+ centerY);
		Log.d("clocktag", "kuandu "+ centerX);
		hourHandBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.te_shizhen);
		hourHandDrawable = new BitmapDrawable(hourHandBitmap);
		
		minuteHandBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.te_fenzhen);
		minuteHandDrawable = new BitmapDrawable(minuteHandBitmap);
		
		blankDrawable = new BitmapDrawable(blankBitmap);
		handWidth = blankDrawable.getIntrinsicWidth();
		
		dialBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.te_android_clock_dial);
		dialDrawable = new BitmapDrawable(dialBitmap);
		
		dialWidth = dialBitmap.getWidth();
		dialHeight = dialBitmap.getHeight();
		// The middle of the dial bitmap is the pivot for both the hand rotation and any scaling.
		dialCenterX = dialWidth / 2;
		dialCenterY = dialHeight / 2;
		
		paint = new Paint();
		paint.setColor(Color.BLUE);
		
		startClock();
	}
	
	public void startClock() {
		// The no-argument Handler binds to the constructing thread's Looper, so the view must be
		// created on such a thread, normally the UI thread.
		handler = new Handler();
		handler.post(tickRunnable);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor has already posted a tick, so removing first keeps a single pending tick
		// after attaching.
		handler.removeCallbacks(tickRunnable);
		handler.post(tickRunnable);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(tickRunnable);
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
		
		// Calendar.HOUR runs from 0 to 11, so noon and midnight both put the hour hand at 0
		// degrees.
		int hour = cal.get(Calendar.HOUR);//12小时
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		
		// The hour hand turns 30 degrees per hour plus a share of 30 for the minutes, and the
		// minute hand turns 6 degrees per minute. At 3:30 the hour hand sits at 90 + 15 = 105
		// degrees and the minute hand at 180 degrees.
		float degreesHour = hour * 30  + (minute / 60.0f) * 30;
		float degreesMinute = minute * 6;
		
		float scale = 1;
		boolean scaled = false;
		// With a 600x600 dial and a half screen of 540x960, the scale is min(0.9, 1.6) = 0.9,
		// keeping the dial within the smaller limit.
		if (centerX < dialWidth || centerY < dialHeight) {
			scale = Math.min((float)centerX/dialWidth, (float)centerY/dialHeight);
			canvas.save();
			
			canvas.scale(scale, scale, dialCenterX, dialCenterY);
			scaled = true;
		}
		
		dialDrawable.setBounds(0, 0, dialWidth, dialHeight);
		dialDrawable.draw(canvas);
		
		handWidth = hourHandDrawable.getIntrinsicWidth();
		handHeight = hourHandDrawable.getIntrinsicHeight();
		canvas.save();
		canvas.rotate(degreesHour, dialCenterX, dialCenterY);
		// Each hand bitmap is stretched to the full dial bounds, so its artwork must share the
		// dial's center for the rotation to look right.
		hourHandDrawable.setBounds(0, 0, dialWidth, dialHeight);
		hourHandDrawable.draw(canvas);
		canvas.restore();
		
		handWidth = minuteHandDrawable.getIntrinsicWidth();
		handHeight = minuteHandDrawable.getIntrinsicHeight();
		canvas.save();
		canvas.rotate(degreesMinute, dialCenterX, dialCenterY);
		minuteHandDrawable.setBounds(0, 0, dialWidth, dialHeight);
		minuteHandDrawable.draw(canvas);
		canvas.restore();
		
		// This restore balances the save made when scaling, leaving the canvas as it was received.
		if (scaled) {
			canvas.restore();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d("clocktag", "gaodu "+ dialBitmap.getHeight());
		// The view is measured as a square whose side is the dial bitmap's width, whatever the
		// parent's measure specs allow.
		setMeasuredDimension(dialBitmap.getWidth(), dialBitmap.getWidth());
	}
	
}
