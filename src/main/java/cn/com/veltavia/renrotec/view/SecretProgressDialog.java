/*
 * Shows a non-cancelable dialog with a progress bar scaled 0 to 100, a progress label and a cancel
 * button whose handler the caller supplies.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * 自定义进度样式对话框
 */
public final class SecretProgressDialog extends Dialog {

	public SecretProgressDialog(Context context) {
		super(context);
		this.setContentView(R.layout.secret_dialog);
		this.messageText = (TextView) this.findViewById(R.id.tvMsg);
		this.progressBar = (ProgressBar) this.findViewById(R.id.pb);
		this.progressText = (TextView) this.findViewById(R.id.tvProgress);
		this.cancelButton = (Button) this.findViewById(R.id.cancle);
		this.progressBar.setMax(100);
		this.progressBar.setProgress(0);
		this.setCancelable(false);
		// The dialog shows itself as soon as it is built, so callers need not call show.
		this.show();
	}

	/**
	 * 设置进度
	 * 
	 * @param progress
	 */
	public final void setProgress(int progress) {
		// Values use the 0 to 100 scale set in the constructor; for example, 40 fills two fifths
		// of the bar.
		this.progressBar.setProgress(progress);
	}

	/**
	 * 取消监听操作
	 * 
	 * @param listener
	 */
	public final void setCancelListener(View.OnClickListener listener) {
		this.cancelButton.setOnClickListener(listener);
	}

	/**
	 * 设置进度提示文字
	 * 
	 * @param message
	 */
	public final void setProgressText(String message) {
		this.progressText.setText(message);
	}

	private TextView messageText;
	private Button cancelButton;
	private TextView progressText;
	private ProgressBar progressBar;
}
