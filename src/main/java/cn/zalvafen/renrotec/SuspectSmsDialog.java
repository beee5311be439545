/*
 * Activity that shows the selected suspect SMS, reading number, location, content, time and the
 * message list from static fields on SecurityApplication. It registers itself with
 * SecurityApplication as the callback, so shared-state changes and onResume both run
 * refreshDisplay. Click listeners built on each refresh receive this activity. A
 * SystemDialogWatcher registered in onCreate and unregistered in onDestroy runs
 * ClearSuspectStateListener. Pressing back resets the shared counters and lists.
 */
package cn.zalvafen.renrotec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.SystemDialogWatcher;

public class SuspectSmsDialog extends Activity implements View.OnClickListener, SuspectCallback {
	
	private SystemDialogWatcher dialogWatcher;
	
	
	/**
	 * Static flag, true from onCreate until onDestroy, so other classes can test whether the
	 * dialog exists.
	 */
	public static boolean visible = false;
	
	private LinearLayout addBlackButton;
	
	private LinearLayout moreButton;
	
	TextView phoneNumberView;

	TextView locationView;

	TextView contentView;
	
	TextView smsCountView;
	
	TextView timeView;
	
	ImageView leftArrow;
	
	ImageView rightArrow;
	
	
	private void refreshDisplay() {
		// clickNextSms is a 1-based position. With three messages, position 1 greys the left arrow
		// and position 3 greys the right one. With one message or none, INVISIBLE hides both
		// arrows but keeps their layout space.
		if (SecurityApplication.count > 1) {			
			leftArrow.setImageResource(R.drawable.te_sms_left);
			rightArrow.setImageResource(R.drawable.te_sms_right);
			if(SecurityApplication.clickNextSms == 1){
				leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
				rightArrow.setImageResource(R.drawable.te_sms_right);
			}
			if(SecurityApplication.clickNextSms == SecurityApplication.suspectedSms.size()){
				rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
				leftArrow.setImageResource(R.drawable.te_sms_left);
			}
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		} else {
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.INVISIBLE);
		}
		SpannableString ss = new SpannableString(getString(R.string.dirty_sms_simple)
				+ SecurityApplication.mContent);
		// The offsets assume the dirty_sms_simple prefix is exactly 8 characters: it gets 14dp and
		// its own color, and the content from 8 to 8 + length gets 16dp.
		ss.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(16, true), 8, SecurityApplication.mContent.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dirty_sms_simple)), 0, 8 ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneNumberView.setText(SecurityApplication.mNumber);
		locationView.setText(SecurityApplication.mLocation);
		contentView.setText(ss);
		smsCountView.setText(String.valueOf(SecurityApplication.suspectedSms.size()));
		timeView.setText(SecurityApplication.mTime);
		// Listeners are rebuilt on each refresh, and each one holds this activity.
		addBlackButton.setOnClickListener(new DismissOrRemoveClickListener(this));
		moreButton.setOnClickListener(new RemoveSmsClickListener(this));
		leftArrow.setOnClickListener(new PreviousSmsClickListener(this));
		rightArrow.setOnClickListener(new NextSmsClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	
	@Override
	public void callBack() {
		refreshDisplay();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the shared paging state, so the next suspect message starts a fresh list.
		SecurityApplication.count = 0;
		SecurityApplication.clickNextSms = 0;
		SecurityApplication.suspectedSms.clear();
		SecurityApplication.suspectNumbers.clear();
	}

	@Override
	@SuppressLint("WrongViewCast")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		visible = true;
		setContentView(R.layout.te_dialog_suspect_sms);
		phoneNumberView = (TextView) findViewById(R.id.phoneNumber);
		locationView = (TextView) findViewById(R.id.location);
		contentView = (TextView) findViewById(R.id.content);
		smsCountView = (TextView) findViewById(R.id.smsCounts);
		timeView = (TextView) findViewById(R.id.time);
		leftArrow = (ImageView) findViewById(R.id.sms_left);
		rightArrow = (ImageView) findViewById(R.id.sms_right);
		addBlackButton = (LinearLayout) findViewById(R.id.addBlack);
		moreButton = (LinearLayout) findViewById(R.id.more);
		// Lets SecurityApplication call callBack on this instance when its data changes.
		SecurityApplication.setCallBack(this);
		dialogWatcher = new SystemDialogWatcher(this);
		dialogWatcher.setListener(new ClearSuspectStateListener(this));
		dialogWatcher.register();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		visible = false;
		// Pairs with register in onCreate.
		dialogWatcher.unregister();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The views were bound in onCreate, so they can be filled here each time the activity
		// returns to the foreground.
		refreshDisplay();
	}
}
