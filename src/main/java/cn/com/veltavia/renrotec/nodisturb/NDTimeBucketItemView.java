/*
 * Shows one NDTimeBucket as a timeline row: a type icon, a detail text and a time-line strip whose
 * height grows with the bucket's duration. bind stores the adapter index and bucket and redraws
 * through updateView. Clicks on five child views go to one shared TimeBucketClickListener. A
 * horizontal swipe of more than 150 px on the row itself calls onSwitchBucketType with the index
 * and then redraws. onTimeLineDoubleClick passes the same index to the listener, which defaults to
 * an EmptyTimeBucketCallback.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * Time Bucket view inside Timeline Pages
 */
public class NDTimeBucketItemView extends RelativeLayout {
	
	// this view's context
	private Context context;
	
	private View itemView;
	private RelativeLayout timeLineView;
	private LinearLayout innerLayout;
	private RelativeLayout bucketContentLayout;
	private ImageView buttonIcon;
	private ImageView typeIcon;
	private TextView detailView;
	
	/**
	 * the atom bucket this view represents
	 */
	NDTimeBucket bucket;
	/**
	 * the position inside adapter
	 */
	int bucketIndex;
	
	/**
	 * whether bucket user type is pressed (to switch)
	 */
	private boolean pressed = false;
	private float downX = 0;
	private float pendingX = 0;
	private float upX = 0;
	private float pendingY = 0;
	/**
	 * Once the gesture is detected, listener will be called
	 */
	TimeBucketCallback listener;
	
	
	public NDTimeBucketItemView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_bucket_item_view_layout, this, true);
		
		// Gives the row a callback from the start; setListener can replace it but never with null.
		listener = new EmptyTimeBucketCallback(this);
	}
	
	public NDTimeBucketItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_bucket_item_view_layout, this, true);
		
		listener = new EmptyTimeBucketCallback(this);
	}
	
	public NDTimeBucketItemView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_time_bucket_item_view_layout, this, true);
		
		listener = new EmptyTimeBucketCallback(this);
	}
	
	/**
	 * fill the user type text into the buckets
	 */
	private void updateView() {
		
		// Does nothing until a bucket is bound.
		if(bucket != null){
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTimeBucketItemView", "updateView");
			// Type 0 shows the silence label plus the user type text with the black icon. Type 1
			// shows the ring label plus the user type text with the white icon. Type 2 shows only
			// the normal label with the system icon. Any other type leaves text and icon
			// unchanged, but the height below is still set.
			switch(bucket.getType()) {
				case 0:
					// set text
					detailView.setText(new StringBuilder(context.getString(R.string.no_disturb_contact_ring_status_silence))
							.append("\n")
							.append(bucket.getUserTypeText(context)).toString());
					typeIcon.setImageResource(R.drawable.no_disturb_bucket_black);
					break;
				case 1:
					// set text
					detailView.setText(new StringBuilder(context.getString(R.string.no_disturb_contact_ring_status_ring))
							.append("\n")
							.append(bucket.getUserTypeText(context)).toString());
					typeIcon.setImageResource(R.drawable.no_disturb_bucket_white);
					break;
				case 2:
					// set text
					detailView.setText(R.string.no_disturb_contact_ring_status_normal);
					typeIcon.setImageResource(R.drawable.no_disturb_bucket_system);
					break;
			}

			int duration = bucket.getDuration();
			// Uses integer arithmetic in pixels, with 100 as the minimum. Example: duration 720
			// gives 720*200/1440 = 100, plus 100 = 200. Duration 0 gives 100, and 1440 gives 300.
			int height = duration * 200 / 1440+ 100;
			ViewGroup.LayoutParams params = timeLineView.getLayoutParams();
			// The height is written into timeLineView's current LayoutParams object in place.
			params.height = height;

		}
	}
	
	/**
	 * Passes a double click on the time line to the listener
	 */
	void onTimeLineDoubleClick() {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDTimeBucketItemView", "onTimeLineDoubleClick");
		if (listener != null) {
			listener.onTimeLineDoubleClick(bucketIndex);
		}
	}
	
	/**
	 * <p>used to bind a TimeBucket with this view</p>
	 * @param pos
	 * @param bucket
	 */
	public final void bind(int pos, NDTimeBucket bucket){
		this.bucketIndex = pos;
		this.bucket = bucket;
		
		updateView();
	}
	
	public final void setListener(TimeBucketCallback listener) {
		if(listener != null)
			this.listener = listener;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		itemView = this;
		
		buttonIcon = (ImageView)findViewById(R.id.btn_time_line);
		detailView = (TextView)findViewById(R.id.user_detail);
		innerLayout = (LinearLayout)findViewById(R.id.content_layout);
		timeLineView = (RelativeLayout)findViewById(R.id.time_line);
		bucketContentLayout = (RelativeLayout) findViewById(R.id.bucket_content_layout);
		typeIcon = (ImageView) findViewById(R.id.no_disturb_bucket_type_img);
		
		// Because these five children have click listeners, they take touches that start on them.
		// This row's onTouchEvent, and so the swipe, only sees touches that start elsewhere in the
		// row.
		OnClickListener clickListener = new TimeBucketClickListener(this);
		buttonIcon.setOnClickListener(clickListener);
		detailView.setOnClickListener(clickListener);
		innerLayout.setOnClickListener(clickListener);
		timeLineView.setOnClickListener(clickListener);
		typeIcon.setOnClickListener(clickListener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Returning true on DOWN claims the gesture, so the later MOVE and UP events reach this
		// view. pressed records that the gesture started here.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_HOVER_ENTER:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTimeBucketItemView", "MotionEvent.ACTION_DOWN");
			pressed = true;
			downX = event.getX();
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTimeBucketItemView", String.valueOf(downX));
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_SCROLL:
			
			return true;
		case MotionEvent.ACTION_CANCEL:
			// Clearing pressed means a later UP without a fresh DOWN cannot trigger a type switch.
			pressed = false;
			return true;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_HOVER_EXIT:
		case MotionEvent.ACTION_UP:
			upX = event.getX();

			Log.v("cn.com.veltavia.renrotec.nodisturb.NDTimeBucketItemView", "MotionEvent.ACTION_UP");
			// A switch needs a recorded DOWN and a distance strictly over 150 px in either
			// direction. Example: down at 40 and up at 220 give 180, so it switches. Down at 40
			// and up at 140 give 100, so nothing happens.
			if (pressed && 
					(upX - downX > 150 || upX - downX < -150)) {
				listener.onSwitchBucketType(bucketIndex);
				// Redraws from the bound bucket object, so the new type shows only if the callback
				// changed that same object.
				updateView();
			}
			// Reset after every release, so each swipe needs its own DOWN.
			pressed = false;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
