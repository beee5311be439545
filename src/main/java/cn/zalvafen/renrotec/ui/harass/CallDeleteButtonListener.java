/*
 * Starts deleting the selected calls of HarassCallDeletePart. When nothing is selected it only
 * shows a short toast.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class CallDeleteButtonListener implements View.OnClickListener {
    final HarassCallDeletePart part;

    CallDeleteButtonListener(HarassCallDeletePart harassCallDeletePart) {
        this.part = harassCallDeletePart;
    }

    public void onClick(View arg0) {
        // selectedCount is kept up to date by the row and select-all listeners and is not
        // recounted here.
        if (this.part.selectedCount == 0) {
            Toast.makeText(this.part, this.part.getString(R.string.market_null),
                    Toast.LENGTH_SHORT).show();
        } else {
            new DeleteSelectedCallsTask(this).execute("");
        }
    }
}
