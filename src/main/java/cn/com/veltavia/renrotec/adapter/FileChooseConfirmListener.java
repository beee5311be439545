/*
 * Returns the chosen file to the caller. On the dialog's confirm button it puts the URI of the
 * file at the stored position into a result intent, sets RESULT_OK and finishes the adapter's
 * activity.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class FileChooseConfirmListener implements DialogInterface.OnClickListener {
    final AttachFileAdapter owner;
    private final int position;

    FileChooseConfirmListener(AttachFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // The casts below need the adapter's context to be an Activity, or they throw
        // ClassCastException.
        intent.setData(Uri.fromFile(owner.files.get(position)));
        ((Activity) owner.context).setResult(Activity.RESULT_OK, intent);
        ((Activity) owner.context).finish();
    }
}
