/*
 * Starts deleting the selected messages, or shows a toast instead when selectedCount is zero.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class DeletePartDeleteClickListener implements View.OnClickListener {

  final HarassDeletePart activity;

  DeletePartDeleteClickListener(HarassDeletePart activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // ItemCheckListener and SelectAllListener maintain selectedCount, and this check relies on it
    // matching the number of checked items.
    if (this.activity.selectedCount == 0) {
      Toast.makeText(this.activity, this.activity.getString(R.string.market_null), Toast.LENGTH_SHORT).show();
    } else {
      new DeleteSmsTask(this).execute("");
    }
  }
}
