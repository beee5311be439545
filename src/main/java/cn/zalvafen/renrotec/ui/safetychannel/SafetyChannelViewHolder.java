/*
 * Holds a row's views, found once per inflated row, so SafetyChannelAdapter can refill a recycled
 * row without searching again; that adapter assigns only the three text views and
 * titleProgressBar.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/*
 * ViewHolder模式
 */
public class SafetyChannelViewHolder {
	public TextView subjectView;
	public TextView contentView;
	public TextView dateView;
	public ImageView contentImage;
	public ProgressBar progressBar;
	public ImageView originalImage;
	public ProgressBar loadingBar;
	public ImageView titleImage;
	public ProgressBar titleProgressBar;
}
