/*
 * A RelativeLayout with no behavior of its own; its two constructors let a layout file inflate it.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DownloadFunctionItem extends RelativeLayout {

	public DownloadFunctionItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DownloadFunctionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
