/*
 * A row that shows an app's icon, name, version and a progress bar with the percentage beside it.
 * It inflates te_widget_app_rank into itself, and initData fills the row.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class AppRankLinear extends LinearLayout {

	private ImageView appImg;
	private TextView appNameTv;
    private TextView appVersionTv;
    private ProgressBar  progressBar;
    private TextView progressInt;

	/**
	 * Only the XML constructor exists, so this view is meant to be declared in a layout.
	 */
	public AppRankLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.te_widget_app_rank, this);
		appImg = (ImageView) this.findViewById(R.id.iv_app_img);
		appNameTv = (TextView) this.findViewById(R.id.tv_app_name);
		progressInt = (TextView) this.findViewById(R.id.progress_value);
		appVersionTv = (TextView) this.findViewById(R.id.tv_app_version);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);

	}

	/**
	 * The progress value goes to the bar and, as text, to the label. For example, 42 becomes
	 * "42%".
	 */
	public void initData(Drawable appImgId, String appName, String appVersion,
			int progress) {
		appImg.setImageDrawable(appImgId);
		appNameTv.setText(appName);
		appVersionTv.setText(appVersion);
		progressBar.setProgress(progress);
		progressInt.setText(progress+"%");
	}
	
}
