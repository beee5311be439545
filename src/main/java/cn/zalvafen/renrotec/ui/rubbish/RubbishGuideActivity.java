/*
 * Shows the optimisation guide screen: the title bar's left button is wired to
 * RubbishGuideFinishListener and the optimise button to RubbishGuideStartListener, each given this
 * activity.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;

public class RubbishGuideActivity extends Activity {
    private TitleBarNew titleBar;
    private Button optimizeButton;
    /**
     * Built at field initialisation with a reference back to this activity, before onCreate runs.
     */
    private View.OnClickListener backClickListener = new RubbishGuideFinishListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_activity_rubbish_clean);

        this.titleBar = (TitleBarNew) findViewById(R.id.titlebar_rubbish_guide);
        this.optimizeButton = (Button) findViewById(R.id.optimize_btn);


        this.titleBar.setLeftButtonShowAndClick(0, this.backClickListener);


        this.optimizeButton.setOnClickListener(new RubbishGuideStartListener(this));
    }
}
