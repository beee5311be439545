/*
 * A preference row with an icon, a title, a summary, a check box or right image, and optional
 * status, counter and "new" views. The constructor reads the AppAttributes.sysopti_pref array by
 * index. Those values decide which parts show, their drawables and the title size. Because the row
 * is focusable and clickable, callers drive the check state through setChecked or toggle. Both of
 * these call changeSummary, so the on/off summary text follows the state.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class CheckBoxPreference extends LinearLayout {
	public TextView mPreferenceTitle;
	public TextView mPreferenceSummary;
	public CheckBox mPreferenceCheckBox;
	private ImageView mPreferenceImageRight;
	public ImageView mPreferenceIcon;
	private TextView mPreferenceChildStatus;
	private LinearLayout mPreferencePannel;
	private TextView mPreferenceChildCounter;
	private ImageView mPreferenceNewFlag;
	/**
	 * The summary texts for the checked and unchecked states. changeSummary uses them only when
	 * both are non-empty.
	 */
	private CharSequence mSummaryOn;
	private CharSequence mSummaryOff;

	public CheckBoxPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				AppAttributes.sysopti_pref, 0, 0);

		inflate(context, R.layout.te_preference_checkbox, this);

		this.setFocusable(true);
		this.setClickable(true);
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		mPreferenceIcon = (ImageView) findViewById(R.id.preference_child_icon);
		mPreferenceCheckBox = (CheckBox) findViewById(R.id.preference_child_checkbox);
		mPreferenceTitle = (TextView) findViewById(R.id.preference_child_title);
		mPreferenceSummary = (TextView) findViewById(R.id.preference_child_summary);

		mPreferenceChildStatus = (TextView) findViewById(R.id.preference_child_status);
		mPreferenceImageRight = (ImageView) findViewById(R.id.preference_child_img_right);
		mPreferenceNewFlag = (ImageView) findViewById(R.id.preference_child_new);

		mPreferencePannel = (LinearLayout) findViewById(R.id.preference_child_summary_layout);
		// The counter view may not be in the layout. In that case the field stays null, and
		// setCount returns without doing anything.
		try {
			mPreferenceChildCounter = (TextView) findViewById(R.id.preference_child_counter);
		} catch (Exception e) {
		}

		// Index 5 hides the summary panel when set to false. It defaults to shown.
		if (!a.getBoolean(5, true)) {
			mPreferencePannel.setVisibility(View.GONE);
		}
		if (a.getBoolean(10, false)) {
			mPreferenceNewFlag.setVisibility(View.VISIBLE);
		}

		Drawable leftImageDrawable = a.getDrawable(0);

		if (leftImageDrawable != null) {
			mPreferenceIcon.setVisibility(View.VISIBLE);
			mPreferenceIcon.setImageDrawable(leftImageDrawable);
		}

		// Index 6 defaults to true, so the check box shows unless the attribute says otherwise.
		mPreferenceCheckBox.setVisibility(a.getBoolean(6, true) ? View.VISIBLE
				: View.GONE);

		// Index 7 becomes the check box's button drawable. Index 8 is used only as a flag: when
		// present, the width is taken from te_switch_off_disabled.
		Drawable checkBoxON = a.getDrawable(7);
		Drawable checkBoxOFF = a.getDrawable(8);

		if (checkBoxON != null) {
			mPreferenceCheckBox.setButtonDrawable(checkBoxON);
		}
		if (checkBoxOFF != null) {
			Drawable tradButton = context.getResources().getDrawable(R.drawable.te_switch_off_disabled);
			mPreferenceCheckBox.setWidth(tradButton.getIntrinsicWidth());

		}

		// A right image at index 9 hides the check box, even when index 6 showed it.
		Drawable right = a.getDrawable(9);

		if (right != null && mPreferenceImageRight != null) {
			mPreferenceCheckBox.setVisibility(View.GONE);
			mPreferenceImageRight.setVisibility(View.VISIBLE);
			mPreferenceImageRight.setImageDrawable(right);
		}
		mPreferenceTitle.setText(a.getText(1));
		// The size at index 2 is applied in pixels to the title and, if it exists, to the status.
		// A value of 0 means unset, and both keep their layout sizes.
		float titleSize = a.getDimension(2, 0);

		if (titleSize != 0) {
			mPreferenceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
			if (mPreferenceChildStatus != null) {
				mPreferenceChildStatus.setTextSize(
						TypedValue.COMPLEX_UNIT_PX, titleSize);
			}
		}

		CharSequence summaryText = a.getText(4);
		 mSummaryOn = a.getText(11);
		 Log.d("testuser", "kai===="+mSummaryOn);
		 mSummaryOff = a.getText(12);

		// A fixed summary at index 4 wins. Without it, the summary stays hidden unless both on and
		// off texts exist.
		if (!TextUtils.isEmpty(summaryText)) {
			mPreferenceSummary.setVisibility(View.VISIBLE);
			mPreferenceSummary.setText(summaryText);
		} else {
			mPreferenceSummary.setVisibility(View.GONE);
			changeSummary();

		}

		a.recycle();
	}
	/**
	 * The summary is only shown and updated here, never hidden. For example, with on "Enabled" and
	 * off "Disabled" and the box checked, the summary shows "Enabled".
	 */
	private void changeSummary() {
		if(!(TextUtils.isEmpty(mSummaryOn)||TextUtils.isEmpty(mSummaryOff))){
			mPreferenceSummary.setVisibility(View.VISIBLE);
			if(isChecked()){
				mPreferenceSummary.setText(mSummaryOn);
			}else {
				mPreferenceSummary.setText(mSummaryOff);
			}
		}
	}

	public boolean isChecked() {

		return mPreferenceCheckBox.isChecked();
	}
    /**
     * Returns the value it was given, not the resulting state.
     */
    public boolean setChecked(boolean bChecked){
    	mPreferenceCheckBox.setChecked(bChecked);
    	changeSummary();
    	return bChecked;
    }
    /**
     * Negative numbers are clamped to 0. For example, -3 shows "0". The summary panel is made
     * visible as well, even if index 5 hid it.
     */
    public void setCount( int number){
		if( number < 0 ){
			number = 0;
		}
		if( mPreferenceChildCounter == null || number < 0 ){
			return ;
		}
		mPreferencePannel.setVisibility(View.VISIBLE);
		mPreferenceChildCounter.setVisibility( View.VISIBLE );
		mPreferenceChildCounter.setText( String.valueOf(number) );
	}
    public void setNewView(Drawable img){
		if( mPreferenceNewFlag != null ){
			mPreferenceNewFlag.setImageDrawable( img );
		}
		
	}
	/**
	 * This and the other status setters do nothing when the layout has no status view.
	 */
	public void setStatus( final int resourceId ){
		if( mPreferenceChildStatus != null ){
			mPreferenceChildStatus.setVisibility( View.VISIBLE );
			mPreferenceChildStatus.setText( resourceId );
		}
	}
	public void setStatus( final CharSequence text ){
		if( mPreferenceChildStatus != null ){
			mPreferenceChildStatus.setVisibility( View.VISIBLE );
			mPreferenceChildStatus.setText( text );
		}
	}
	public void setStatusSize( final float sizeSP ){
		if( mPreferenceChildStatus != null ){
			mPreferenceChildStatus.setTextSize( TypedValue.COMPLEX_UNIT_SP, sizeSP );
		}
	}
	/**
	 * Every setSummary overload makes the summary visible first. A text set here is replaced on
	 * the next changeSummary if on and off texts exist.
	 */
	public void setSummary( final int text ){
		if( mPreferenceSummary.getVisibility() != View.VISIBLE ){
			mPreferenceSummary.setVisibility( View.VISIBLE );
		}
		mPreferenceSummary.setText( text );
	}
	public void setSummary( final String text ){
		if( mPreferenceSummary.getVisibility() != View.VISIBLE ){
			mPreferenceSummary.setVisibility( View.VISIBLE );
		}
		mPreferenceSummary.setText( text );
	}
	/**
	 * The second argument is a colour resource id, resolved through getResources().getColor.
	 */
	public void setSummary( final String text, final int resource ){
		if( mPreferenceSummary.getVisibility() != View.VISIBLE ){
			mPreferenceSummary.setVisibility( View.VISIBLE );
		}
		mPreferenceSummary.setText( text );
		mPreferenceSummary.setTextColor( getResources().getColor(resource) );
	}

	public void setTitle(String text){
		mPreferenceTitle.setText( text );
	}
	public void showNewView( int visibility ){
		if( mPreferenceNewFlag != null ){
			mPreferenceNewFlag.setVisibility(visibility);
		}
	}
	public void toggle(){
		mPreferenceCheckBox.toggle();
		changeSummary();
	}
}
