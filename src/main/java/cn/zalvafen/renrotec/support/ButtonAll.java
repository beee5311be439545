/*
 * A clickable button made of a title and an arrow image, with a pressed-state background. Setters
 * change the title text, its colour and size, the background and whether the arrow shows.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class ButtonAll extends LinearLayout{
	private ImageView arrowImage;
	private TextView title;
	private LinearLayout root;
	
	public ButtonAll(final Context context,AttributeSet attrs){
		super(context, attrs);
		// With attachToRoot true, inflate returns this view. So root, its background and its click
		// state belong to the whole button.
		root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.te_button_all, this,true);
		root.setBackgroundResource(R.drawable.te_selector_btn_all);
		root.setClickable(true);
		title = (TextView) this.findViewById(R.id.btn_title);
		arrowImage = (ImageView)this.findViewById(R.id.btn_iv);
	}
	/**
	 * A flat colour replaces the selector background set in the constructor, so the pressed-state
	 * look goes away.
	 */
	public void setColor(int color) {
		this.root.setBackgroundColor(color);
	}
	
	/**
	 * The text view's CharSequence is cast to String.
	 */
	public String getTitle() {
		return (String) title.getText();
	}
	
	public void setTitle(String str) {
		this.title.setText(str);
	}
	
	public void setTextColor(int color) {
		this.title.setTextColor(color);
	}
	
	/**
	 * The Float is unboxed and, through TextView.setTextSize(float), taken as scaled sp.
	 */
	public void setTextSize(Float size) {
		this.title.setTextSize(size);
	}
	
	/** 
	* 设置不显示箭头，同时不占用空间
	*/
	public void setArrowGone(){
		this.arrowImage.setVisibility(View.GONE);
	}
	
	/** 
	* 设置不显示箭头，但是占用空间
	*/
	public void setArrowHide(){
		this.arrowImage.setVisibility(View.INVISIBLE);
	}
		/** 
		* 设置显示箭头
		*/
	public void setArrowShow(){
		this.arrowImage.setVisibility(View.VISIBLE);
	}
}
