/*
 * Animates a header's height toward a target by re-posting itself through the list's handler. A
 * what of 0 targets the pull threshold, and any other value targets 0.
 */
package cn.com.veltavia.renrotec.view;

import android.os.Handler;
import android.os.Message;

/**
 * 列表刷新头部高度的动画处理类，按递减步长逐步调整高度
 *
 */
final class ListScrollHandler extends Handler {
	
	private final RefreshableListView listView;
	
	ListScrollHandler(RefreshableListView refreshableListView) {
		this.listView = refreshableListView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int y = 0;
		switch (msg.what) {
			// 恢复刷新区域
			case 0:
				y = listView.pullThreshold;
				break;
				
			// 将刷新区域缩到最小
			case 1:
				y = 0;
				break;
		}
		
		// With target 0 and height 35, the steps are 3, 3, 2 and so on, shrinking as the gap
		// shrinks, then 1 once the gap is under 10. Height 0 is still set, and the next value of
		// -1 ends the loop.
		if (msg.arg1 >= y) {
			listView.setHeaderHeight(msg.arg1);
			int p = (msg.arg1 - y) / 10;
			if (p == 0) {
				listView.handler.sendMessage(listView.handler.obtainMessage(msg.what, msg.arg1 - 1, 0));
			} else {
				listView.handler.sendMessage(listView.handler.obtainMessage(msg.what, msg.arg1 - p, 0));
			}
		}
	}
}
