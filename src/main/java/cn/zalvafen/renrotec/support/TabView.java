/*
 * Hosts child activities inside one window. Subclasses register tabs with addActivity and then
 * call bindTabs, which builds one RadioButton per tab. Checking a button starts that tab's Intent
 * through the LocalActivityManager and puts its decor view into the content layout. Three parallel
 * lists are indexed by tab position, and that position is also each button's id. onCreate creates
 * the lists and looks up the views, so it must run before addActivity or bindTabs. While the
 * activity is resumed, a receiver registered for the tab-changed action resets a static flag each
 * time a tab switch is broadcast.
 */
package cn.zalvafen.renrotec.support;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public class TabView extends ActivityGroup implements OnPreDrawListener, OnCheckedChangeListener {

    static public String currentTabTitle;

	protected static ITabViewOnBackPressed backPressedHandler;
	/**
	 * Static, so every instance shares it; onCreate clears it, and so does the receiver on each
	 * tab-changed broadcast.
	 */
	public static boolean isSubActivityBackPressed = false;

	/**
	 * Action used both for the broadcast sent in onCheckedChanged and for the receiver's filter.
	 */
	private static final String FILTER = "com.generic.ui.widgets.tabchanged";
	public boolean isLogin = false;
	private List<Intent> mIntentList;
	private List<String> mTitleList;
    private List<Integer> mDrawableResourceList;
	private LocalActivityManager mActivityManager;
	private RadioGroup mRadioGroup;

    private LinearLayout.LayoutParams mLinearLayoutParams;
    private RadioGroup.LayoutParams mRadioGroupLayoutParams;

    /**
     * Button that currently has the pressed background, kept so the next highlight can clear it.
     */
    private View mView;

	/**
	 * Lets onPreDraw run getTabinfo only once.
	 */
	private boolean preDrawDone;
	private LinearLayout mLinearLayout;
	private ChangeTabBroadcastReceiver mChangeTabReceiver;
	private IntentFilter mIntentFilter;

	private Context mContext;

	/**
	 * Moves the pressed background from the previously highlighted button to the checked one. The
	 * child is looked up using the checked id as an index, which works because bindTabs sets each
	 * button's id to its position.
	 */
	private void getTabinfo() {
		if (mRadioGroup == null || mRadioGroup.getChildCount() == 0)
			return;

		View view = mRadioGroup.getChildAt(mRadioGroup.getCheckedRadioButtonId());


        if (mView != null) {
            mView.setBackgroundResource(R.drawable.te_transparent);
        }

        view.setBackgroundResource(R.drawable.te_tab_background_pressed);
        mView = view;
	}

	public static void setTabViewOnBackPressed(ITabViewOnBackPressed backPressedHandler) {
		TabView.backPressedHandler = backPressedHandler;
	}

	/**
	 * Appends to all three lists together so that index i refers to the same tab in each; call
	 * this before bindTabs.
	 */
	protected final void addActivity(String title, int resId, Intent intent) {
        mDrawableResourceList.add(resId);
		mIntentList.add(intent);
		mTitleList.add(title);
	}

	public final void bindTabs() {
		mRadioGroup.removeAllViews();

        int w = getWindowManager().getDefaultDisplay().getWidth();
        int count = mIntentList.size();

        // Tabs share the width evenly if each gets at least 64 px. On a 480 px display maxTab is
        // 7, so 4 tabs get 120 px each, while 8 tabs get a fifth of the width, 96 px each.
        int maxTab = (int) (w/64.0);
        int width;
        if (count<=maxTab) {
            width = w/count;
        }else{
            width = w/5;
        }

        // Sizes go to RadioStateDrawable through static fields, which are set before any drawable
        // below is constructed.
        RadioStateDrawable.mTabWidth = width;
        RadioStateDrawable.mScreenWidth = w;

        // One dp in pixels; icons are 32 dp and text is 11 sp.
        RadioStateDrawable.mDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,getResources().getDisplayMetrics());
        RadioStateDrawable.iconSize = 32*RadioStateDrawable.mDensity;
        RadioStateDrawable.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,getResources().getDisplayMetrics());

        mRadioGroupLayoutParams = new RadioGroup.LayoutParams(width, LayoutParams.MATCH_PARENT);

		for (int i = 0; i < mIntentList.size(); i++) {

			if (i >= mIntentList.size())
            {
                switchTo(0);
                break;
			}

			String title = mTitleList.get(i);

			int resId = mDrawableResourceList.get(i);

			RadioStateDrawable stateDrawable_unpress = new RadioStateDrawable(mContext,
                    resId, title , false);
			RadioStateDrawable stateDrawable_press = new RadioStateDrawable(mContext,
                    resId, title, true);

			StateListDrawable drawable = new StateListDrawable();
			// StateListDrawable uses the first entry that matches, so checked and pressed both
			// show the pressed image and the empty state set is the fallback.
			drawable.addState(new int[] { android.R.attr.state_checked }, stateDrawable_press);
			// add action when click
			drawable.addState(new int[] { android.R.attr.state_pressed }, stateDrawable_press);
			drawable.addState(new int[] {}, stateDrawable_unpress);
			
			RadioButton mRadioButton = new RadioButton(TabView.this);

			mRadioButton.setButtonDrawable(drawable);
			// The id equals the position, which onCheckedChanged and getTabinfo rely on to index
			// the lists and children.
			mRadioButton.setId(i);
            mRadioButton.setGravity(Gravity.CENTER);
			mRadioGroup.addView(mRadioButton, i, mRadioGroupLayoutParams);
		}
	}

	public void launchActivity(Intent intent) {
		// The component's short class name serves as the LocalActivityManager id.
		String name = intent.getComponent().getShortClassName();
		mLinearLayout.removeAllViews();
		Window window = mActivityManager.startActivity(name, intent);
		View view = window.getDecorView();
		mLinearLayout.addView(view, mLinearLayoutParams);
	}

	public void launchNewActivity(Intent intent) {
        // With FLAG_ACTIVITY_CLEAR_TOP, LocalActivityManager destroys and recreates an activity
        // already running under this id instead of reusing it; the flag is added to the caller's
        // Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		String name = intent.getComponent().getShortClassName();
		mLinearLayout.removeAllViews();
		Window window = mActivityManager.startActivity(name, intent);
		View view = window.getDecorView();
		mLinearLayout.addView(view, mLinearLayoutParams);
	}

	@Override
	public void onCheckedChanged(RadioGroup remoteGroup, int checkId) {
		getTabinfo();

		String title = mTitleList.get(checkId);
		Intent intent = mIntentList.get(checkId);
		switchSToActivity(title, intent);

		Intent tabChangedIntent = new Intent(FILTER);
		tabChangedIntent.putExtra("checkedId", checkId);
		sendBroadcast(tabChangedIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		mContext = this;

		mActivityManager = getLocalActivityManager();

        setContentView(R.layout.te_widget_tabhost);

		mLinearLayout = (LinearLayout) findViewById(R.id.bb_contentViewLayout);

		mRadioGroup = (RadioGroup) findViewById(R.id.bb_bottomMenu);
		mLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mRadioGroup.setOnCheckedChangeListener(this);

		mIntentList = new ArrayList<Intent>();
		mTitleList = new ArrayList<String>();
        mDrawableResourceList = new ArrayList<Integer>();

        // bindTabs replaces this with the computed width and full height.
        mRadioGroupLayoutParams = new RadioGroup.LayoutParams(64, LayoutParams.WRAP_CONTENT);
		preDrawDone = false;

		isSubActivityBackPressed = false;
	}

	@Override
	protected void onDestroy() {
		// Destroys every hosted child activity before the group itself.
		mActivityManager.removeAllActivities();

		isLogin = false;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pairs with the registration in onResume, so the receiver is active only while resumed.
		unregisterReceiver(mChangeTabReceiver);
		super.onPause();
	}

	@Override
	public boolean onPreDraw() {
		if (!preDrawDone) {
			preDrawDone = true;
			getTabinfo();
		}
		// Returning true lets drawing proceed.
		return true;
	}

	@Override
	protected void onResume() {
		mIntentFilter = new IntentFilter(FILTER);
        // A new receiver is created on each resume; onPause unregisters that same instance.
        mChangeTabReceiver = new ChangeTabBroadcastReceiver(this);
		registerReceiver(mChangeTabReceiver, mIntentFilter);

		super.onResume();
	}

	protected void switchSToActivity(String id, Intent intent) {
		// Any exception from starting or attaching the activity is printed and not rethrown.
		try {
			mLinearLayout.removeAllViews();
			Window window = mActivityManager.startActivity(id, intent);
			View view = window.getDecorView();
			mLinearLayout.addView(view, mLinearLayoutParams);
			getTabinfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void switchTo(int pos) {
		// If pos differs from the checked button, check fires onCheckedChanged, which also calls
		// switchSToActivity.
		mRadioGroup.check(pos);
		String title = mTitleList.get(pos);
		Intent intent = mIntentList.get(pos);
		switchSToActivity(title, intent);
	}
}
