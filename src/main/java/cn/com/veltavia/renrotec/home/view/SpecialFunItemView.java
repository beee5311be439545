/*
 * Home-screen feature tile that reads a label and an icon from its XML attributes and shows them
 * in an inflated image-and-text layout. On touch-down it restricts the shared sliding menu to edge
 * swipes so that the tile's own gestures are not taken as menu swipes.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.StyleableIds;
import cn.com.veltavia.renrotec.activity.MainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 主页面 - 特色功能项
 * 
 */
public class SpecialFunItemView extends LinearLayout {

	private Context context;

	private LayoutInflater inflater;

	private ImageView imageView;

	private TextView textView;

	private String text = "";

	private Drawable icon;

	public SpecialFunItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		// Index 0 of attrIds5 is read as the label and index 1 as the icon, so the order of that
		// array fixes which attribute each index means.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds5);
		this.text = typedArray.getString(0);
		this.icon = typedArray.getDrawable(1);
		// Recycled right after reading; the values are already copied into fields.
		typedArray.recycle();

		this.inflater.inflate(R.layout.special_func_item_view, this, true);
		this.imageView = (ImageView) findViewById(R.id.special_func_view_img);
		this.textView = (TextView) findViewById(R.id.special_func_view_txt);
		// A missing attribute gives null here; the layout's own text and image are then left as
		// they are.
		if (this.text != null) {
			this.textView.setText(this.text);
		}
		if (this.icon != null) {
			this.imageView.setImageDrawable(this.icon);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only DOWN changes the menu mode; later events keep whatever mode is set by then.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			System.out.println("specialfunitemview touch down");
			// 按下时只允许从屏幕边缘滑出SlidingMenu
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			break;
		default:
			break;
		}
		// The base result is returned, so the mode change never consumes the touch.
		return super.onTouchEvent(event);
	}
}
