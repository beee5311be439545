/*
 * Handles the delete and select-all buttons of the call log tab. It works on the adapter's set of
 * checked row positions, the tab's shared checked flag and the button text.
 */
package cn.com.veltavia.renrotec.view;

import android.util.Log;
import android.view.View;

import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

final class CallogClickListener implements View.OnClickListener {
	CallogClickListener(CallogTabView callogTabView) {
		tabView = callogTabView;
	}

	@Override
	public final void onClick(View v) {
		HashSet<Integer> set = tabView.callLogAdapter.getCheckedPositions();
		// Positions are resolved to entries before anything is removed, so every index still
		// refers to the list as displayed.
		if (v == tabView.deleteButton) {
			ArrayList deleteList = new ArrayList();
			Iterator iterator = set.iterator();
			// 遍历position，将选中的选项加入到删除列表中
			do {
				if (!iterator.hasNext())
					break;
				int position = ((Integer) iterator.next()).intValue();
				Log.i("CallogTabView", (new StringBuilder("遍历checkSet position=")).append(position).toString());
				deleteList.add(tabView.callHistory.get(position));
			} while (true);
			// 批量删除
			SecretDao.deleteCallHistory(deleteList);
			// Removing by entry rather than by position keeps the result independent of the set's
			// iteration order.
			tabView.callHistory.removeAll(deleteList);
			set.clear();
			tabView.checked = false;
			tabView.selectAllButton.setText("全选");
		} else {
			// Clicks from any other view return early without refreshing the list.
			if (v != tabView.selectAllButton)
				return;
			set.clear();
			if (tabView.checked) {
				tabView.checked = false;
				tabView.selectAllButton.setText("全选");
			} else {
				tabView.checked = true;
				tabView.selectAllButton.setText("全不选");
			}
		}
		tabView.callLogAdapter.notifyDataSetChanged();
	}

	final CallogTabView tabView;
}
