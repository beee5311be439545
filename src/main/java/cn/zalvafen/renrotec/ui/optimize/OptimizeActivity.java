/*
 * Runs the optimize screen. When it resumes, it loads the running processes and the installed
 * package caches, and the listener callbacks write the RAM and cache totals into the status texts.
 * The one-key button switches to the animation layout, starts a progress thread and begins a
 * process scan with a separate callback. The other buttons open the running-apps or cache-clean
 * screens. Click counters let each action start only once until the next onResume resets them. A
 * cancel button during the scan opens a dialog to continue or stop.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.zalvafen.renrotec.support.DialogFactory;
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
import renrotec.UsageStats;

public class OptimizeActivity extends Activity implements View.OnClickListener,
        OptimizeRemoveListener, OptimizeProgressListener,
        ProcessListLoadListener, ProcessLoadListener {
    private CacheManagerFacade optimizeManager;
    private Button onekeyButton;
    private TitleBar titleBar;
    private TextView cacheText;
    private TextView runningText;
    private TextView bootText;
    private Resources resources;
    /**
     * The click counters are 0 when an action is allowed and 1 after it has started. onResume sets
     * them all back to 0.
     */
    private int onekeyClicks;
    private int appRunningClicks;
    private int cacheClearClicks;
    private int bootClicks;
    /**
     * Read from the "hasRoot" preferences in onCreate, with 2 as the default when no value is
     * stored.
     */
    private int rootState;
    private Intent pendingIntent;
    OneKeyOptiAnim onekeyAnim;
    // one key clean speed
    CacheManagerFacade cleanManager;
    ResultListAdapter resultAdapter;
    /**
     * Starts at 0 and goes up by 10 when the one-key views are set up, which matches the progress
     * bar's first value.
     */
    int progress;
    private int garbageCount;
    /**
     * Replaced with a new list on each one-key start, and shared with the ResultListAdapter built
     * right after.
     */
    ArrayList<ProcessItem> garbageItems;
    String statusText;
    LinearLayout progressLayout;
    LinearLayout bitTwoLayout;
    LinearLayout successLayout;
    private ListView resultList;
    ProgressBar progressBar;
    String cacheNote;
    TextView speedCleaningText;
    /**
     * Set to true when the cancel dialog opens, so pressing cancel again cannot open a second
     * dialog while it is set.
     */
    boolean cancelling = false;
    DialogFactory dialogFactory;
    private Button cancelButton;
    private Button doneButton;
    private TextView titleOne;
    private TextView titleTwo;

    @Override
    public void clearProgress(long cleared) {

    }

    /**
     * Needs resources, which is set in onCreate, so it cannot be used before onCreate has run.
     */
    String getStringById(int stringRes) {
        return resources.getString(stringRes);
    }

    /**
     * Looks up views in the te_optimize_main layout, so it must run after that layout is set.
     */
    private void initViews() {
        // 状态栏
        bootText = (TextView) findViewById(R.id.boot_run);
        cacheText = (TextView) findViewById(R.id.cache_run);
        runningText = (TextView) findViewById(R.id.inner_run);

        titleBar = (TitleBar) this.findViewById(R.id.tb);

        // 功能模块
        findViewById(R.id.op_all).setOnClickListener(this);
        findViewById(R.id.op_log).setOnClickListener(this);
        findViewById(R.id.op_boot).setOnClickListener(this);
        onekeyButton = (Button) findViewById(R.id.onkey);
        onekeyButton.setOnClickListener(this);

        titleBar.setLeftButtonShow(clickListener);
        titleBar.setRightButtonHide();
    }

    /**
     * Must run after setContentView switches to the animation layout, because every lookup here,
     * including the title bar, searches the current layout. It also starts the scan thread, so the
     * progress views must be assigned before startScan is called.
     */
    private void initOnekeyViews() {
        onekeyAnim = (OneKeyOptiAnim) this
                .findViewById(R.id.opitimize_onekey_speed_animation);
        onekeyAnim.createAnim();
        onekeyAnim.doAnim();

        titleBar = (TitleBar) this.findViewById(R.id.tb);

        titleBar.setLeftButtonShow(clickListener);
        titleBar.setRightButtonHide();

        resultList = (ListView) this
                .findViewById(R.id.optimize_lv_show_result);
        bitTwoLayout = (LinearLayout) this
                .findViewById(R.id.optimize_bit_two);
        speedCleaningText = (TextView) this
                .findViewById(R.id.optimize_speed_isCleaning);
        progressLayout = (LinearLayout) this
                .findViewById(R.id.il_progress);
        progressBar = (ProgressBar) this.findViewById(R.id.progress);
        cancelButton = (Button) this.findViewById(R.id.btn_cancle);
        successLayout = (LinearLayout) this
                .findViewById(R.id.optimize_ll_success);
        doneButton = (Button) this
                .findViewById(R.id.optimize_onkey_speed_done);
        titleOne = (TextView) this.findViewById(R.id.title_one);
        titleTwo = (TextView) this.findViewById(R.id.title_two);

        speedCleaningText
                .setText(getStringById(R.string.optimize_isScanning_running));
        resultAdapter = new ResultListAdapter(this, garbageItems);
        resultList.setAdapter(resultAdapter);

        progressBar.setProgress(10);
        progress += 10;

        startScan();
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(new OptimizeExitClickListener(this));
    }

    /**
     * Holds the activity's lock and optimizeManager's lock only while the thread is started.
     * OptimizeProgressUpdater then runs on its own thread, outside both locks.
     */
    final synchronized void startScan() {
        synchronized (optimizeManager) {
            new Thread(new OptimizeProgressUpdater(this)).start();
        }
    }

    final void showScanDone() {
        titleOne.setText(getStringById(R.string.optimize_speed_end));
        titleTwo.setText(getStringById(R.string.optimize_speed_regular_cleaning));
    }

    @Override
    public void onDone() {

    }

    /**
     * Messages are handled by OptimizeMessageHandler, which gets this activity. Worker threads can
     * therefore send UI updates here instead of touching views themselves.
     */
    Handler uiHandler = new Handler(new OptimizeMessageHandler(this));
    View.OnClickListener clickListener = new OptimizeBackClickListener(this);


    ArrayList<ProcessItem> loadedGarbage;
    ArrayList<ProcessItem> cacheGarbage;

    /**
     * Adds up memorySize over all items to get the cache total. For example, items of 1 MB and 2
     * MB give 3 MB, and Formatter turns that into readable text after the found-garbage label. A
     * total of 0 shows the no-cache text. garbageCount goes up once per callback.
     */
    @Override
    public void onListLoaded(ArrayList<ProcessItem> processes,
                             OptimizeParameters params) {
        cacheGarbage = processes;

        long cacheSize = 0;
        for (ProcessItem p : processes) {
            cacheSize += p.memorySize;
        }

        String m = Formatter.formatFileSize(this, cacheSize);

        if (cacheSize != 0) {
            cacheText.setText(getStringById(R.string.optimize_find_garbage)
                    + m);
        } else {
            cacheText.setText(getStringById(R.string.optimize_no_cache));
        }
        garbageCount++;
    }


    /**
     * Each action starts only while its counter is 0, so repeated taps before the next onResume do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onkey:
                if (onekeyClicks == 0) {
                    onekeyClicks++;
                    UsageStats.getInstance(this).record301();
                    // The layout is replaced and garbageItems is created before initOnekeyViews,
                    // because that method looks up the new views and gives the list to the
                    // adapter.
                    setContentView(R.layout.te_optimize_main_speed_animation);
                    garbageItems = new ArrayList<ProcessItem>();
                    initOnekeyViews();
                    //garbage clear
                    cleanManager = CacheManagerFacade.getInstance((Context) this);
                    cleanManager.loadProcesses(new RunningScanCallbackImpl(this));
                }

                break;
            case R.id.op_all:
                if (appRunningClicks == 0) {
                    appRunningClicks++;
                    UsageStats.getInstance(this).record302();
                    pendingIntent = new Intent(this,
                            OptimizeAppRunningActivity.class);
                    startActivity(pendingIntent);
                }
                break;
            case R.id.op_log:
                if (cacheClearClicks == 0) {
                    cacheClearClicks++;
                    UsageStats.getInstance(this).record303();
                    pendingIntent = new Intent(this,
                            OptimizeAppCacheClearActivity.class);
                    startActivity(pendingIntent);
                }
                break;
            // This button only counts the click and opens nothing.
            case R.id.op_boot:
                if (bootClicks == 0) {
                    bootClicks++;
                }
                break;
            // The left button keeps scanning and the middle button cancels and exits. The dismiss
            // and key listeners are attached after the dialog is shown.
            case R.id.btn_cancle:
                if (!cancelling) {
                    cancelling = true;
                    dialogFactory = new DialogFactory(this);
                    dialogFactory.setTitle(R.string.vrius_notion);
                    dialogFactory.setMsg(R.string.optimize_dismiss);
                    dialogFactory.setButtonText(R.id.btn_left, R.string.ContinueScan);
                    dialogFactory.setButtonText(R.id.btn_middle, R.string.CancelScan);
                    dialogFactory
                            .setButtonOnClickListener(R.id.btn_left,
                                    new OptimizeDismissClickListener(this));
                    dialogFactory.setButtonOnClickListener(R.id.btn_middle, new OptimizeDismissAndExitListener(this));
                    dialogFactory.show();
                    dialogFactory
                            .setOnDismissListener(new OptimizeDialogDismissListener(
                                    this));
                    dialogFactory.setOnKeyListener(new OptimizeDialogKeyListener(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The animation is created here but only started when one-key optimization begins.
     * optimizeManager and resources must be set before onResume and the load callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_optimize_main);
        onekeyAnim = (OneKeyOptiAnim) this
                .findViewById(R.id.opitimize_onekey_speed_animation);
        onekeyAnim.createAnim();

        optimizeManager = CacheManagerFacade.getInstance((Context) this);

        SharedPreferences prefs = this.getSharedPreferences("hasRoot",
                Context.MODE_PRIVATE);
        rootState = prefs.getInt("hasRoot", 2);

        resources = this.getResources();
        initViews();
    }

    /**
     * Adds up memorySize over the running processes. The text is made of the running-processes
     * label, the process count, the RAM label and the formatted total.
     */
    @Override
    public void onLoadComplete(ArrayList<ProcessItem> processes,
                               OptimizeParameters params) {
        this.loadedGarbage = processes;

        long rams = 0;
        for (ProcessItem p : processes) {
            rams += p.memorySize;
        }

        String formattedSize = Formatter.formatFileSize(this, rams);


        runningText.setText(getStringById(R.string.optimize_running_pros)
                + processes.size() + getStringById(R.string.optimize_use_ram)
                + "" + formattedSize);

    }

    @Override
    public void onLoadProgress(ProcessItem process) {


    }

    @Override
    public void onLoading() {

    }


    @Override
    public void onOptimizeComplete(OptimizeParameters processes) {
    }

    @Override
    public void onOptimizing() {


    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onResult(OptimizeParameters processes) {

    }

    /**
     * All four click counters are reset, so each button works again after returning from a screen
     * it opened. The results of both loads arrive through this activity's listener callbacks.
     */
    @Override
    protected void onResume() {

        appRunningClicks = 0;
        bootClicks = 0;
        cacheClearClicks = 0;
        onekeyClicks = 0;

        // Blocks the calling thread for 300 ms before both loads start.
        SystemClock.sleep(300);

        optimizeManager.loadProcesses(this);
        optimizeManager.loadInstalledPackages(this);

        super.onResume();
    }

}
