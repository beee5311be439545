/*
 * Vertical drag control that picks a time, in minutes, between a start and an end. setRange stores
 * the range and a row id, and measures the cursor, top view and time line once to get the pixel
 * scale. setCurrentTime then maps a time to the height of the auto-height layout and updates the
 * label. A drag turns vertical pixels into minutes and clamps the result to just inside the range.
 * On release, the listener gets the id and current time only if no move changed the time since the
 * press. The listener starts as an EmptyTimeScrollCallback.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class NDTimeScrllSetView extends RelativeLayout {

	private TextView startText;
	private TextView endText;
	private TextView curText;
	private RelativeLayout autoHeightLayout;
	private View timeCursor;
	private View timeLine;
	private View timeLineTopView;
	
	private TimeScrollCallback listener;

	private int startTime;
	private int endTime;
	private int curTime;

	private String startStr;
	private String endStr;
	private String curStr;

	/**
	 * Pixel length of track that spans endTime - startTime; 0 means not yet measured, and setRange
	 * checks this.
	 */
	private int maxHeight = 0;
	/**
	 * Height of the time cursor view.
	 */
	private int topHeight = 0;
	/**
	 * Height of the time line's top view, added to the layout height together with topHeight.
	 */
	private int bottomHeight = 0;

	/**
	 * Reference Y, moved up to the current Y each time a drag step changes the time, so each step
	 * counts distance only once.
	 */
	private float downY;
	private float moveY;

	/**
	 * Row id set by setRange and handed back to the listener.
	 */
	private int id;

	/**
	 * 1 while the current gesture has not changed the time, 0 once a move has.
	 */
	private int moveFlag = 1;

	public NDTimeScrllSetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_scrll_set_view_layout, this, true);
        listener = new EmptyTimeScrollCallback(this);
	}
	
	
	public NDTimeScrllSetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_scrll_set_view_layout, this, true);
        listener = new EmptyTimeScrollCallback(this);
	}

	public NDTimeScrllSetView(Context context) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_scrll_set_view_layout, this, true);
        listener = new EmptyTimeScrollCallback(this);
	}

	private static String formatMinutes(final int minutes) {
		// 485 gives 8:5; the minutes are not zero-padded.
		return String.valueOf(minutes / 60) + ":" + String.valueOf(minutes % 60);
	}

	private final void setCurrentTime(final int time) {
		// Times outside the range are ignored, and the label and height stay as they were.
		if(time < startTime || time > endTime) {
			return;
		}
		curTime = time;
		curStr = formatMinutes(curTime);
		curText.setText(curStr);
		
		// For example, start 480, end 600, time 540, maxHeight 200, topHeight 20 and bottomHeight
		// 10 give 200*60/120 + 30 = 130 pixels. Multiplying before dividing keeps integer
		// precision.
		int height = maxHeight * (curTime - startTime) / (endTime - startTime) + topHeight + bottomHeight;

		autoHeightLayout.getLayoutParams().height = height;
		autoHeightLayout.invalidate();
	}

	@Override
	protected void onFinishInflate() {
        super.onFinishInflate();
        startText = (TextView) findViewById(R.id.start_time);
        endText = (TextView) findViewById(R.id.end_time);
        curText = (TextView) findViewById(R.id.cur_time);
        autoHeightLayout = (RelativeLayout) findViewById(R.id.auto_height_layout);
        timeCursor = findViewById(R.id.time_cursor);
        timeLine = findViewById(R.id.time_line);
        timeLineTopView = findViewById(R.id.time_line_top_view);
    }
	
	public final void setRange(final int id, final int start, final int end, final int mid) {
		Log.v(NDTimeScrllSetView.class.getName(), "id:" + String.valueOf(id));
		Log.v(NDTimeScrllSetView.class.getName(), "start:" + String.valueOf(start));
		Log.v(NDTimeScrllSetView.class.getName(), "end:" + String.valueOf(end));
		Log.v(NDTimeScrllSetView.class.getName(), "mid:" + String.valueOf(mid));
		this.id = id;
		startTime = start;
		endTime = end;
		curTime = mid;
		// Before layout a view's drawing rect has zero size, so a call made then leaves maxHeight
		// at or below 0, and the next call measures again.
		if(maxHeight <= 0) {
			Rect bounds = new Rect();
			timeCursor.getDrawingRect(bounds);
			topHeight = bounds.height();
			timeLineTopView.getDrawingRect(bounds);
			bottomHeight = bounds.height();
			timeLine.getDrawingRect(bounds);
			// The track is the time line's height minus the cursor's height.
			maxHeight = bounds.height() - topHeight;
			Log.v(NDTimeScrllSetView.class.getName(), "maxHeight:" + String.valueOf(maxHeight));
		}
		
		startStr = formatMinutes(startTime);
		endStr = formatMinutes(endTime);
		startText.setText(startStr);
		endText.setText(endStr);
		Log.v(NDTimeScrllSetView.class.getName(), "mStartStr:" + startStr);
		Log.v(NDTimeScrllSetView.class.getName(), "mEndStr:" + endStr);
		// curTime already holds mid. When mid lies outside the range, the label and layout height
		// are left unchanged.
		setCurrentTime(curTime);
		invalidate();
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.v(NDTimeScrllSetView.class.getName(), "Y:" + String.valueOf(event.getY()));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			moveFlag = 1;
			Log.v(NDTimeScrllSetView.class.getName(), "ACTION_DOWN");
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			Log.v(NDTimeScrllSetView.class.getName(), "ACTION_UP");
			// Fires only when no move changed the time during this gesture.
			if(1 == moveFlag) {
				listener.onTimeScrollSet(this.id, curTime);
			}
			moveFlag = 1;
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_HOVER_MOVE:
		case MotionEvent.ACTION_SCROLL:
			Log.v(NDTimeScrllSetView.class.getName(), "ACTION_MOVE");
			moveY = event.getY();
			// vertical drag distance
			float heightVary = moveY - downY;
			// For example, 120 minutes over maxHeight 200 and a 10-pixel drag give
			// (int)(120*10/200) = 6 minutes. Drags under about 1.7 pixels truncate to 0, so downY
			// stays put and the distance keeps building up.
			int timeVary = (int) ((endTime - startTime) * heightVary / maxHeight);
			int time = curTime + timeVary;
			if(time != curTime) {
				moveFlag = 0;
				curTime = time;
				downY = moveY;
				// With end 600, a drag to 600 or past it becomes 599. The time never lands on
				// either end of the range.
				if(curTime >= endTime) {
					curTime = endTime - 1;
				} else if(curTime <= startTime) {
					curTime = startTime + 1;
				}
				Log.v(NDTimeScrllSetView.class.getName(), "mCurTime:" + String.valueOf(curTime));
				setCurrentTime(curTime);
			}
			break;
		}
		// Every event is consumed, so the whole gesture stays with this view.
		return true;
	}

	
	public final void setListener(TimeScrollCallback listener) {
		// A null listener is ignored and the previous one is kept.
		if(listener != null) {
			this.listener = listener;
		}
	}
}
