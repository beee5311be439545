/*
 * A LinearLayout that wraps an inflated progress layout with a percentage label and a summary
 * text. setProgress moves both the primary and secondary progress and shows the value followed by
 * a percent sign.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class ProgressBarView extends LinearLayout {

	int maxProgress;
	int progress;
	int step;
	Handler handler;
	
	Callback callback;

	private Context context;

	private ProgressBar progressBar=null;
	private TextView progressText=null;
	private TextView summaryText = null;
	
	private boolean ready=true;
	
	public ProgressBarView(Context context, AttributeSet attributes) {
		super(context, attributes);
		handler = new ProgressHandler(this);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		maxProgress = 100;
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View parent = inflater.inflate(R.layout.te_layout_progressbar, null);
		addView(parent, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		progressBar = (ProgressBar)parent.findViewById(R.id.progressbar);
		progressText = (TextView)parent.findViewById(R.id.progress_text);
		summaryText = (TextView)parent.findViewById(R.id.summary_text);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		// Guards against the bar being absent from the inflated layout.
		if (progressBar == null) {
			return;
		}
		// Negative values are ignored and keep the old progress; values are not capped here, so
		// 120 is stored and shown as "120%".
		if (progress < 0) {
			return;
		}
		this.progress = progress;
		progressBar.setProgress(progress);
		progressBar.setSecondaryProgress(progress);
		progressText.setText(progress +"%");
	}
}
