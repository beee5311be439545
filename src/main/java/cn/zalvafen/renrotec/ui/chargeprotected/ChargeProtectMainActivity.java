/*
 * Hosts a two-page ViewPager, with charge status at index 0 and power-save modes at index 1, plus
 * two tab labels and an underline image that slides between the halves of the screen. onCreate
 * builds the pages, wires the tab, back and page-change listeners, then measures the underline
 * offset that PageChangeListener reads. The static currentTab lets other code ask for the
 * power-save page on the next resume. Pause and destroy reset it to 0 and drop the battery
 * listener.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.battery.BatteryReciver;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;

public class ChargeProtectMainActivity extends FragmentActivity {

    /**
     * Page to open on the next onResume, where only 1 has an effect. Because onPause resets it to
     * 0, a request must be made after the pause to survive until the resume.
     */
    public static int currentTab = 0;

    ViewPager viewPager = null;
    ImageView bottomLine;
    private TitleBar titleBar;
    TextView chargeProtectTab;
    TextView saveElectricityTab;
    private Fragment chargeFragment;
    private Fragment saveFragment;
    private ArrayList<Fragment> fragments;
    private int lineWidth;
    int offset;
    private void initBottomLine() {
        bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
        lineWidth = bottomLine.getLayoutParams().width;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screensLength = displayMetrics.widthPixels;
        // Half the screen width, which is the distance the underline travels between tabs: a
        // 1080-pixel-wide display gives 540.
        offset = (int) (screensLength/2.0);
    }

    public static void setCurrentTab(int i){
        currentTab = i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_charge_protect_main);
        fragments = new ArrayList<>();
        chargeFragment = new ChargeStatusFragment();
        saveFragment = new PowerSaveFragment();
        // List order fixes the page indexes that TabClickListener and PageChangeListener use: 0
        // for charge status, 1 for power saving.
        fragments.add(chargeFragment);
        fragments.add(saveFragment);

        titleBar=(TitleBar) findViewById(R.id.tb);

        viewPager=(ViewPager) findViewById(R.id.vp_charge);

        chargeProtectTab = (TextView) findViewById(R.id.tv_charge_protect);
        chargeProtectTab.setOnClickListener(new TabClickListener(this, 0));
        saveElectricityTab = (TextView) findViewById(R.id.tv_save_electricity);
        saveElectricityTab.setOnClickListener(new TabClickListener(this, 1));

        titleBar.setLeftButtonShow(new BackClickListener(this));

        viewPager.setAdapter(new ChargePagerAdapter(getSupportFragmentManager(), fragments));

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        initBottomLine();
    }

    @Override
    protected void onDestroy() {
        BatteryReciver.clearListener();
        currentTab = 0;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops BatteryReciver from calling into the status fragment while paused;
        // ChargeStatusFragment.onResume registers it again.
        BatteryReciver.clearListener();
        currentTab = 0;
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(currentTab == 1){
            // Switching here fires PageChangeListener, which recolours the tabs and slides the
            // underline; the flag is cleared so the switch happens once.
            viewPager.setCurrentItem(1);
            currentTab = 0;
        }
        super.onResume();
    }
}
