/*
 * Runs on the UI thread once cleaning ends and moves the main screen into its finished state. It
 * hides the five result lists and the cancel and kill buttons, and shows the finish button with a
 * completion message. It also stops the five section header buttons from taking clicks, empties
 * the four item lists, refreshes their adapters and stops the icon animation. Every view and list
 * is reached through the callback's activity field.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.util.Log;
import android.view.View;

class RubbishCleanDoneTask implements Runnable {
    final RubbishSizeCallback callback;

    RubbishCleanDoneTask(RubbishSizeCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.activity.apkList.setVisibility(View.GONE);
        this.callback.activity.bootList.setVisibility(View.GONE);
        this.callback.activity.memoryList.setVisibility(View.GONE);
        this.callback.activity.neiList.setVisibility(View.GONE);
        this.callback.activity.huanList.setVisibility(View.GONE);
        this.callback.activity.cancelButton.setVisibility(View.GONE);
        this.callback.activity.killButton.setVisibility(View.GONE);
        this.callback.activity.finishButton.setVisibility(View.VISIBLE);
        this.callback.activity.proText.setText("清理完成");
        this.callback.activity.titleButton.setClickable(false);
        this.callback.activity.bootButton.setClickable(false);
        this.callback.activity.huanButton.setClickable(false);
        this.callback.activity.neiButton.setClickable(false);
        this.callback.activity.apkButton.setClickable(false);
        // The lists are cleared before the notify calls below, so each adapter redraws from the
        // emptied data; bootList has no item list here and is only hidden.
        this.callback.activity.neiItems.clear();
        this.callback.activity.huanItems.clear();
        this.callback.activity.memoryItems.clear();
        this.callback.activity.apkItems.clear();
        Log.d("tester", "aa");
        this.callback.activity.memoryAdapter.notifyDataSetChanged();
        this.callback.activity.apkAdapter.notifyDataSetChanged();
        this.callback.activity.neiAdapter.notifyDataSetChanged();
        this.callback.activity.huanAdapter.notifyDataSetChanged();
        this.callback.activity.upIconAnimation.stop();
    }
}
