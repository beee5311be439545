/*
 * Shows one record as a list row with name, phone and time, and reveals a delete icon on one side
 * after a horizontal swipe. bind stores the record and adapter position, resets the swipe state
 * and hides both icons. onTouchEvent compares the x positions where the finger went down and where
 * it lifted. A swipe of more than 100 px to the right shows the left icon, one to the left shows
 * the right icon, and a short gesture on a swiped row hides them again. Both icons share one
 * RecordItemClickListener. OnRecordDeleteListener defaults to a RecordItemDeleteListener and can
 * be replaced through setListener.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class NDRecordItemView extends RelativeLayout {
	
	/**
	 * The record this view linked to
	 */
	ContactRecord record;
	
	private TextView nameView;
	private TextView phoneView;
	private TextView timeView;
	private ImageView deleteLeftView;
	private ImageView deleteRightView;
	
	/**
	 * <p>the position of view in the adapter, a useful parameter for delete operation.</p>
	 */
	int position = 0;
	
	/**
	 * the label of this view.
	 */
	private String label = "";
	
	/**
	 * Never null, because setListener ignores null and this field starts with a default.
	 */
	OnRecordDeleteListener listener = new RecordItemDeleteListener(this);
	
	/**
	 * Set on DOWN. upX is overwritten on MOVE and again on UP, so only the final UP position
	 * decides the swipe.
	 */
	private float downX = 0;
	private float upX = 0;
	private int swipeState = 0;
	private final int SWIPE_STATE_NORMAL = 0;
	private final int SWIPE_STATE_LEFT = 1;
	private final int SWIPE_STATE_RIGHT = 2;
	
	/**
	 * Threshold in pixels, since MotionEvent.getX reports pixels relative to this view. The
	 * distance must be strictly greater than it.
	 */
	private final int SWIPE_ACCURACRY = 100;
	
	public NDRecordItemView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_record_item_view_layout, this, true);
	}
	
	public NDRecordItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_record_item_view_layout, this, true);
	}
	
	public NDRecordItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_record_item_view_layout, this, true);
	}
	
	/**
	 * <p>used to bind a ContactRecord with this view</p>
	 * @param pos the position the adapter passed in
	 * @param record
	 */
	public final void bind(int pos, ContactRecord record){
		this.record = record;
		this.position = pos;
		// Resetting here means a view bound to another record starts with no delete icon showing.
		swipeState = SWIPE_STATE_NORMAL;
		deleteLeftView.setVisibility(View.GONE);
		deleteRightView.setVisibility(View.GONE);
		
		timeView.setText(record.getTime());
		phoneView.setText(record.getPhone());
		nameView.setText(this.record.getName());
	}
	
	public final void setListener(OnRecordDeleteListener listener){
		if(listener != null)
			this.listener = listener;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		deleteLeftView = (ImageView)findViewById(R.id.delete_left);
		deleteRightView = (ImageView)findViewById(R.id.delete_right);
		timeView = (TextView)findViewById(R.id.time);
		nameView = (TextView)findViewById(R.id.name);
		phoneView = (TextView)findViewById(R.id.phone);
		
		// One listener instance serves both delete icons.
		OnClickListener deleteListener = new RecordItemClickListener(this);
		deleteLeftView.setOnClickListener(deleteListener);
		deleteRightView.setOnClickListener(deleteListener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordItemView", NDRecordItemView.class.getCanonicalName());
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordItemView", "ACTION_DOWN");
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, using the x position of the cancel event.
		case MotionEvent.ACTION_CANCEL:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordItemView", "ACTION_UP");
			upX = event.getX();
			// Example: down at 50 and up at 200 give a distance of 150, which is over 100 and to
			// the right, so the state becomes LEFT and the left icon shows. Down at 300 and up at
			// 120 give RIGHT and show the right icon.
			if(Math.abs(upX - downX) > SWIPE_ACCURACRY){
				if(upX > downX){
					swipeState = SWIPE_STATE_LEFT;
					deleteLeftView.setVisibility(View.VISIBLE);
					deleteRightView.setVisibility(View.GONE);
				} else {
					swipeState = SWIPE_STATE_RIGHT;
					deleteLeftView.setVisibility(View.GONE);
					deleteRightView.setVisibility(View.VISIBLE);
				}
			} else if(swipeState != SWIPE_STATE_NORMAL) {
				swipeState = SWIPE_STATE_NORMAL;
				deleteLeftView.setVisibility(View.GONE);
				deleteRightView.setVisibility(View.GONE);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_SCROLL:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordItemView", "ACTION_MOVE");
			upX = event.getX();
			return true;
		default:
			return super.onTouchEvent(event);
		}
		// Reached only after DOWN. Returning true claims the gesture, so MOVE and UP are delivered
		// to this view.
		return true;
	}
	
}
