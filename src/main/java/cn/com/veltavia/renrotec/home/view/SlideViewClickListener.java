/*
 * Click handler shared by every SlideView banner image; it opens SlideViewItemActivity from the
 * banner's context.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;

/**
 * image点击事件
 * 
 */
final class SlideViewClickListener implements View.OnClickListener {
	
	final SlideView view;
	
	SlideViewClickListener(SlideView view){
		this.view = view;
	}

	@Override
	public void onClick(View v) {

		// No extras are added, so the opened screen cannot tell which image was tapped.
		Intent intent = new Intent(view.context,SlideViewItemActivity.class);			
		view.context.startActivity(intent);
	}
}
