/*
 * Hosts child activities as tabs under a title bar, using ActivityGroup and LocalActivityManager.
 * onCreate builds the title bar, places a radio group inside it and finds the content area. A
 * subclass then calls addTab for each tab, followed by addRadioButtons. Each radio button's id is
 * its list index, so onCheckedChanged and selectTab use that id to pick the title and intent. They
 * start that activity with the title as its id and put its window's decor view into the content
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public class BaseTabTitleBar extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener {
	private LinearLayout contentContainer;
	private LocalActivityManager activityManager;
	private LinearLayout.LayoutParams contentLayoutParams;
	private RadioGroup.LayoutParams radioLayoutParams;
	private List<String> titles;
	private List<Intent> intents;
	protected TitleBar titleBar;
	private RadioGroup radioGroup;

	/**
	 * Must be called after onCreate, which creates the lists; titles and intents stay aligned by
	 * index.
	 */
	protected final void addTab(String title, Intent intent) {
		titles.add(title);
		intents.add(intent);
	}

	protected void addRadioButtons() {
		for (int i = 0; i < intents.size(); i++) {
			if (i >= intents.size()) {
				selectTab(0);
				return;
			}
			final String title = titles.get(i);
			RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(
					R.layout.te_widget_titlebar_radio, null);

			// The id equals the index into titles and intents, which onCheckedChanged relies on.
			radio.setId(i);

			radio.setText(title);

			radioGroup.addView(radio, i, radioLayoutParams);
		}
	}

	/**
	 * Checking a different button also notifies onCheckedChanged, which itself calls showActivity.
	 */
	public final void selectTab(int index) {
		radioGroup.check(index);
		showActivity(titles.get(index), intents.get(index));
	}

	protected void showActivity(String title, Intent intent) {
		try {
			// The previous tab's view is removed, so only one child window shows at a time.
			contentContainer.removeAllViews();
			Window window = activityManager.startActivity(title, intent);
			View view = window.getDecorView();
			contentContainer.addView(view, contentLayoutParams);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public final void setTitleBarVisible(boolean visible) {
		titleBar.setCustomMode(!visible);
	}

	public final void setContentMarginEnabled(boolean enabled) {
		// Only disabling has an effect; the same params object is also used for each tab view
		// added later, so those views get zero margins too.
		if (!enabled) {
			contentLayoutParams.setMargins(0, 0, 0, 0);
			contentContainer.setLayoutParams(contentLayoutParams);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking the id that is already checked changes nothing, so it raises no further
		// callback.
		group.check(checkedId);
		showActivity(titles.get(checkedId), intents.get(checkedId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = getLocalActivityManager();
		setContentView(R.layout.te_widget_titlebar_tabhost);
		titleBar = (TitleBar) findViewById(R.id.tb);
		contentLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		radioLayoutParams = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		intents = new ArrayList<Intent>();
		titles = new ArrayList<String>();
		radioGroup = (RadioGroup) LayoutInflater.from(this).inflate(
				R.layout.te_widget_titlebar_radiogroup, null);
		radioGroup.setOnCheckedChangeListener(this);
		titleBar.addView(radioGroup, 0, radioLayoutParams);
		contentContainer = (LinearLayout) findViewById(R.id.bb_contentViewLayout);
	}
}
