/*
 * Button listener that does nothing; AlertDialog still dismisses itself after the click.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) { }
}
