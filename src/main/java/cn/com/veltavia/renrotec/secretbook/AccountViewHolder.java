package cn.com.veltavia.renrotec.secretbook;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * view上的控件
 */
final class AccountViewHolder {
	
	/** activity */
	final SecretBookHomeActivity activity;
	
	/** frameIcon */
	ImageView  frameIcon;// 图片框
	
	/** arrowIcon */
	ImageView arrowIcon;// 箭头
	
	/** checkBox */
	RadioButton checkBox;//选择框
	
	/** nameText */
	TextView nameText;// 名称
	
	/**
	 * Instantiates a new account view holder.
	 *
	 * @param secretBookHomeActivity the activity
	 */
	AccountViewHolder(SecretBookHomeActivity secretBookHomeActivity) {
		activity=secretBookHomeActivity;
	}
}
