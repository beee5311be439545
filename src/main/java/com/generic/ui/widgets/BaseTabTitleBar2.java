/*
 * The same tab host as BaseTabTitleBar, except that the radio group sits in a separate tab row
 * rather than in the title bar. The title bar shows a left button wired to a FinishClickListener
 * for this activity. A checked radio button's id is used as an index into titles and intents, and
 * the matching activity is started through the LocalActivityManager and embedded in the content
 * area.
 */
package com.generic.ui.widgets;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public class BaseTabTitleBar2 extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener {
	private LinearLayout contentContainer;
	private LinearLayout tabGroup;
	private LocalActivityManager activityManager;
	private LinearLayout.LayoutParams contentLayoutParams;
	private RadioGroup.LayoutParams radioLayoutParams;
	private List<String> titles;
	private List<Intent> intents;
	protected TitleBar titleBar;
	private RadioGroup radioGroup;

	/**
	 * Created with the activity, before onCreate, which hands it to the title bar's left button.
	 */
	public View.OnClickListener clickListener = new FinishClickListener(this);

	protected void showActivity(String title, Intent intent) {
		try {
			contentContainer.removeAllViews();
			// The title serves as the activity's id in the LocalActivityManager.
			Window window = activityManager.startActivity(title, intent);
			View view = window.getDecorView();
			contentContainer.addView(view, contentLayoutParams);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		group.check(checkedId);
		// checkedId must be a valid index into titles and intents, so radio ids have to match list
		// positions.
		showActivity(titles.get(checkedId), intents.get(checkedId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = getLocalActivityManager();
		setContentView(R.layout.te_widget_titlebar_tabhost2);
		titleBar = (TitleBar) findViewById(R.id.tb);
		tabGroup = (LinearLayout) findViewById(R.id.tab_group);
		contentLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		radioLayoutParams = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		intents = new ArrayList<Intent>();
		titles = new ArrayList<String>();
		radioGroup = (RadioGroup) LayoutInflater.from(this).inflate(
				R.layout.te_widget_titlebar_radiogroup2, null);
		radioGroup.setOnCheckedChangeListener(this);
		tabGroup.addView(radioGroup, 0, radioLayoutParams);
		contentContainer = (LinearLayout) findViewById(R.id.bb_contentViewLayout);
		titleBar.showLeftButton(clickListener);

	}
}
