/*
 * Inflates a title bar and fills it from four styled attributes: title text, title image, return
 * icon and setting icon. Whether text was given decides between the text title and the title
 * image, which never show together. Each icon is shown only when its drawable is set. The setters
 * let code change visibility, clicks, the right icon and colours afterwards.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class TitleBarNew extends LinearLayout{
	private TextView title;
	private ImageView title_iv;
	private ImageView setting_icon;//设置图标
	private LinearLayout titlebar_bg;//标题栏背景
	private ImageView titlebar_downline;//标题栏下方的横线
	private ImageView return_icon;
	public TitleBarNew(Context context, AttributeSet attrs) {//构造
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, cn.zalvafen.renrotec.R.styleable.titlebar, 0, 0);
//		0--->表示标题，1--->标题图标，2--->返回图标，3--->设置图标
		
		String titleStr = a.getString(0);
		LayoutInflater.from(context).inflate(R.layout.te_layout_titlebar, this);
		
		titlebar_bg=(LinearLayout) findViewById(R.id.titlebar_bg);
		title = (TextView) findViewById(R.id.titlebar_title_tv);
		title_iv = (ImageView) findViewById(R.id.titlebar_title_iv);
		titlebar_downline=(ImageView) findViewById(R.id.titlebar_downline);
		setting_icon = (ImageView) findViewById(R.id.titlebar_setting_icon);
		return_icon = (ImageView) findViewById(R.id.titlebar_return_icon);
		// Example: with no title text, the image view is shown even when no title drawable was
		// given.
		if(titleStr!=null){
			title.setText(a.getString(0));
			title.setVisibility(View.VISIBLE);
			title_iv.setVisibility(View.GONE);
		}else{
			title.setVisibility(View.GONE);
			title_iv.setVisibility(View.VISIBLE);
		}
		if(a.getDrawable(1)!=null){
			title_iv.setImageDrawable(a.getDrawable(1));
		}
		
		if(a.getDrawable(2)!=null){
			return_icon.setVisibility(View.VISIBLE);
			return_icon.setImageDrawable(a.getDrawable(2));
		}
		if(a.getDrawable(3)!=null){
			setting_icon.setVisibility(View.VISIBLE);
			setting_icon.setImageDrawable(a.getDrawable(3));
		}
		a.recycle();
		
	}
	/**
	 * visible takes a View visibility constant; a null listener keeps the earlier one.
	 */
	public void setRightButtonShowAndClick(int visible,OnClickListener listener) {//隐藏显示右按钮
		setting_icon.setVisibility(visible);
		if(listener!=null){
			setting_icon.setOnClickListener(listener);
		}
	
	}
	public void setRightButtonIcon(int icon) {//设置右按钮图标
		setting_icon.setImageResource(icon);
	
	}
	
	public void setLeftButtonShowAndClick(int visible,OnClickListener listener){//左按钮显示,点击事件
		return_icon.setVisibility(visible);
		return_icon.setOnClickListener(listener);
	}
	
	/**
	 * color must be a string Color.parseColor accepts, such as "#FF0000", or it throws
	 * IllegalArgumentException; lineColor is a resource id, not a colour value.
	 */
	public void setTitlebarColor(String color,int lineColor){//设置标题栏颜色
		titlebar_bg.setBackgroundColor(Color.parseColor(color));
		titlebar_downline.setImageResource(lineColor);
	}
}
