/*
 * Starts the restore for the current selection, or shows the market_null toast when selectedCount
 * is zero.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

//恢复操作的点击监听器
class RecoverClickListener implements View.OnClickListener {
    final HarassRecoverPart owner;

    RecoverClickListener(HarassRecoverPart harassRecoverPart) {
        this.owner=harassRecoverPart;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedCount == 0) {
            Toast.makeText(owner, owner.getString(R.string.market_null), Toast.LENGTH_SHORT).show();
        } else {
            // The task reaches the activity through this listener's owner; the single empty string
            // parameter is never read.
            new RecoverTask(RecoverClickListener.this).execute(new String[]{""});
        }
    }
}
