/*
 * Holds the three views of one history row, so HistoryAdapter can rebind a recycled row without
 * looking them up again.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 历史记录条目
 * 
 */
final class HistoryViewHolder {
	
	TextView titleText;//标题
	
	ImageView deleteButton;//删除按钮
	
	TextView urlText;//URL
	
	HistoryViewHolder(SecretBrowserActivity activity) {
	}
	
}
