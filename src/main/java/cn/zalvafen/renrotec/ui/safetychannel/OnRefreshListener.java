package cn.zalvafen.renrotec.ui.safetychannel;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

	/**
	 * 松开刷新时触发
	 */
	public void onRefresh();

}
