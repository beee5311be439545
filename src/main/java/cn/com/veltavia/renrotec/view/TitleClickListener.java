/*
 * Forwards every click to the title view's sendBackKey method, whichever view was clicked.
 */
package cn.com.veltavia.renrotec.view;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
	final TitleView titleView;
	
	TitleClickListener(TitleView titleView) {
		this.titleView = titleView;
	}

	@Override
	public final void onClick(View v) {
		titleView.sendBackKey();
	}
}
