/*
 * Shows a paged splash screen with a row of dot indicators and a start button. initViews pairs
 * each page of the scroll layout with the indicator image at the same index and registers the
 * activity as the page listener. onPageChanged then moves the disabled state, which marks the
 * current page, to the new index. onCreate also builds the configuration and starts an update
 * check whose errors are printed and otherwise ignored.
 */
package cn.zalvafen.renrotec.ui.splash;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;

import renrotec.CloudService;

import org.json.JSONException;

public class NewUISplashActivity extends Activity implements ScrollPageListener {
    private MyScrollLayout scrollLayout;
    private LinearLayout indicatorLayout;
    private ImageView[] pageIndicators;
    private RelativeLayout mainLayout;
    private Button startButton;

    private int pageCount;
    private int currentPage;

    private GeneralConfig configuration;

    private void initViews() {
        // 大布局
        scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
        // 包含点的线性布局
        indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
        mainLayout = (RelativeLayout) findViewById(R.id.mainRLayout);
        // 立即体验按钮
        startButton = (Button) findViewById(R.id.startBtn);

        // 立即体验监听
        startButton.setOnClickListener(new HomeClickListener(this));

        pageCount = scrollLayout.getChildCount();// 获取页面个数
        // Indicators are looked up by page index, so the indicator layout needs at least as many
        // children as there are pages.
        pageIndicators = new ImageView[pageCount]; // 页面指示器的个数

        // 初始化页面指示器
        for (int i = 0; i < pageCount; i++) {
            pageIndicators[i] = (ImageView) indicatorLayout.getChildAt(i);
            // 启用指示器
            pageIndicators[i].setEnabled(true);
            // 设置每个指示器的tag值
            pageIndicators[i].setTag(Integer.valueOf(i));
        }

        // Page 0 starts as current, so its indicator is disabled while all the others stay
        // enabled; this needs at least one page.
        currentPage = 0; // 当前页面
        // 设置当前指示
        pageIndicators[currentPage].setEnabled(false);
        // 设置滚动监听
        scrollLayout.setPageListener(this);
    }

    private void selectPage(int position) {
        // Ignores positions that are out of range or already current. For example, with 3 pages, a
        // move from 0 to 2 enables indicator 0 and disables indicator 2, while a position of 3 or
        // 0 does nothing.
        if ((position >= 0) && (position <= pageCount - 1)
                && (currentPage != position)) {

            // 启用之前页面的指示器，禁用当前页面的指示器
            pageIndicators[currentPage].setEnabled(true);
            pageIndicators[position].setEnabled(false);

            currentPage = position;
        }
    }

    /** 页面改变的鉴听事件接口 */
    @Override
    public void onPageChanged(int page) {
        selectPage(page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_new_ui_splash);

        // UI初始化
        initViews();
        // Logic Initialization.
        configuration = ConfigManager.createConfiguration(this);
        // The catch blocks print and swallow name-not-found, JSON and runtime errors, so the
        // splash screen still shows if the check fails.
        try {
            CloudService.getInstance(this).checkUpdate(new ConfigLoadCallback(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }
}
