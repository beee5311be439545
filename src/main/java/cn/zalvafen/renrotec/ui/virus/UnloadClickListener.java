/*
 * Handles the uninstall tap on a FakeItemAdapter row. It hides the activity's uninstall list and
 * looks up the entry at the row's position. With no path it swaps the fast-kill buttons, shows the
 * clear layout and asks the activity to uninstall the package; otherwise it deletes the file at
 * that path. Afterwards it refreshes pseudoAdapter and sets pseudoSizeText to the remaining count,
 * showing uninstallListView1 once the list is empty.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.text.TextUtils;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import renrotec.CacheFiles;

class UnloadClickListener implements View.OnClickListener {

	final FakeItemAdapter adapter;

	private final int position;
	
	private final InstallAPKEntry entry;
	
	UnloadClickListener(FakeItemAdapter adapter, int position, InstallAPKEntry entry) {
		this.adapter = adapter;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.pseudoCopy.size(); 
		adapter.activity.uninstallListView.setVisibility(View.GONE);
		// This local shadows the entry field: the path is checked on the entry now at that
		// position, while the package uninstalled below comes from the field captured at bind
		// time.
		InstallAPKEntry entry = adapter.entries.get(position);
		// 点击事件
		// 查看点击的是哪个item
		if (TextUtils.isEmpty(entry.path)) {
			adapter.activity.uninstallListView.setVisibility(View.GONE);
			adapter.activity.fastKillButton.setVisibility(View.GONE);
			adapter.activity.fakeFastKillButton.setVisibility(View.VISIBLE);	
			adapter.activity.clearLayout.setVisibility(View.VISIBLE);
			// 当实际路径为空时，调用原生卸载方法
			adapter.activity.uninstallApp(this.entry.packageName);
			adapter.activity.pseudoAdapter.notifyDataSetChanged();
			// updateResultView runs only if the list is already empty right after uninstallApp
			// returns.
			if(adapter.entries.size()==0)
			{
				adapter.activity.updateResultView();
			}
		} else {
			adapter.activity.uninstallListView.setVisibility(View.GONE);
			CacheFiles.deleteFileAtPath(entry.path);
		}
		// 对页面进行更新
		adapter.activity.pseudoAdapter.notifyDataSetChanged();
		// Example: with 2 entries left the text reads 2 followed by the virus string; with none it
		// reads 0 and the virus string.
		if (adapter.entries.size() <= 0) {
			// 如果病毒事件的集合的长度=0
			adapter.activity.pseudoSizeText.setText(
					new StringBuilder(String.valueOf(0)).append(
							adapter.activity.getString(R.string.virus))
							.toString());
			adapter.activity.uninstallListView1.setVisibility(View.VISIBLE);
		} else {
			// 文字更新
			adapter.activity.pseudoSizeText
					.setText(new StringBuilder(String.valueOf(adapter.entries.size()))
							.append(adapter.activity.getString(R.string.virus)).toString());
			adapter.activity.pseudoAdapter.notifyDataSetChanged();
		}
	}

}
