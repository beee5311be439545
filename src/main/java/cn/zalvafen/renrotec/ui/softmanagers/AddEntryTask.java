/*
 * Adds one loaded app entry to the shared list on the UI thread and then refreshes the adapter. An
 * entry whose package name equals the host app's own package is not added, but the adapter is
 * still notified; a null entry does nothing.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

class AddEntryTask implements Runnable {

    final SoftUninstallFragment2 fragment;
    private final SoftEntry entry;
    
    AddEntryTask(SoftUninstallFragment2 fragment, SoftEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (entry != null) {
            if (!fragment.listView.getContext().getPackageName().equals(entry.packageName)) {
                SoftUninstallFragment2.softEntries.add(entry);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
    
}
