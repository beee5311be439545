/*
 * Shows one NDTaskEntity as a list row: a name, or "id-hint" text when there is no name, the
 * repeat description, an enable checkbox, and a control bar with edit, duplicate, delete and
 * cancel buttons that slides in and out. Each constructor inflates the layout and sets a
 * DefaultTaskListener. onFinishInflate finds the children, sends checkbox changes to an
 * NDTaskCheckListener, and sends clicks on the four buttons and on the row to one
 * ButtonClickListener. Releasing a touch on the row calls toggleControls, which reports onEdited
 * and then picks the slide direction from the bar's current visibility.
 * AnimationVisibilityListener receives each animation's direction, and notifySlideFinished passes
 * the finish on to onSlideFinished.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * <p>The view which presents one task</p>
 */
public class NDTaskItemView extends LinearLayout {
	
	private TextView nameView;
	private TextView hintView;
	private TextView controlView;
	
	LinearLayout controlLayout;
	private Button editButton;
	private Button duplicateButton;
	private Button deleteButton;
	private Button cancelButton;
	
	private CheckBox enableBox;
	
	NDTaskEntity task;
	/**
	 * The text before '-'
	 */
	private String taskName;
	
	/**
	 * Never null, because each constructor sets a default and setListener ignores null;
	 * toggleControls calls it without a check.
	 */
	NDTaskActionListener listener;
	
	public NDTaskItemView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_list_task_item_view_layout, this, true);
		
		listener = new DefaultTaskListener(this);
	}
	
	public NDTaskItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_list_task_item_view_layout, this, true);
		
		listener = new DefaultTaskListener(this);
	}
	
	@SuppressLint("NewApi")
	public NDTaskItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_list_task_item_view_layout, this, true);
		
		listener = new DefaultTaskListener(this);
	}
	
	/**
	 * When isOut is true, the view moves from one own-width to the right back to its place, so the
	 * bar slides into view. When isOut is false, it moves from its place to one width right,
	 * sliding off. For example, a 300 px wide bar starts 300 px right and reaches 0 over 500 ms.
	 */
	private TranslateAnimation createSlideAnimation(View view, boolean isOut) {
		TranslateAnimation ta;
		if(isOut){
			ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1F,
					Animation.RELATIVE_TO_SELF, 0F, 
					Animation.RELATIVE_TO_SELF, 0F, 
					Animation.RELATIVE_TO_SELF, 0F);
		} else {
			ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
					Animation.RELATIVE_TO_SELF, 1F, 
					Animation.RELATIVE_TO_SELF, 0F, 
					Animation.RELATIVE_TO_SELF, 0F);
		}

		// Set how long the animation should take.
		ta.setDuration(500);
		// Overall, what delay before the animation begins
		ta.setStartOffset(0);
		ta.setAnimationListener(new AnimationVisibilityListener(this, isOut, view));
		
		// The end position is kept only for the slide into view. After the slide away, the view
		// returns to its layout position when the animation ends.
		if (!isOut)
			ta.setFillAfter(false);
		else
			ta.setFillAfter(true);

		return ta;
	}
	
	/**
	 * Tells the listener that the control slide animation has finished
	 */
	void notifySlideFinished(boolean isOut) {
		if (listener != null) {
			listener.onSlideFinished(task, isOut);
		}
	}
	
	final void slideOut(){
		controlLayout.startAnimation(createSlideAnimation(controlLayout, false));
	}
	
	/**
	 * onEdited is reported on every toggle, both when the bar opens and when it closes, and before
	 * the animation starts.
	 */
	public final void toggleControls(){
		listener.onEdited(task);

		if (controlLayout.getVisibility() == View.VISIBLE) {
			slideOut();
		} else {
			controlLayout.startAnimation(createSlideAnimation(controlLayout, true));
		}
	}
	
	public final void hideIfOtherTask(NDTaskEntity task){
		// Compares references, not contents, so an equal but different entity object still counts
		// as another task and closes this bar.
		if (this.task != task && controlLayout.getVisibility() == View.VISIBLE) {
			slideOut();
		}
	}
	
	public final void setListener(NDTaskActionListener listener) {
		if(listener != null)
			this.listener = listener;
	}
	
	public final void bind(NDTaskEntity task) {
		taskName = task.getTaskId();

		// With no name, the hint line shows the id, a dash and the hint; for example, id 3 with
		// hint Night shows "3-Night". The name line is then hidden. Otherwise only the name line
		// shows.
		if(task.getName() == null){
			hintView.setText(new StringBuilder().append(task.getTaskId()).append("-").append(task.getHint()).toString());
			hintView.setVisibility(View.VISIBLE);

			nameView.setVisibility(View.GONE);
		} else {
			nameView.setText(task.getName());
			nameView.setVisibility(View.VISIBLE);

			hintView.setVisibility(View.GONE);
		}
		
		controlView.setText(task.getRepeatDescription());
		// this.task is assigned before setChecked, so a check listener fired here sees this task.
		this.task = task;
		enableBox.setChecked(task.isEnabled());

		// A view bound to a new task closes a bar left open by the previous one.
		if (controlLayout.getVisibility() == View.VISIBLE) {
			slideOut();
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		enableBox = (CheckBox)findViewById(R.id.cb_enable);
		nameView = (TextView)findViewById(R.id.tv_name);
		hintView = (TextView)findViewById(R.id.tv_hint);
		controlView = (TextView)findViewById(R.id.tv_ctl);
		
		enableBox.setOnCheckedChangeListener(new NDTaskCheckListener(this));
		
		duplicateButton = (Button) findViewById(R.id.all_in_duplicate);
		deleteButton = (Button) findViewById(R.id.all_in_delete);
		cancelButton = (Button) findViewById(R.id.all_in_cancel);
		editButton = (Button) findViewById(R.id.all_in_edit);

		controlLayout = (LinearLayout) findViewById(R.id.btn_control_all_layout);
		
		// This local variable shadows the listener field. One ButtonClickListener handles all four
		// buttons and clicks on the row itself.
		OnClickListener listener = new ButtonClickListener(this);
		duplicateButton.setOnClickListener(listener);
		deleteButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		editButton.setOnClickListener(listener);
		
		setOnClickListener(listener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		Log.v("Action num", String.valueOf(action));
		// UP and POINTER_UP toggle and are consumed without calling super. Touch
		// therefore never reaches the row's OnClickListener through performClick. Other actions,
		// including DOWN and CANCEL, go to super.
		switch (action) {
		case MotionEvent.ACTION_CANCEL:
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Toggles on every release, even after the finger moved inside the row, since no
			// distance is checked.
			toggleControls();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
	
	
}
