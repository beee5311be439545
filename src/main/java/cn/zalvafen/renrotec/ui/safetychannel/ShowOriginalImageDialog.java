/*
 * Shows the full-size image named by the BodyImgOriginalUrl extra. It fills a holder with the
 * image view and progress bar and hands it to ImageLoadTask under the tag "BodyImgOriginal", with
 * index 0 and no list.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.veltavia.renrotec.R;

public class ShowOriginalImageDialog extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_showoriginalimage);

		// 初始化用于显示原图的viewHolder
		SafetyChannelViewHolder mSafetyChannelViewHolder = new SafetyChannelViewHolder();
		mSafetyChannelViewHolder.originalImage = (ImageView) findViewById(R.id.showimage);
		mSafetyChannelViewHolder.progressBar = (ProgressBar) findViewById(R.id.progressBar);

		String imageurl = getIntent().getStringExtra("BodyImgOriginalUrl");
		// 异步加载原图
		new ImageLoadTask(mSafetyChannelViewHolder, 0, this, "BodyImgOriginal",
				null).execute(imageurl);

	}
}
