/*
 * Drives the process and junk optimisation screen. onCreate binds five collapsible list sections
 * with their header buttons and arrow icons, starts a scan through RubbishManager and routes every
 * clickable view to the shared onClick. Four item lists each feed a RubbishItemAdapter. Scan
 * results arrive through RubbishMainCallback, and cleaning progress arrives through
 * RubbishSizeCallback once the kill button hands the selected item lists to CleanController. The
 * toggle methods make the sections work as an accordion: opening one hides the other four, and the
 * boot section opens only when the app has root.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.rubbish.CleanController;
import cn.zalvafen.renrotec.module.rubbish.CleanProgressListener;
import cn.zalvafen.renrotec.module.rubbish.RubbishItem;
import cn.zalvafen.renrotec.module.rubbish.RubbishManager;
import cn.zalvafen.renrotec.module.rubbish.RubbishScanListener;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.ProcessItem;

public class RubbishMainActivity extends Activity implements View.OnClickListener {

    TextView proText;
    ListView memoryList;
    Button titleButton;
    Button bootButton;
    Button huanButton;
    Button neiButton;
    Button apkButton;
    ListView bootList;
    ListView apkList;
    ListView neiList;
    ListView huanList;
    Button killButton;
    Button cancelButton;
    Button finishButton;
    List<RubbishItem> neiItems;
    List<RubbishItem> huanItems;
    List<RubbishItem> memoryItems;
    List<RubbishItem> apkItems;
    int readyListCount = 0;
    ImageView neiArrow;
    ImageView huanArrow;
    ImageView titleArrow;
    ImageView bootArrow;
    ImageView apkArrow;
    AnimationDrawable upIconAnimation;
    RubbishItemAdapter memoryAdapter;
    RubbishItemAdapter neiAdapter;
    RubbishItemAdapter huanAdapter;
    RubbishItemAdapter apkAdapter;
    SharedPreferences prefs = null;

    private ImageView upIcon;
    private TitleBar titleBar;
    private ScrollView scrollView;
    private RubbishManager rubbishManager;
    /**
     * Items chosen for cleaning; onCreate creates them empty, the kill button hands them to
     * CleanController, and the public getters also return them.
     */
    private List<RubbishItem> selectedItems;
    private List<RubbishItem> selectedProcessItems;
    private ArrayList<ProcessItem> pendingRecords = new ArrayList<ProcessItem>();
    /**
     * Set on the first kill-button press and not reset anywhere in this class, so cleaning can
     * start only once per activity instance.
     */
    private Boolean cleaning = false;
    /**
     * Both callbacks are built at field initialisation with a reference back to this activity.
     */
    RubbishScanListener scanCallback = new RubbishMainCallback(this);
    CleanProgressListener cleanCallback = new RubbishSizeCallback(this);

    /**
     * Posts RubbishMainCompleteTask to the UI thread, so it can be called from any thread.
     */
    final void updateUi() {
        runOnUiThread(new RubbishMainCompleteTask(this));
    }

    /**
     * If the nei list is showing, hides it and sets its arrow to the disabled image. Otherwise it
     * shows the list, sets the active arrow and hides the other four lists. Either way the scroll
     * view goes back to the top.
     */
    private void toggleNeiList() {
        if (neiList.isShown()) {
            neiList.setVisibility(View.GONE);
            neiArrow.setImageResource(R.drawable.te_arrow_bottom_disabled);
        } else {
            neiArrow.setImageResource(R.drawable.te_arrow_bottom_log);
            neiList.setVisibility(View.VISIBLE);
            bootList.setVisibility(View.GONE);
            memoryList.setVisibility(View.GONE);
            apkList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Same accordion toggle, for the huan list.
     */
    private void toggleHuanList() {
        if (huanList.isShown()) {
            huanList.setVisibility(View.GONE);
            huanArrow.setImageResource(R.drawable.te_arrow_bottom_disabled);
        } else {
            huanArrow.setImageResource(R.drawable.te_arrow_bottom_log);
            apkList.setVisibility(View.GONE);
            bootList.setVisibility(View.GONE);
            memoryList.setVisibility(View.GONE);
            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.VISIBLE);
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Same accordion toggle, for the apk list.
     */
    private void toggleApkList() {
        if (apkList.isShown()) {
            apkList.setVisibility(View.GONE);
            apkArrow.setImageResource(R.drawable.te_arrow_bottom_disabled);
        } else {
            apkArrow.setImageResource(R.drawable.te_arrow_bottom_log);
            apkList.setVisibility(View.VISIBLE);
            bootList.setVisibility(View.GONE);
            memoryList.setVisibility(View.GONE);
            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Accordion toggle for the boot list, except that opening needs SecurityApplication.hasRoot;
     * without root a toast is shown and no list visibility changes.
     */
    private void toggleBootList() {
        if (bootList.isShown()) {
            bootList.setVisibility(View.GONE);
            bootArrow.setImageResource(R.drawable.te_arrow_bottom_disabled);
        } else {
            bootArrow.setImageResource(R.drawable.te_arrow_bottom_log);
            if (SecurityApplication.hasRoot) {

                bootList.setVisibility(View.VISIBLE);
                memoryList.setVisibility(View.GONE);
                apkList.setVisibility(View.GONE);
                neiList.setVisibility(View.GONE);
                huanList.setVisibility(View.GONE);
            } else
                Toast.makeText(this, "未获取ROOT权限", Toast.LENGTH_SHORT).show();
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Accordion toggle for the memory list, whose arrow is titleArrow.
     */
    private void toggleMemoryList() {
        if (memoryList.isShown()) {
            memoryList.setVisibility(View.GONE);
            titleArrow.setImageResource(R.drawable.te_arrow_bottom_disabled);
        } else {
            titleArrow.setImageResource(R.drawable.te_arrow_bottom_log);
            memoryList.setVisibility(View.VISIBLE);
            bootList.setVisibility(View.GONE);
            apkList.setVisibility(View.GONE);
            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Clears is_first_optimise in the default preferences the first time this screen opens; later
     * calls find it false and write nothing.
     */
    private void markFirstOptimise() {
        final SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(this);
        boolean firstOpt = sp.getBoolean("is_first_optimise",
                true);
        if (firstOpt) {
            sp.edit().putBoolean("is_first_optimise", false)
                    .commit();
        }
    }

    public List<RubbishItem> getSelectedItems() {
        return selectedItems;
    }

    public List<RubbishItem> getSelectedProcessItems() {
        return selectedProcessItems;
    }

    /**
     * Header buttons and their arrow icons call the same toggle, so either one opens or closes a
     * section.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title:
                toggleMemoryList();
                break;
            case R.id.text_un_bt:
                // Pauses scanning only while isvoer is still false; onCreate resets the flag on
                // each launch.
                if (!prefs.getBoolean("isvoer", false)) {
                    rubbishManager.pauseScanning(this);
                }
                finish();
                break;
            case R.id.text_wan:
                finish();
                break;
            case R.id.text_bt_kill:
                // The cleaning guard ignores further presses once a clean has started.
                if (!cleaning) {
                    cleaning = true;
                    CleanController.getInstance().startClean(
                            RubbishMainActivity.this, cleanCallback,
                            selectedItems, selectedProcessItems);
                }
                break;
            case R.id.btn_apk:
                toggleApkList();
                break;
            case R.id.btn_nei:
                toggleNeiList();
                break;
            case R.id.btn_huan:
                toggleHuanList();
                break;
            case R.id.iv_nei:
                toggleNeiList();
                break;
            case R.id.iv_huan:
                toggleHuanList();
                break;
            case R.id.iv_apk:
                toggleApkList();
                break;
            case R.id.iv_title:
                toggleMemoryList();
                break;
            case R.id.iv_boot_self:
                toggleBootList();
                break;
            case R.id.tn_boot_self:
                toggleBootList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selection lists are created before the layout and the scan, so they exist before any
        // callback or getter can read them.
        selectedItems = new ArrayList<RubbishItem>();
        selectedProcessItems = new ArrayList<RubbishItem>();
        setContentView(R.layout.te_activity_rubbish_process_clean);
        markFirstOptimise();
        // This screen keeps its isvoer flag in the buttonOVER file, separate from the clear
        // screen's buttonISOVER file, and resets it to false on every launch.
        prefs = getSharedPreferences("buttonOVER", MODE_PRIVATE);
        prefs.edit().putBoolean("isvoer", false).commit();

        proText = (TextView) findViewById(R.id.tv_pro);
        memoryList = (ListView) findViewById(R.id.lv_memory);
        bootList = (ListView) findViewById(R.id.lv_boot_self);
        apkList = (ListView) findViewById(R.id.lv_apk);
        neiList = (ListView) findViewById(R.id.lv_nei);
        huanList = (ListView) findViewById(R.id.lv_huan);

        titleButton = (Button) findViewById(R.id.btn_title);
        bootButton = (Button) findViewById(R.id.tn_boot_self);
        cancelButton = (Button) findViewById(R.id.text_un_bt);
        finishButton = (Button) findViewById(R.id.text_wan);
        killButton = (Button) findViewById(R.id.text_bt_kill);
        huanButton = (Button) findViewById(R.id.btn_huan);
        neiButton = (Button) findViewById(R.id.btn_nei);
        apkButton = (Button) findViewById(R.id.btn_apk);
        neiArrow = (ImageView) findViewById(R.id.iv_nei);
        titleArrow = (ImageView) findViewById(R.id.iv_title);
        bootArrow = (ImageView) findViewById(R.id.iv_boot_self);
        huanArrow = (ImageView) findViewById(R.id.iv_huan);
        apkArrow = (ImageView) findViewById(R.id.iv_apk);
        neiArrow.setVisibility(View.GONE);
        titleArrow.setVisibility(View.GONE);
        bootArrow.setVisibility(View.GONE);
        huanArrow.setVisibility(View.GONE);
        apkArrow.setVisibility(View.GONE);

        upIcon = (ImageView) findViewById(R.id.up_icon_iv);
        titleBar = (TitleBar) findViewById(R.id.titlebar_home);
        scrollView = (ScrollView) findViewById(R.id.rubbish_clean_slv);

        titleBar.setRightButtonHide();
        titleBar.setTitle("系统优化");
        titleBar.setLeftButtonShow(new RubbishMainFinishListener(
                RubbishMainActivity.this));
        // Relies on the layout giving up_icon_iv an AnimationDrawable; any other drawable type
        // makes this cast throw ClassCastException.
        upIconAnimation = (AnimationDrawable) upIcon.getDrawable();

        titleButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        killButton.setOnClickListener(this);
        bootButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        apkButton.setOnClickListener(this);
        neiButton.setOnClickListener(this);
        huanButton.setOnClickListener(this);
        neiArrow.setOnClickListener(this);
        titleArrow.setOnClickListener(this);
        bootArrow.setOnClickListener(this);
        huanArrow.setOnClickListener(this);
        apkArrow.setOnClickListener(this);
        // Each section gets its own empty list and adapter; every adapter receives the application
        // context plus this activity.
        neiItems = new ArrayList<RubbishItem>();
        huanItems = new ArrayList<RubbishItem>();
        memoryItems = new ArrayList<RubbishItem>();
        apkItems = new ArrayList<RubbishItem>();
        memoryAdapter = new RubbishItemAdapter(RubbishMainActivity.this
                .getApplicationContext(), memoryItems, this);
        apkAdapter = new RubbishItemAdapter(RubbishMainActivity.this
                .getApplicationContext(), apkItems, this);
        neiAdapter = new RubbishItemAdapter(RubbishMainActivity.this
                .getApplicationContext(), neiItems, this);
        huanAdapter = new RubbishItemAdapter(RubbishMainActivity.this
                .getApplicationContext(), huanItems, this);
        rubbishManager = new RubbishManager();
        rubbishManager.startScanning(scanCallback, this);
        memoryList.setAdapter(memoryAdapter);
        apkList.setAdapter(apkAdapter);
        huanList.setAdapter(huanAdapter);
        neiList.setAdapter(neiAdapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pauses scanning unless isvoer is true, then finishes the activity and still passes
        // the key on to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!prefs.getBoolean("isvoer", false)) {
                rubbishManager.pauseScanning(this);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
