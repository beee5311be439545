/*
 * Runs the one-key optimization screen with an animation and a two-row result list. onCreate reads
 * the hasRoot preference, gets the CacheManagerFacade singleton and starts a process scan with
 * this activity as listener. The scan callbacks each add one summary row and post a message to
 * handler, which AnimationMessageHandler processes. The completion callbacks later overwrite those
 * rows by index. The progress field grows across stages and drives the progress bar. Rows must be
 * added in order, process row first, before either completion callback runs.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.OneKeyOptiAnim;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;

import renrotec.CacheManagerFacade;
import renrotec.OptimizeParameters;
import renrotec.OptimizeProgressListener;
import renrotec.OptimizeRemoveListener;
import renrotec.ProcessItem;
import renrotec.ProcessListLoadListener;
import renrotec.ProcessLoadListener;

public class OptimizeAnimationActivity extends Activity implements OptimizeRemoveListener, OptimizeProgressListener, ProcessListLoadListener, ProcessLoadListener {

	private TitleBar titleBar;
	private ListView resultList;
	/**
	 * Created in onCreate over items before initViews attaches it to resultList.
	 */
	ResultListAdapter resultAdapter;
	/**
	 * Messages sent here are 1 after the process scan and 5 after the cache scan. Messages 2 and 4
	 * are sent 1.6 s after the matching clean result.
	 */
	Handler handler = new Handler(new AnimationMessageHandler(this));
	TextView statusText;
	LinearLayout progressLayout, bitTwoLayout, successLayout;
	ProgressBar progressBar;
	private Button doneButton, cancelButton;
	private TextView titleOne, titleTwo;
	private Resources resources;
	/**
	 * Rows shown by resultAdapter: index 0 is the process summary from onLoadComplete and index 1
	 * is the cache summary from onListLoaded; onOptimizeComplete and onResult read these indexes
	 * back.
	 */
	private ArrayList<ProcessItem> items;
	/**
	 * Given to the title bar's left button in initViews.
	 */
	View.OnClickListener clickListener = new AnimationBackClickListener(this);

	private String getResString(int strId) {
		return resources.getString(strId);
	}

	/**
	 * Read from the private preference file hasRoot, and 2 when no value is stored.
	 */
	private int hasRoot;

	/**
	 * The full process list from the last onLoadComplete, visible to other classes in the package.
	 */
	ArrayList<ProcessItem> loadedItems;

	/**
	 * Starts the animation, binds the views, sets the initial scanning text and wires the buttons;
	 * resultAdapter must already exist, which holds because onCreate calls this last.
	 */
	private void initViews() {
		optimizeAnim = (OneKeyOptiAnim) findViewById(R.id.opitimize_onekey_speed_animation);
		optimizeAnim.createAnim();
		optimizeAnim.doAnim();
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(clickListener);
		titleBar.setRightButtonHide();
		resultList = (ListView) findViewById(R.id.optimize_lv_show_result);
		bitTwoLayout = (LinearLayout) findViewById(R.id.optimize_bit_two);
		statusText = (TextView) findViewById(R.id.optimize_speed_isCleaning);
		progressLayout = (LinearLayout) findViewById(R.id.il_progress);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		successLayout = (LinearLayout) findViewById(R.id.optimize_ll_success);
		doneButton = (Button) findViewById(R.id.optimize_onkey_speed_done);
		titleOne = (TextView) findViewById(R.id.title_one);
		titleTwo = (TextView) findViewById(R.id.title_two);
		statusText.setText(getResString(R.string.optimize_isScanning_running));
		resultList.setAdapter(resultAdapter);
		cancelButton.setOnClickListener(new AnimationCloseClickListener(this));
		doneButton.setOnClickListener(new AnimationExitClickListener(this));

	}

	/**
	 * Switches both title lines to the finished texts.
	 */
	final void showEndState() {
		titleOne.setText(getResString(R.string.optimize_speed_end));
		titleTwo.setText(getResString(R.string.optimize_speed_regular_cleaning));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_optimize_main_speed_animation);
		resources = getResources();
		items = new ArrayList<ProcessItem>();
		SharedPreferences preferences = getSharedPreferences("hasRoot", MODE_PRIVATE);

		hasRoot = preferences.getInt("hasRoot", 2);

		cleaner = CacheManagerFacade.getInstance(this);
		// Passes this activity as the listener for the process scan callbacks below.
		cleaner.loadProcesses(this);

		resultAdapter = new ResultListAdapter(OptimizeAnimationActivity.this, items);
		initViews();
	}

	/**
	 * Progress bar value summed across stages: 10 each in onLoading and onLoadStart, then 25 each
	 * in onOptimizeComplete and onResult, so one call of each reaches 70.
	 */
	int progress = 0;

	@Override
	public void onLoadProgress(ProcessItem item) {
	}

	@Override
	public void onLoadComplete(ArrayList<ProcessItem> appStats, OptimizeParameters optimizeParams) {
		// Sums memorySize over all processes; for items of 1,048,576 and 524,288 bytes allSize is
		// 1,572,864, which formatFileSize shows as about 1.5 MB.
		loadedItems = appStats;
		long allSize = 0;
		for (ProcessItem item : appStats) {
			allSize = allSize + item.memorySize;
		}
		String allSizeStr = Formatter.formatFileSize(this, allSize);
		summaryText = getString(R.string.optimize_find) + getString(R.string.optimize_running_pros) + appStats.size() + getString(R.string.optimize_use_ram) + allSizeStr;
		ProcessItem optimizeInfo = new ProcessItem();

		// With nothing to free, the row gets the is-cleaning icon and its note is left unset;
		// otherwise the summary text becomes the note.
		if (allSize == 0) {

			optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_is_cleaning);
		} else {

			optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_can_clean);
			optimizeInfo.note = summaryText;
		}
		// This is the first row added, so onOptimizeComplete finds it at index 0.
		items.add(optimizeInfo);
		resultAdapter.notifyDataSetChanged();
		handler.sendEmptyMessage(1);
	}

	CacheManagerFacade cleaner;
	ArrayList<ProcessItem> cacheItems;

	/**
	 * Changes the status only for a non-empty cache list; cacheItems is set in onListLoaded, so
	 * this relies on that callback having run first.
	 */
	@Override
	public void onDone() {
		if (cacheItems.size() != 0) {
			statusText.setText(getResString(R.string.optimize_isCleaning_cache));
		}
	}

	@Override
	public void onListLoaded(ArrayList<ProcessItem> listCache, OptimizeParameters optimizeParams) {
		// Uses the same summation as onLoadComplete, here over the cache list; a zero total picks
		// the no-cache message and the is-cleaning icon.
		cacheItems = listCache;
		long totalSize = 0;
		for (ProcessItem listItem : cacheItems) {
			totalSize = totalSize + listItem.memorySize;
		}
		String totalSizeString = Formatter.formatFileSize(this, totalSize);
		if (totalSize != 0) {
			message = getString(R.string.optimize_find_garbage) + totalSizeString;
		} else {
			message = getString(R.string.optimize_no_cache);
		}
		ProcessItem optimizeInfo = new ProcessItem();
		optimizeInfo.note = message;
		if (totalSize == 0) {
			optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_is_cleaning);
		} else {
			optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_can_clean);
		}

		// Second row, rewritten through index 1 in onResult.
		items.add(optimizeInfo);
		// Shows the progress accumulated so far; nothing is added to it in this method.
		progressBar.setProgress(progress);
		resultAdapter.notifyDataSetChanged();
		handler.sendEmptyMessage(5);
	}

	private String message;
	private String summaryText;

	@Override
	public void clearProgress(long doneSize) {
	}

	@Override
	public void onLoading() {
		statusText.setText(R.string.optimize_isScanning_running);
		progress += 10;
		progressBar.setProgress(progress);
		// Blocks the calling thread for one second after the stage update; onLoadStart does the
		// same.
		SystemClock.sleep(1000);
	}

	@Override
	public void onLoadStart() {
		statusText.setText(R.string.optimize_isScanning_cache);
		progress += 10;
		progressBar.setProgress(progress);
		SystemClock.sleep(1000);
	}

	@Override
	public void onOptimizing() {
		statusText.setText(R.string.optimize_isCleaning_running);
	}

	@Override
	public void onOptimizeComplete(OptimizeParameters params) {
		// Rewrites row 0 in place with the count cleared and the freed size; this method does not
		// notify the adapter.
		int clearCounts = params.counts;
		long clearSize = params.size;
		String clearSizeString = Formatter.formatFileSize(this, clearSize);
		String first = this.getResources().getString(R.string.optimize_cleared_pros);
		String last = this.getResources().getString(R.string.optimize_released_ram);

		summaryText = first + clearCounts + last + clearSizeString;
		progress += 25;
		ProcessItem optimizeInfo = items.get(0);
		optimizeInfo.note = summaryText;
		optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_is_cleaning);

		handler.sendEmptyMessageDelayed(2, 1600L);

	}

	@Override
	public void onResult(OptimizeParameters params) {
		// Only a nonzero freed size rewrites row 1, and with zero the row keeps its onListLoaded
		// text; progress still rises by 25 and message 4 is still sent.
		long totalSize = params.size;
		if (totalSize != 0) {
			String totalSizeString = Formatter.formatFileSize(this, totalSize);
			if (totalSize != 0) {
				message = getResources().getString(R.string.optimize_clear_cache) + totalSizeString;
			} else {
				message = getResources().getString(R.string.optimize_no_cache_can_clear);
			}
			ProcessItem optimizeInfo = items.get(1);
			optimizeInfo.note = message;
			optimizeInfo.icon = getResources().getDrawable(R.drawable.te_optimize_is_cleaning);

		}
		progress += 25;
		handler.sendEmptyMessageDelayed(4, 1600L);
	}
	/**
	 * Found and started in initViews.
	 */
	OneKeyOptiAnim optimizeAnim;
}
