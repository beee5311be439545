package cn.com.veltavia.renrotec.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * @Description: 短信文件夹条目
 * @file: FuHaoSMSessionListActivity.java
 */
final class FuHaoSMSessionListActivity$ViewHolder {

		/**
		 * Filled once when a row is inflated, then reused through the view tag so rows skip
		 * findViewById.
		 */
		ImageView header;
		TextView tv_name;
		TextView tv_date;
		TextView tv_body; 
		final FuHaoSMSessionListActivity activity;
		FuHaoSMSessionListActivity$ViewHolder(FuHaoSMSessionListActivity activity){
			this.activity = activity;
		}
	}
