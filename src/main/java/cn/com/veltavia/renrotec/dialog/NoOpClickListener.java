/*
 * Dialog button listener that does nothing, for buttons where the dialog's own dismissal is
 * enough.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // empty block!
    }
}
