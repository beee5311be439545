package renrotec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraRecord;

class DialNumberListener implements View.OnClickListener {
  final OperationDialogListener outer;

  DialNumberListener(OperationDialogListener operationDialogListener, PandoraRecord record) {
    this.outer = operationDialogListener;
    this.record = record;
  }

  private final PandoraRecord record;

  @Override
  public void onClick(View v) {
    if (outer.outer.dialogFactory != null
        && outer.outer.dialogFactory.isShowing()) {
      outer.outer.dialogFactory.dismiss();
    }
    // ACTION_DIAL only fills the dialer with the number; the user must still place the call.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + record.phoneNumber));
    outer.outer.context.startActivity(intent);
  }
}
