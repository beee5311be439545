/*
 * Button handler for the successful-submission notice; clicking closes the dialog, and the
 * fragment stays on screen.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class SuccessDismissListener implements View.OnClickListener {
    SuccessDismissListener(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onClick(View v) {
        owner.dialog.dismiss();
    }
}
