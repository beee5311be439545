/*
 * Handles the app's own package-update broadcast by removing the named installed app from
 * whichever result list holds it, then refreshing that list's adapter and count text. The pseudo
 * list is searched first, and the virus list only if nothing matched there. Entries with a
 * non-null path are skipped. When a list becomes empty the activity switches to its result view.
 * The uninstallRequested flag selects between two branches that update the lists the same way, and
 * only the user-initiated branch clears the flag afterwards.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

/**
 * according to package uninstalled broadcast, update the information about the virus and uninstalled adapter
 */
class PackageUpdateReceiver extends BroadcastReceiver {

	final ScanFinishedActivity activity;

	PackageUpdateReceiver(ScanFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The extra is read before the action is checked, so it must be present on every broadcast
		// this receiver gets. Any "package:" prefix is stripped, so "package:com.example.app"
		// becomes "com.example.app".
		String packageName = intent.getStringExtra("packageName").replaceAll("package:", "");
		if ("cn.zalvafen.renrotec.PACKAGE_UPDATE".equals(action)) {
			if (!activity.uninstallRequested) { // received system broadcast about package uninstalled
				InstallAPKEntry entry = null;
				int viewID = 0; // pseudoView ID
				// If several entries share the package name, the last one with a null path wins,
				// because the loop keeps going after a match.
				for (InstallAPKEntry candidate : activity.pseudoEntries) {
					if (candidate.packageName.equals(packageName)) {
						if (candidate.path == null) {
							viewID = 1;
							entry = candidate;
						}
					}
				}
				if (entry == null) {
					for (InstallAPKEntry candidate : activity.virusEntries) {
						if (candidate.packageName.equals(packageName)) {
							if (candidate.path == null) {
								viewID = 2;
								entry = candidate;
							}
						}
					}
				}
				if (entry != null) {
					// viewID records which list matched: 1 for the pseudo list, 2 for the virus
					// list.
					switch (viewID) {
					case 1: { // modify the uninstalled view of false engine
						activity.pseudoEntries.remove(entry);
						if (activity.pseudoEntries.size() > 0) {
							activity.pseudoAdapter.setEntries(activity.pseudoEntries);
							activity.pseudoAdapter.notifyDataSetChanged();
							activity.pseudoSizeText.setText(activity.pseudoEntries.size()
									+ activity.getString(R.string.entries));
						} else {
							// With no pseudo entries left, the count text reads 0 followed by the
							// entries string before the activity switches to its result view.
							activity.pseudoSizeText.setText(activity.pseudoEntries.size()
									+ activity.getString(R.string.entries));
							activity.updateResultView();
						}
					}
						break;
					case 2: { // modify the uninstalled view of virus
						activity.virusEntries.remove(entry);
						if (activity.virusEntries.size() > 0) {
							activity.uninstallListView.setVisibility(View.VISIBLE);
							activity.virusAdapter.setItems(activity.virusEntries);
							activity.virusAdapter.notifyDataSetChanged();
							activity.virusCountText.setText(activity.virusEntries.size()
									+ activity.getString(R.string.entries));
						} else {
							activity.updateResultView();
							activity.virusCountText.setText(activity.virusEntries.size()
									+ activity.getString(R.string.entries));
						}
					}
					default:
						break;
					}
				}
			} else { // uninstall by user operation
				InstallAPKEntry entry = null;
				int viewID = 0;
				for (InstallAPKEntry candidate : activity.pseudoEntries) {
					if (candidate.packageName.equals(packageName)) {
						if (candidate.path == null) {
							viewID = 1;
							entry = candidate;
						}
					}
				}
				if (entry == null) {
					for (InstallAPKEntry candidate : activity.virusEntries) {
						if (candidate.packageName.equals(packageName)) {
							if (candidate.path == null) {
								viewID = 2;
								entry = candidate;
							}
						}
					}
				}
				if (entry != null) {
					switch (viewID) {
					case 1: { // modify the uninstalled view of false engine
						activity.pseudoEntries.remove(entry);
						if (activity.pseudoEntries.size() > 0) {
							activity.pseudoAdapter.setEntries(activity.pseudoEntries);
							activity.pseudoAdapter.notifyDataSetChanged();
							activity.pseudoSizeText.setText(activity.pseudoEntries.size()
									+ activity.getString(R.string.entries));
						} else {
							activity.pseudoSizeText.setText(activity.pseudoEntries.size()
									+ activity.getString(R.string.entries));
							activity.updateResultView();
						}
					}
						break;
					case 2: { // modify the uninstalled view of virus
						activity.virusEntries.remove(entry);
						if (activity.virusEntries.size() > 0) {
							activity.uninstallListView.setVisibility(View.VISIBLE);
							activity.virusAdapter.setItems(activity.virusEntries);
							activity.virusAdapter.notifyDataSetChanged();
							activity.virusCountText.setText(activity.virusEntries.size()
									+ activity.getString(R.string.entries));
						} else {
							activity.virusCountText.setText(activity.virusEntries.size()
									+ activity.getString(R.string.entries));
							activity.updateResultView();
						}
					}
						break;
					}
				}
				// Reset only on this branch, so the next broadcast is handled as a system
				// uninstall unless the activity sets the flag again.
				activity.uninstallRequested = false;
			}
		}
	}

}
