package renrotec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraRecord;

class SendSmsListener implements View.OnClickListener {
  final OperationDialogListener outer;

  SendSmsListener(OperationDialogListener operationDialogListener, PandoraRecord record) {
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
    // record.phoneNumber is used as the number in an smsto: URI. ACTION_SENDTO opens a composer and
    // sends nothing by itself.
    Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + record.phoneNumber));
    outer.outer.context.startActivity(it);
  }
}
