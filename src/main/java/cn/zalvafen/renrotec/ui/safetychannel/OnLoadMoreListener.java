/*
 * Callback run when the AsynLoadView "查看更多" footer is clicked.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

public interface OnLoadMoreListener {
	public void onLoadMore();
}
