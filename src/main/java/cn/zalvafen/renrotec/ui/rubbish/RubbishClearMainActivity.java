/*
 * Runs the junk scan and clean screen. On create it either starts a scan with a sweeping line
 * animation or, if a clean was recorded less than 20000 ms ago, goes straight to a cleaned state.
 * ScanListener stores each finished category list in a field, counts it in scanCount and posts
 * RubbishClearUpdateTask. Cleaning goes through CleanController, and CleanListener and its
 * runnables report progress by writing directly into this activity's package-private fields. The
 * cancel button pauses the scan until the isvoer preference flag is true; after that it cleans the
 * adapter's selected items.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.rubbish.CleanController;
import cn.zalvafen.renrotec.module.rubbish.CleanProgressListener;
import cn.zalvafen.renrotec.module.rubbish.RubbishItem;
import cn.zalvafen.renrotec.module.rubbish.RubbishManager;
import cn.zalvafen.renrotec.module.rubbish.RubbishScanListener;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renrotec.RubbishExpandableAdapter;

public class RubbishClearMainActivity extends Activity implements View.OnClickListener {


    ExpandableListView groupList;
    ImageView scanLine;
    TextView allSizeText;
    TextView contentText;
    Button cancelButton;
    LinearLayout overLayout;
    TextView overSizeText;
    TextView unitText;
    LinearLayout sizeLayout;


    /**
     * One item list per group, in group order; the adapter is built from this same list object, so
     * clearing an entry changes what it shows after notifyDataSetChanged.
     */
    List<List<RubbishItem>> childLists;
    /**
     * Category results that ScanListener sets as each scan phase reports; each is null until its
     * phase has reported.
     */
    List<RubbishItem> memoryItems;
    List<RubbishItem> cacheItems;
    List<RubbishItem> bigFileItems;
    List<RubbishItem> apkItems;
    private List<RubbishGroupInfo> groups;


    RubbishExpandableAdapter adapter;
    int scanCount = 0;
    /**
     * Boxed running totals; ScanProgressRunnable adds to scannedBytes and CleanSizeRunnable adds
     * to cleanedBytes, both on the UI thread.
     */
    Long scannedBytes = 0L;
    Long cleanedBytes = 0L;
    private TitleBar titleBar;
    /**
     * Preferences file holding the isvoer flag and the lastTimeS timestamp of the last clean;
     * onCreate assigns it before anything else reads it.
     */
    SharedPreferences prefs = null;
    private RubbishManager rubbishManager;
    /**
     * True when onCreate skipped the scan, so the back key does not try to pause a scan that was
     * never started.
     */
    private Boolean resultShown = false;
    @SuppressWarnings("deprecation")
    String sdcardPath = Environment.getExternalStorageDirectory().toString();
    private TranslateAnimation scanAnimation;
    /**
     * Both callbacks are built at field initialisation and keep a reference back to this activity,
     * which is how they reach its views and fields.
     */
    RubbishScanListener scanCallback = new ScanListener(this);
    CleanProgressListener cleanCallback = new CleanListener(this);


    /**
     * Looks up every view, then builds the four groups and their empty child lists before creating
     * the adapter, because the adapter takes both lists when it is constructed.
     */
    private void initViews() {
        groupList = (ExpandableListView) findViewById(R.id.elistview);
        scanLine = (ImageView) findViewById(R.id.scan_line);
        allSizeText = (TextView) findViewById(R.id.tv_allsize);
        contentText = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_left);
        overLayout = (LinearLayout) findViewById(R.id.id_over);
        overSizeText = (TextView) findViewById(R.id.tv_oversize);
        unitText = (TextView) findViewById(R.id.tv_unit);
        sizeLayout = (LinearLayout) findViewById(R.id.ll_size);

        titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setLeftButtonShow(new RubbishClearFinishListener(RubbishClearMainActivity.this));

        cancelButton.setText("取消");
        groups = new ArrayList<RubbishGroupInfo>();
        // 去掉分组箭头
        groupList.setGroupIndicator(null);
        childLists = new ArrayList<List<RubbishItem>>();
        initGroups();
        adapter = new RubbishExpandableAdapter(this, groups, childLists, this,
                allSizeText, unitText);
        groupList.setAdapter(adapter);
    }


    /**
     * Creates groups indexed 0 to 3 (memory, cache, install packages, large files) with one empty
     * child list each, so group i pairs with childLists entry i.
     */
    private void initGroups() {
        String titles[] = {"内存", "缓存", "安装包", "大文件"};
        for (int i = 0; i < titles.length; i++) {
            RubbishGroupInfo rubbish = new RubbishGroupInfo(this, titles[i], i);
            groups.add(rubbish);
            List<RubbishItem> child = new ArrayList<RubbishItem>();
            childLists.add(child);
        }

    }


    /**
     * Appends, in group order, the category list of each group whose result is non-null, picking
     * it by index: 0 memory, 1 cache, 2 apk, 3 large files. A null result adds no entry.
     */
    final void fillChildLists() {

        for (RubbishGroupInfo group : groups) {
            switch (group.index) {
                case 0:
                    if (memoryItems != null)
                        childLists.add(memoryItems);
                    break;
                case 1:
                    if (cacheItems != null)
                        childLists.add(cacheItems);
                    break;
                case 2:
                    if (apkItems != null)
                        childLists.add(apkItems);
                    break;
                case 3:
                    if (bigFileItems != null)
                        childLists.add(bigFileItems);
                    break;
            }


        }

    }

    private void startScanAnimation() {
        int width = this.getResources().getDisplayMetrics().widthPixels;
        AccelerateInterpolator accelerator = new AccelerateInterpolator();
        // Starts 100 px left of the screen and ends at its right edge, so the line slides in from
        // off-screen. INFINITE repeats until stopped.
        scanAnimation = new TranslateAnimation(-100, width, 0, 0);
        // Each sweep takes 2 seconds, and fillAfter keeps the final translation applied once the
        // animation ends.
        scanAnimation.setDuration(2000L);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setFillAfter(true);
        scanAnimation.setInterpolator(accelerator);
        scanAnimation.setAnimationListener(new ScanAnimationListener(this));
        scanLine.startAnimation(scanAnimation);
    }

    /**
     * Shows the result state without scanning: it empties and collapses every group, hides the
     * cancel button and size text, shows the recently-cleaned message and hides the scan line.
     */
    private void showCleanedState() {
        getWindowManager().getDefaultDisplay().getWidth();

        for (List<RubbishItem> child : childLists) {
            child.clear();
        }
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            groupList.collapseGroup(i);
        }
        cancelButton.setVisibility(View.GONE);
        allSizeText.setVisibility(View.GONE);
        overLayout.setVisibility(View.VISIBLE);
        overSizeText.setText("刚刚清理过，手机很干净，待会儿再来吧");
        adapter.setClearFinished(true);
        adapter.notifyDataSetChanged();
        sizeLayout.setVisibility(View.GONE);
        contentText.setText("");
        scanLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts RubbishClearUpdateTask to the UI thread; ScanListener calls this after each category
     * list arrives.
     */
    final void refreshOnUiThread() {
        runOnUiThread(new RubbishClearUpdateTask(this));
    }

    public Long getScannedBytes() {
        return scannedBytes;
    }

    public void setScannedBytes(Long scannedSize) {
        this.scannedBytes = scannedSize;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:

                // While the isvoer flag is false the button pauses scanning; once the flag is true
                // it starts cleaning instead.
                if (prefs.getBoolean("isvoer", false)) {
                    // Refuses to clean only when neither adapter selection has items and
                    // cacheItems is empty; cacheItems must be non-null here or size() throws.
                    if (adapter.getSelectedSystemItems().size() == 0
                            && adapter.getSelectedAppItems().size() == 0
                            && cacheItems.size() == 0) {
                        Toast.makeText(RubbishClearMainActivity.this, "请选择需要清理的项目！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    CleanController.getInstance().startClean(RubbishClearMainActivity.this,
                            cleanCallback, adapter.getSelectedSystemItems(), adapter.getSelectedAppItems());

                    // Records when cleaning started; onCreate compares against this timestamp to
                    // skip rescanning.
                    prefs.edit().putLong("lastTimeS", Calendar.getInstance().getTimeInMillis()).commit();
                } else {
                    rubbishManager.pauseScanning(this);

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences("buttonISOVER", MODE_PRIVATE);
        resultShown = false;
        long lastTimeS = prefs.getLong("lastTimeS", 0L);
        // isvoer is reset to false on every launch, so the cancel button starts by pausing the
        // scan.
        prefs.edit().putBoolean("isvoer", false).commit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_rubbish_clear_main);
        // The home tile shows the guide until the first optimisation.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_first_optimise", false).commit();
        rubbishManager = new RubbishManager();
        initViews();
        // Milliseconds since the last recorded clean. With no record, lastTimeS is 0, so the
        // difference is the full current epoch time and starts a scan. A clean 5000 ms ago gives
        // 5000, which is under 20000, so the cleaned state is shown.
        long subTime = Calendar.getInstance().getTimeInMillis() - lastTimeS;
        if (subTime >= 20000) {
            startScanAnimation();
            rubbishManager.startScanning(scanCallback, this);
        } else {
            resultShown = true;
            showCleanedState();
        }
        cancelButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pauses only when a scan can be running: not when the cleaned state was shown
            // instead, and not once isvoer reports results.
            if (!resultShown && !prefs.getBoolean("isvoer", false)) {
                rubbishManager.pauseScanning(this);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
