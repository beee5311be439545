/*
 * Keeps the shared app list in step with the custom package-update broadcast. It reads the
 * packageName extra, strips any "package:" text, removes the matching entry if one exists, and
 * then hands the list back to the adapter and refreshes it.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

import java.util.Iterator;

class PackageChangeReceiver extends BroadcastReceiver {

    final SoftUninstallFragment2 fragment;
    
    PackageChangeReceiver(SoftUninstallFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String packageName = intent.getStringExtra("packageName");
        // replaceAll takes a regex, but this pattern has no special characters, so every literal
        // occurrence is removed.
        packageName = packageName.replaceAll("package:", "");
        if ("cn.zalvafen.renrotec.PACKAGE_UPDATE".equals(action)) {
            SoftEntry targetEntry = null;
            Iterator<SoftEntry> iterator = SoftUninstallFragment2.softEntries.iterator();
            // When several entries share the name, only the last one found is removed.
            while (iterator.hasNext()) {
                SoftEntry entry = iterator.next();
                if (entry.packageName.equals(packageName)) {
                    targetEntry = entry;
                }
            }
            if (targetEntry != null) {
                SoftUninstallFragment2.softEntries.remove(targetEntry);
            }
            fragment.adapter.setEntries(SoftUninstallFragment2.softEntries);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
