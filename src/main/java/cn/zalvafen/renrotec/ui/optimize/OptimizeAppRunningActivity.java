/*
 * Lists running processes and ends them in one step. onCreate reads the hasRoot preference and
 * asks CacheManagerFacade to load processes. onLoading shows the loading state, and onLoadComplete
 * posts a RunningListUpdater to the UI thread that fills processes, runningCount, availableMb and
 * the adapter. A button press either shows the DIALOG_CLEANING progress dialog and calls
 * optimizeSelected with handler, or calls killProcesses, depending on hasRoot. onOptimizeComplete
 * then updates the count, summary and button title, while the dialog's two cancel listeners set
 * checker.cancelled.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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
import renrotec.OptimizeProgressListener;
import renrotec.ProcessItem;
import renrotec.ProcessLoadListener;

public class OptimizeAppRunningActivity extends Activity implements View.OnClickListener, OptimizeProgressListener, ProcessLoadListener {
	ListView resultList;
	ProcessListAdapter adapter;
	LinearLayout loadingLayout;
	/**
	 * Shared with ProcessListAdapter and refilled in place by RunningListUpdater, so the list and
	 * the cleaning calls see the same items.
	 */
	ArrayList<ProcessItem> processes = new ArrayList<ProcessItem>();
	/**
	 * runningCount starts as the loaded list size and drops by each cleared count; availableMb is
	 * free memory in MiB, taken when the list loads.
	 */
	int runningCount, totalToClean, availableMb;
	ButtonAll actionButton;
	TextView summaryView;
	private TitleBar titleBar;
	private Resources resources;
	private CacheManagerFacade cleaner;

	final String getResString(int strId) {
		return resources.getString(strId);
	}

	/**
	 * availMem in bytes is divided by 1024 twice and truncated, so 1,610,612,736 bytes gives 1536.
	 */
	final int getAvailableMemoryMb() {
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		ActivityManager memory = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		memory.getMemoryInfo(memInfo);
		return (int) (memInfo.availMem / 1024 / 1024);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_optimize_task_list);
		resources = getResources();
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new RunningExitClickListener(this));

		SharedPreferences preferences = getSharedPreferences("hasRoot", MODE_PRIVATE);

		// 2 when unset; onClick takes the dialog path only for 0.
		hasRoot = preferences.getInt("hasRoot", 2);

		loadingLayout = (LinearLayout) findViewById(R.id.ll_appmanager_loading);
		cleaner = CacheManagerFacade.getInstance(this);
		cleaner.loadProcesses(this);
		resultList = (ListView) findViewById(R.id.commonLv);
		summaryView = (TextView) findViewById(R.id.contentTv);
		actionButton = (ButtonAll) findViewById(R.id.btn);
		actionButton.setTitle(getResources().getString(R.string.oneKeyClear));
		actionButton.setOnClickListener(this);
	}

	private int hasRoot;

	@Override
	public void clearProgress(long doneSize) {
	}

	@Override
	public void onOptimizeComplete(OptimizeParameters optimizeParams) {

		// When launched with extra one equal to 1, it returns result code 10 and finishes; the
		// summary code below still runs on the finishing activity.
		Intent intent = getIntent();
		int one = intent.getIntExtra("one", 0);
		if (one == 1) {
			Intent intentOut = new Intent(this, PhoneCensorActivity.class);
			intentOut.putExtra("result", getString(R.string.optimize_speed_success));
			setResult(10, intentOut);
			finish();
		}

		// 更新自己、总结
		adapter.notifyDataSetChanged();
		runningCount = runningCount - optimizeParams.counts;

		String clearSizeString = Formatter.formatFileSize(OptimizeAppRunningActivity.this, optimizeParams.size);
		// Freed bytes in MiB plus the free memory at load: 52,428,800 bytes freed with availableMb
		// 1536 gives 50 + 1536 = 1586, and the division truncates.
		long remainMb = optimizeParams.size / 1024 / 1024 + availableMb;
		String summaryText = getResString(R.string.optimize_running_sum) + "<font color='#F27935'>" + runningCount + "</font>" + getResString(R.string.optimize_remain_ram) + "<font color='#F27935'>" + remainMb
				+ "M</font>";
		summaryView.setText(Html.fromHtml(summaryText));
		// A zero count removes the cleaning dialog and asks the user to choose; otherwise a toast
		// reports the result and the relabelled button finishes the screen on the next tap.
		if (optimizeParams.counts == 0) {
			removeDialog(DIALOG_CLEANING);
			Toast.makeText(this, getResString(R.string.optimize_please_choose), Toast.LENGTH_LONG).show();
		} else {
			String closePros = getResString(R.string.optimize_close_pros);
			String releaseRam = getResString(R.string.optimize_close_pros_release_ram);
			String speedRam = getResString(R.string.optimize_speed_ram);
			String clearDone = closePros + optimizeParams.counts + releaseRam + clearSizeString + speedRam;
			Toast.makeText(this, clearDone, Toast.LENGTH_LONG).show();
			actionButton.setTitle(getResString(R.string.clearDone));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Dialog id passed to showDialog and removeDialog, both here and in CancelClickListener.
	 */
	static int DIALOG_CLEANING = 1;
	DialogFactory progressDialog = null;

	/**
	 * Builds the cleaning dialog for DIALOG_CLEANING and keeps it in progressDialog so onClick can
	 * set its progress; any other id returns whatever progressDialog already holds.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		if (id == DIALOG_CLEANING) {
			progressDialog = new DialogFactory(this, getString(R.string.optimize_cleaning_prompt));
			progressDialog.enableMsgProgressBar();
			progressDialog.setButtonText(R.id.btn_middle, getString(R.string.cancle));
			progressDialog.setButtonColor(R.id.btn_middle, getResources().getColor(R.color.btn_unfocuse));
			progressDialog.setButtonVisibility(R.id.btn_left, false);
			progressDialog.setButtonVisibility(R.id.btn_middle, true);
			progressDialog.setButtonVisibility(R.id.btn_right, false);
			progressDialog.setButtonOnClickListener(R.id.btn_middle, new CancelClickListener(this));
			progressDialog.setOnCancelListener(new DialogCancelListener(this));
		}
		return progressDialog;
	}

	/**
	 * A field initializer, so it runs when the activity object is constructed, before onCreate.
	 */
	OptimizeManager checker = OptimizeManager.getInstance(this);

	@Override
	public void onOptimizing() {

	}

	/**
	 * Passed to optimizeSelected; RunningProgressMessageHandler processes its messages.
	 */
	private Handler handler = new Handler(new RunningProgressMessageHandler(this));

	@Override
	public void onLoading() {
		actionButton.setBackgroundResource(R.drawable.te_optimize_loading);
		actionButton.setEnabled(false);

		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Once the title reads clearDone the button finishes the screen; here the title is
		// compared without trimming.
		if (getResources().getString(R.string.clearDone).equals(actionButton.getTitle())) {
			finish();
		} else {
			// With root the cleaning runs with a progress dialog, otherwise directly
			if (hasRoot == 0) {
				showDialog(DIALOG_CLEANING);
				// progressDialog is non-null here because showDialog calls onCreateDialog on its
				// first use of this id.
				progressDialog.setProgress(0, getString(R.string.optimize_prepare), "0");

				// The async path reports through handler, while killProcesses runs with no
				// dialog.
				cleaner.optimizeSelected(this, processes, handler);
			} else {
				cleaner.killProcesses(this, processes);
			}
		}
	}

	@Override
	public void onLoadProgress(ProcessItem process) {
	}

	@Override
	public void onLoadComplete(ArrayList<ProcessItem> processes, OptimizeParameters optimizeParams) {
		// The view updates run only inside the posted RunningListUpdater, so they happen on the UI
		// thread whichever thread delivers this callback.
		runOnUiThread(new RunningListUpdater(this, processes));
	}
}
