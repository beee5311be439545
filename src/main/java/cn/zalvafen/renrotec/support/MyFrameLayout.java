/*
 * Frame layout that inflates a child layout holding a SampleViewTraffic ring and a TextView, then
 * shows one percentage on both through SetSecond.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class MyFrameLayout extends FrameLayout {

	private SampleViewTraffic sv;
	private TextView second;

	public MyFrameLayout(Context context) {
		super(context);
	}

	/**
	 * Only this constructor inflates and adds the child view, so SetSecond and getTextView need a
	 * layout created through it.
	 */
	public MyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.te_frame, null);
		sv = (SampleViewTraffic) view.findViewById(R.id.root);
		sv.setPicture(R.drawable.te_trans_grey_circle);
		second = (TextView) view.findViewById(R.id.second);
		MyFrameLayout.this.addView(view);
	}

	public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Passes the percentage to the ring view and shows it as plain digits.
	 */
	public void SetSecond(int percentage) {
		sv.setSecond(percentage);
		second.setText(percentage+"");
	}


	public TextView getTextView() {
		return second;
	}
}
