/*
 * Editor screen for one no-disturb task, holding the NDTaskEntity being edited, a time-bucket list
 * adapter and the views that this package's listener classes read and write through
 * package-private fields. The constructor or setSettings chooses new or edit mode, onCreate fills
 * whatever is still null, onViewCreated binds views to listeners, and onResume copies the task
 * into the views. From then on the listeners change settings and the adapter directly. The confirm
 * button hands the result to the callback, which is a no-op until one is set.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.guide.GuideDialogManager;
import cn.com.veltavia.renrotec.view.TitleView;

@SuppressLint("ValidFragment")
public class NoDisturbFragment2 extends Fragment {
	
	/**
	 * The task under edit; the listener classes change it in place, and it is passed back whole
	 * through the callback.
	 */
	NDTaskEntity settings;
	NDTimeBucketAdapter adapter;
	/**
	 * ButtonClickListener2 compares mode with MODE_NEW to choose onAdd or onUpdate.
	 */
	static int MODE_NEW = 0;
	
	private static int MODE_EDIT = 1;
	int mode = MODE_NEW;
	NoDisturbCallback callback = new EmptyNoDisturbCallback(this, (byte) 0);
	Context context;
	EditText nameEdit;
	/**
	 * Row index last opened in the time dialog; TimeSetListener ignores a chosen time while this
	 * is -1.
	 */
	int selectedIndex = -1;
	private RadioGroup radioGroup;
	private Button cancelButton, confirmButton;
	private ListView bucketList;
	TextView resultText;
	RadioButton loopRadio, singleRadio;
	RelativeLayout backLayout;
	private TitleView titleView;
	
	@SuppressLint("NewApi")
	final AlphaAnimation createFadeAnimation(final View targetView, float from, float to) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(500);
		animation.setStartOffset(0);
		animation.setAnimationListener(new FadeAnimationListener(this, from, targetView, to));
		
		if (to < 0.1) {
			animation.setFillAfter(false);
		} else {
			animation.setFillAfter(true);
		}
		
		return animation;
	}
	
	/**
	 * A null task starts a new one in MODE_NEW; otherwise the given task is edited in place. The
	 * adapter is built here, and onCreate builds one only when none exists yet.
	 */
	public NoDisturbFragment2(Context c, NDTaskEntity t) {
		context = c;
		if (t == null) {
			this.mode = MODE_NEW;
			this.settings = new NDTaskEntity(context);
		}
		else {
			this.mode = MODE_EDIT;
			this.settings = t;
		}
		this.adapter = new NDTimeBucketAdapter(context, this.settings.getBuckets());
		this.adapter.setListeners(new TimeLineEventListener(this), new TimeCursorListener(this));
	}
	
	/**
	 * Leaves context, settings and adapter null for onCreate to fill from the host activity.
	 */
	public NoDisturbFragment2() {
		this.mode = MODE_NEW;
	}
	
	/**
	 * Before onCreate the adapter is still null, and onCreate then builds it from these settings;
	 * afterwards the existing adapter receives the new buckets.
	 */
	public final void setSettings(NDTaskEntity t) {
		if (t == null) {
			this.mode = MODE_NEW;
			this.settings = new NDTaskEntity(context);
		}
		else {
			this.mode = MODE_EDIT;
			this.settings = t;
		}
		if (this.adapter != null) this.adapter.setBuckets(this.settings.getBuckets());
	}
	
	public final void setCallback(NoDisturbCallback c) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "setCallback");
		// A null argument is replaced by the no-op callback, so the field is never null.
		if (c == null) {
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "setCallback  null");
			this.callback = new EmptyNoDisturbCallback(this, (byte) 0);
		}
		else this.callback = c;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (context == null) context = getActivity();
		if (this.settings == null) this.settings = new NDTaskEntity(context);
		if (this.adapter == null) {
			this.adapter = new NDTimeBucketAdapter(context, this.settings.getBuckets());
			this.adapter.setListeners(new TimeLineEventListener(this), new TimeCursorListener(this));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.no_disturb_view_layout, null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (this.settings != null) {
			// Type 0 checks the single-date radio and type 1 the weekly one; any other value
			// leaves both radios as they are.
			switch(this.settings.getType()) {
			case 0: // single date
				singleRadio.setChecked(true);
				break;
				
			case 1: // repeated on week days
				loopRadio.setChecked(true);
				break;
			}
			resultText.setText(this.settings.getRepeatDescription());
			// Clearing the field first stops a previous task's text from staying when only the
			// hint is set.
			nameEdit.setText("");
			if (this.settings.getName() != null && this.settings.getName().length() > 0) {
				nameEdit.setText(this.settings.getName());
			}
			else nameEdit.setHint(this.settings.getHint());
			// Only a null name falls back to the hint for the title; an empty name is used as it
			// is.
			this.titleView.setTitle(settings.getName() != null ? this.settings.getName() : this.settings.getHint());
		}
		// The guide is keyed by this class's toString(), for example "class
		// cn.com.veltavia.renrotec.nodisturb.NoDisturbFragment2".
		GuideDialogManager.showOnce(context, NoDisturbFragment2.class.toString());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		nameEdit = (EditText) view.findViewById(R.id.name);
		radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
		loopRadio = (RadioButton) view.findViewById(R.id.radio_loop);
		singleRadio = (RadioButton) view.findViewById(R.id.radio_single);
		// One listener serves both radios and tells them apart by view id; the buttons below share
		// one listener in the same way.
		RadioClickListener rcl = new RadioClickListener(this);
		loopRadio.setOnClickListener(rcl);
		singleRadio.setOnClickListener(rcl);
		
		resultText = (TextView) view.findViewById(R.id.ctl_result);
		
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		
		bucketList = (ListView) view.findViewById(R.id.time_bucket_list);
		bucketList.setDivider(null);
		bucketList.setAdapter(adapter);
		
		ButtonClickListener2 buttonListener = new ButtonClickListener2(this);
		
		cancelButton.setOnClickListener(buttonListener);
		confirmButton.setOnClickListener(buttonListener);
		
		
		timeScrollView = (NDTimeScrllSetView) view.findViewById(R.id.frame_time_ctl);
		// A long press on a time cursor shows this view, and its listener writes the chosen time
		// back to the adapter and fades the view out.
		timeScrollView.setListener(new TimeScrollEventListener(this));
		
		backLayout = (RelativeLayout) view.findViewById(R.id.rl_view_back);
		titleView = (TitleView) view.findViewById(R.id.title_layout);
	}
	
	NDTimeScrllSetView timeScrollView; // 时间设置框	
}
