// Stands in for jfeinstein's SlidingMenu library (ActionBarSherlock build):
// com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity, a SherlockFragmentActivity whose
// window content (with the action bar, or without it) is placed above a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private SlidingMenu slidingMenu;
	private boolean slidingActionBarEnabled = true;
	private boolean attached;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		attachSlidingMenu();
	}

	/** Moves the window content (and the action bar when enabled) into the sliding menu. */
	private void attachSlidingMenu() {
		if (attached) {
			return;
		}
		attached = true;
		ViewGroup parent;
		if (slidingActionBarEnabled) {
			parent = (ViewGroup) getWindow().getDecorView();
		} else {
			parent = (ViewGroup) findViewById(android.R.id.content);
		}
		View content = parent.getChildAt(0);
		parent.removeView(content);
		if (content.getBackground() == null) {
			TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
			content.setBackgroundDrawable(a.getDrawable(0));
			a.recycle();
		}
		slidingMenu.setContent(content);
		parent.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	/** Views of the menu are found too, before the menu is attached to the window. */
	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingMenu != null) {
			view = slidingMenu.findViewById(id);
		}
		return view;
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** Whether the action bar slides with the content (true) or stays in place (false). */
	public void setSlidingActionBarEnabled(boolean enabled) {
		slidingActionBarEnabled = enabled;
	}

	/** Back closes an open menu first. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void toggle() {
		slidingMenu.toggle();
	}
}
