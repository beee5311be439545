package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图标加文字的按钮（侧滑菜单项），图标取 android:src，文字取 android:text
 */
public class ImageTextButton extends LinearLayout {
	private final TextView titleView;

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		// 属性 id 须按升序排列：src 在 text 之前
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.src, android.R.attr.text });
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(a.getDrawable(0));
		titleView = new TextView(context);
		titleView.setText(a.getText(1));
		titleView.setTextSize(18);
		a.recycle();
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		titleView.setPadding(padding, 0, 0, 0);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public TextView getTitleView() {
		return titleView;
	}
}
