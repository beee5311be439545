package cn.zalvafen.renrotec.ui.virus;

import android.text.TextUtils;
import android.view.View;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import renrotec.CacheFiles;

class ItemUninstallClickListener implements View.OnClickListener {

	final InstallApkAdapter adapter;
	private final InstallAPKEntry entry;

	ItemUninstallClickListener(InstallApkAdapter adapter, InstallAPKEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(entry.path)) { // app is installed
			adapter.activity.uninstallApp(entry.packageName);
			if (adapter.items.size() == 0) { // no entries left in the list
				adapter.activity.updateResultView();
			}
		} else {
			CacheFiles.deleteFileAtPath(entry.path); // delete the apk file
			adapter.items.remove(entry);
			adapter.notifyDataSetChanged();
			if (adapter.items.size() == 0) { // no entries left in the list
				adapter.activity.updateResultView();
			}
		}
	}
}
