/*
 * Row view for one point on a no-disturb timeline. It shows the time, a circle image and a hidden
 * control strip with merge-up and merge-down buttons. Taps, long presses and merge clicks hand the
 * point's cursorId, and for taps the minutes, to a TimeCursorCallback. That callback is an
 * EmptyTimeCursorCallback until setListener supplies a non-null one. On inner points a leftward
 * swipe shows the control strip with a delete-style circle, and a rightward move or a plain tap
 * restores the view through resetView. Points at 0 or 1440 minutes skip the swipe handling.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class NDTimeCursorItemView extends RelativeLayout {

	private TextView timeText;
	private ImageView circleImage;
	private LinearLayout showingView;
	LinearLayout controlView;
	private Button mergeUpButton;
	private Button mergeDownButton;

	TimeCursorCallback listener;
	/**
	 * Set by setTime and passed to every callback.
	 */
	int cursorId;
	/**
	 * Minutes since midnight from setTime; the values 0 and 1440 mark fixed end points.
	 */
	int minutes;

	public NDTimeCursorItemView(Context context) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this with attachToRoot true adds the layout's views as children of this view.
		inflater.inflate(R.layout.no_disturb_time_cursor_item_view_layout, this, true);
		
        listener = new EmptyTimeCursorCallback(this);
        minutes = 0;
	}

	public NDTimeCursorItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_cursor_item_view_layout, this, true);
        listener = new EmptyTimeCursorCallback(this);
        minutes = 0;
	}

	public NDTimeCursorItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_cursor_item_view_layout, this, true);
        listener = new EmptyTimeCursorCallback(this);
        minutes = 0;
    }

	void onMergeDownClicked() {
		Log.v(NDTimeCursorItemView.class.getName(), "onBtnClicked");
		if(listener != null) {
			// Only cursorId is passed; the minutes are not part of a merge call.
			listener.onMergeDown(cursorId);
		}
	}

	void onMergeUpClicked() {
		Log.v(NDTimeCursorItemView.class.getName(), "onBtnClicked");
		if(listener != null) {
			listener.onMergeUp(cursorId);
		}
	}
	
	/**
	 * 点击时间点：通知监听器修改该时间点的时间
	 */
	void handleClick() {
		if(listener != null) {
			listener.onTimeCursorChanged(cursorId, minutes);
		}
	}

	/**
	 * 长按时间点：通知监听器
	 */
	void handleLongClick() {
		if(listener != null) {
			listener.onTimeCursorLongTouch(cursorId, minutes);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		timeText = (TextView) findViewById(R.id.btn_time_cursor);
		if(timeText == null) {
			Log.v(NDTimeCursorItemView.class.getName(), "btn is null");
		}
		circleImage = (ImageView) findViewById(R.id.iv_time_cursor_circle);
		// Click and long click are attached to the circle image, not to the whole row.
		circleImage.setOnLongClickListener(new TimeCursorLongClickListener(this));
		circleImage.setOnClickListener(new TimeCursorClickListener(this));
		
		showingView = (LinearLayout) findViewById(R.id.showing_view);
		controlView = (LinearLayout) findViewById(R.id.control_view);

		mergeUpButton = (Button) findViewById(R.id.btn_merge_up);
		mergeDownButton = (Button) findViewById(R.id.btn_merge_down);

		// A single MergeClickListener instance is set on both merge buttons.
		MergeClickListener mergeListener = new MergeClickListener(this, (byte) 0);
		
		mergeUpButton.setOnClickListener(mergeListener);
		mergeDownButton.setOnClickListener(mergeListener);
		circleImage.setImageResource(R.drawable.no_disturb_time_cursor);
	}

	private int state = 0;
	private boolean touching = false;
	/**
	 * X of the press; swipe distance is always measured from here, since moves do not update it.
	 */
	private float downX = 0;
	private float moveX = 0;
	/**
	 * Reset to 0 on each press and set to 1 by any move, so a release can tell a tap from a drag.
	 */
	private int moved = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// End points fall through to the default RelativeLayout handling and never show the
		// control strip.
		if(minutes == 0 || minutes == 24 * 60) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_HOVER_ENTER:
		case MotionEvent.ACTION_POINTER_DOWN:
			moved = 0;
			touching = true;
			downX = event.getX();
			// Returning true on the press claims the gesture, so later move and release events
			// reach this view.
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_SCROLL:
			moved = 1;
			moveX = event.getX();
			// For example, a press at x=200 and a move to x=140 give -60, below -50, so the delete
			// image and strip appear. A move to x=210 lies right of the press and resets the view.
			// Small leftward moves fall through to the default handler.
			if (touching && moveX - downX < -50.0f) {
				circleImage.setImageResource(R.drawable.no_disturb_time_cursor_delete);
				controlView.setVisibility(View.VISIBLE);
				return true;
			} else if(touching && moveX > downX) {
				resetView();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Log.v(NDTimeCursorItemView.class.getName(), "MotionEvent.ACTION_UP");
			touching = false;
			// A release with no moves counts as a tap and restores the view; after a swipe the
			// shown strip stays visible.
			if(moved == 0) {
				resetView();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

    /**
     * Shows the plain circle for end points and the child circle for inner points. INVISIBLE hides
     * the strip but keeps its space in the layout.
     */
    public final void resetView() {
    	if(minutes == 0 || 24 * 60 == minutes) {
    		circleImage.setImageResource(R.drawable.no_disturb_time_cursor);
    	} else {
    		circleImage.setImageResource(R.drawable.no_disturb_time_cursor_child);
    	}
        controlView.setVisibility(View.INVISIBLE);
    }
    
    public final void setTime(int id, Time time) {
    	this.cursorId = id;
    	// Hour 8 and minute 5 give the text 8:5 and 485 minutes; the minute is not zero-padded.
    	timeText.setText(time.hour + ":" + time.minute);
    	minutes = (time.hour * 60 + time.minute);
    	// Runs after minutes is set, so the image matches the new point.
    	resetView();
    }

    public final void setListener(TimeCursorCallback listener) {
    	// A null listener is ignored and the previous one is kept.
    	if(listener != null) {
    		this.listener = listener;
    	}
    }
    
}
