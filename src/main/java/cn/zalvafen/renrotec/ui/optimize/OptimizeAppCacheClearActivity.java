/*
 * Lists app caches and clears them in one step. onCreate shows a loading panel, disables the
 * action button, gets the CacheManagerFacade and OptimizeManager singletons, and posts message 1
 * to CacheClearMessageHandler one second later. onListLoaded then stores cacheItems, enables the
 * button, writes the total and attaches a ClearCacheAdapter over the same list. Item taps go to
 * CacheItemClickListener. showFirstClearPrompt and openAppSettings lead to the system page for
 * packageName, and onResume later drops selectedItem when the package check returns false. The
 * first button press cleans and empties the list, and the next press finishes the activity.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;
import cn.zalvafen.renrotec.ui.censor.PhoneCensorActivity;

import java.util.ArrayList;

import renrotec.CacheManagerFacade;
import renrotec.OptimizeManager;
import renrotec.OptimizeParameters;
import renrotec.OptimizeRemoveListener;
import renrotec.ProcessItem;
import renrotec.ProcessListLoadListener;

public class OptimizeAppCacheClearActivity extends Activity implements View.OnClickListener, OptimizeRemoveListener, ProcessListLoadListener {

	ListView resultList;
	private ClearCacheAdapter adapter;
	private LinearLayout loadingLayout;

	/**
	 * CacheClearMessageHandler handles the delayed message 1 sent from onCreate.
	 */
	private Handler handler = new Handler(new CacheClearMessageHandler(this));
	private ButtonAll actionButton;
	private TitleBar titleBar;
	private Resources resources;

	private String getResString(int strId) {
		return resources.getString(strId);
	}

	/**
	 * Formatted total and count of cacheItems, set by onListLoaded and updateCounts and read by
	 * updateSummary and the clear toast.
	 */
	private String sizeText;
	private int itemCount;

	CacheManagerFacade cleaner;

	private ArrayList<ProcessItem> cacheItems;
	private TextView summaryText;
	/**
	 * Removed from cacheItems in onResume when its package check fails; this class never assigns
	 * it.
	 */
	ProcessItem selectedItem;
	private OptimizeManager checker;

	/**
	 * Does nothing while cacheItems is still null, so itemCount and sizeText keep their earlier
	 * values.
	 */
	private void updateCounts() {
		if (cacheItems != null) {
			itemCount = cacheItems.size();
			sizeText = calcTotalSize();
		}
	}

	/**
	 * The stored flag defaults to true, so the reminder dialog shows while the flag is true or
	 * absent; once it is false, the settings page opens at once.
	 */
	final void showFirstClearPrompt() {
		SharedPreferences firstClearCache = getSharedPreferences("isFirstClearCache_AppCacheActivity", MODE_PRIVATE);
		boolean isFirstClearCache = firstClearCache.getBoolean("isFirstClearCache", true);

		if (Boolean.valueOf(isFirstClearCache)) {
			DialogFactory dialog = new DialogFactory(this);
			dialog.setTitle(R.string.speed_prompt);
			dialog.setMsg(R.string.jump_remind);
			dialog.setButtonText(R.id.btn_left, R.string.button_ok);
			dialog.setButtonText(R.id.btn_middle, R.string.cancel);
			dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmFirstClearListener(this, firstClearCache, dialog));
			dialog.setButtonOnClickListener(R.id.btn_middle, new CancelDialogClickListener(this, dialog));
			dialog.show();
		} else {
			openAppSettings();
		}
	}

	/**
	 * When non-null, onResume rechecks this package; openAppSettings also builds its URI from it.
	 */
	String packageName;

	// Opens the system details page of the selected app; older releases use the legacy intent
	final void openAppSettings() {
		// ACTION_APPLICATION_DETAILS_SETTINGS exists from API 9 (Gingerbread), hence the version
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// For packageName com.example.app the data URI is package:com.example.app.
			intent.setData(Uri.parse("package:" + packageName));
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addCategory("android.intent.category.VOICE_LAUNCH");
			intent.putExtra("pkg", packageName);
			startActivity(intent);
		}
	}

	/**
	 * While items remain, it shows an HTML summary with count and size in a colored font; a zero
	 * count shows the keep-clear message instead.
	 */
	private void updateSummary() {
		if (itemCount > 0) {
			summaryText.setText(Html.fromHtml(getResString(R.string.chooseed) + "<font color='#F27935'>" + itemCount + "</font>" + getResString(R.string.can_clear) + getResString(R.string.can_spare_clear)
					+ "<font color='#F27935'>" + sizeText + "</font>" + getResString(R.string.optimize_room)));
		} else {
			summaryText.setText(getResString(R.string.optimize_keep_clear));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.te_optimize_cache_clear_list);
		resources = getResources();

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new CacheClearExitClickListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.ll_appmanager_loading);
		cleaner = CacheManagerFacade.getInstance(this);
		checker = OptimizeManager.getInstance(this);
		// The message cannot be handled before onCreate returns, because the handler runs on the
		// main looper, so the views bound below are ready by then.
		handler.sendEmptyMessageDelayed(1, 1000);
		resultList = (ListView) findViewById(R.id.commonLv);
		summaryText = (TextView) findViewById(R.id.contentTv);
		actionButton = (ButtonAll) findViewById(R.id.btn);

		actionButton.setOnClickListener(this);
		actionButton.setTitle(getResString(R.string.oneKeyClear));
		resultList.setOnItemClickListener(new CacheItemClickListener(this));

		// The button stays disabled in the loading style until onListLoaded restores it.
		actionButton.setBackgroundResource(R.drawable.te_optimize_loading);
		actionButton.setEnabled(false);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDone() {
	}

	/**
	 * Stores the formatted sum in sizeText as well as returning it; cacheItems must be non-null.
	 */
	protected String calcTotalSize() {
		long all = 0;
		for (ProcessItem item : cacheItems) {
			all += item.memorySize;
		}
		sizeText = Formatter.formatFileSize(this, all);
		return sizeText;
	}

	@Override
	protected void onResume() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// packageName is only non-null after an app page was chosen; when fetchPackageSize returns
		// false the item goes and the count, list and summary are refreshed, which needs adapter
		// and cacheItems to exist.
		if (packageName != null) {

			boolean isInstalled = checker.fetchPackageSize(packageName);
			if (!isInstalled) {
				cacheItems.remove(selectedItem);
				updateCounts();
				adapter.notifyDataSetChanged();
				updateSummary();
			}
		}
		super.onResume();
	}

	@Override
	public void onListLoaded(ArrayList<ProcessItem> listCache, OptimizeParameters optimizeParams) {

		actionButton.setBackgroundResource(R.drawable.te_selector_btn_all);
		actionButton.setEnabled(true);

		loadingLayout.setVisibility(View.INVISIBLE);
		// The adapter gets this same list, so later removals and the clear show up after
		// notifyDataSetChanged.
		cacheItems = listCache;
		itemCount = cacheItems.size();

		sizeText = calcTotalSize();

		// Unlike updateSummary, an empty list still gets the count-and-size text, with a count of
		// 0.
		summaryText.setText(Html.fromHtml(getResString(R.string.chooseed) + "<font color='#F27935'>" + itemCount + "</font>" + getResString(R.string.can_clear) + getResString(R.string.can_spare_clear)
				+ "<font color='#F27935'>" + sizeText + "</font>" + getResString(R.string.optimize_room)));
		adapter = new ClearCacheAdapter(this, listCache);

		resultList.setAdapter(adapter);
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void onClick(View v) {
		// After the first clean the title becomes clearDone, so the same button then closes the
		// screen; the title is trimmed before comparing.
		if (getResString(R.string.clearDone).equals(actionButton.getTitle().trim())) {
			finish();
		} else{
			cleaner.cleanCache(this, cacheItems);
			// Counts are refreshed before cacheItems.clear(), so the toast reports the count and
			// size the list held.
			updateCounts();
			if (itemCount != 0) {
				Toast.makeText(this, getResString(R.string.clearDone) + (getResString(R.string.optimize_released) + sizeText + getResString(R.string.optimize_room)), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, getString(R.string.optimize_nocache), Toast.LENGTH_LONG).show();
			}
			cacheItems.clear();
			adapter.notifyDataSetChanged();
			actionButton.setTitle(getResString(R.string.clearDone));
			summaryText.setText(getResString(R.string.regular_cleaning));
        }
	}

	@Override
	public void onResult(OptimizeParameters optimizeParams) {
		// Only when started with extra two equal to 2 does it return result code 20 with the
		// success string and finish; otherwise it does nothing.
		Intent intent = getIntent();
		int two = intent.getIntExtra("two", 0);
		if (two == 2) {
			Intent intentOut = new Intent(this, PhoneCensorActivity.class);
			intentOut.putExtra("result", getString(R.string.optimize_speed_success));
			setResult(20, intentOut);
			finish();
		}
	}

}
