/*
 * Closes the fragment's current dialog when clicked; the address form uses it as the button
 * handler for its invalid-input notice.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class AddressDismissListener implements View.OnClickListener {
    AddressDismissListener(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onClick(View v) {
        owner.dialog.dismiss();
    }
}
