/*
 * Button handler for the failed-submission notice; it closes the fragment's current dialog and
 * leaves the form unchanged.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class FailureDismissListener implements View.OnClickListener {
    FailureDismissListener(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onClick(View v) {
        owner.dialog.dismiss();
    }
}
