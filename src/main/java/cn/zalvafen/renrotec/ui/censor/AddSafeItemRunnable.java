/*
 * Adds one item to the activity's safe list, reloads the list view, then rewrites the safe-items
 * header as its label plus the new count in parentheses; for example, a fifth item gives "(5)".
 */
package cn.zalvafen.renrotec.ui.censor;

import cn.com.veltavia.renrotec.R;

import renrotec.AppInfo2;

class AddSafeItemRunnable implements Runnable {
    final PhoneCensorActivity activity;
    private final AppInfo2 item;

    AddSafeItemRunnable(PhoneCensorActivity activity, AppInfo2 appInfo) {
        this.activity = activity;
        this.item = appInfo;
    }

    @Override
    public void run() {
        this.activity.safeItems.add(this.item);
        this.activity.safetyList.reload();
        this.activity.safetyText.setText(this.activity.getString(R.string.safe_item) + "(" + this.activity.safeItems.size() + ")");
    }
}
