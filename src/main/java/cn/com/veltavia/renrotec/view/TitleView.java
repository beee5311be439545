/*
 * Builds a title bar by inflating R.layout.title into itself. init reads two styled attributes:
 * whether to show the right button, and the title text. onFinishInflate finds the child views,
 * applies those two values to them and hooks a TitleClickListener to the left button.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.StyleableIds;

/**
 * Title
 * */
public class TitleView extends RelativeLayout {
	
	Context context;
	boolean showRight = false;
	String titleText = "";
	ImageButton leftButton, rightButton;
	TextView titleView;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context, attrs);
	}

	public TitleView(Context context) {
		super(context);
		this.init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.title, this, true);
		// When attrs is null, as from the one-argument constructor, no attribute is set, so
		// showRight stays false and titleText becomes null.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.attrIds24);
		// 3: 是否显示右侧按钮, 2: 标题文字
		showRight = a.getBoolean(3, false);
		titleText = a.getString(2);
		a.recycle();
	}

	public final void sendBackKey() {
		new BackKeyThread(this).start();
	}

	/**
	 * titleView is found only in onFinishInflate, so onFinishInflate must have run before this is
	 * called.
	 */
	public final void setTitle(String title) {
		titleView.setText(title);
	}

	@Override
	protected void onFinishInflate() {
		leftButton = (ImageButton) findViewById(R.id.comm_title_btn_left);
		titleView = (TextView) findViewById(R.id.comm_title_tv_title);
		rightButton = (ImageButton) findViewById(R.id.comm_title_btn_right);

		// INVISIBLE keeps the button's space in the layout, which GONE would give up.
		rightButton.setVisibility(showRight ? VISIBLE : INVISIBLE);
		titleView.setText(titleText);

		leftButton.setOnClickListener(new TitleClickListener(this));
	}
}
