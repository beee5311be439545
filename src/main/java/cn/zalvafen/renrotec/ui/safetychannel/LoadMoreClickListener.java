/*
 * Click listener for the list footer that forwards each click to the AsynLoadView's
 * loadMoreListener.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final AsynLoadView asynLoadView;

	LoadMoreClickListener(AsynLoadView asvc) {
		asynLoadView = asvc;
	}

	@Override
	public void onClick(View v) {
		asynLoadView.loadMoreListener.onLoadMore();
		
	}
}
