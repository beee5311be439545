package renrotec;

import android.content.Intent;
import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.ui.harass.HarassEnterBlackActivity;
import cn.zalvafen.renrotec.ui.harass.HarassEnterWhiteActivity;

class EditRecordListener implements View.OnClickListener {
  final OperationDialogListener outer;

  EditRecordListener(OperationDialogListener operationDialogListener, PandoraRecord record) {
    this.outer = operationDialogListener;
    this.record = record;
  }

  private final PandoraRecord record;

  @Override
  public void onClick(View v) {
    // Closes the operation dialog before starting the edit screen.
    if (outer.outer.dialogFactory != null
        && outer.outer.dialogFactory.isShowing()) {
      outer.outer.dialogFactory.dismiss();
    }
    Intent intent = null;
    // PandoraSubRecord opens the white-list entry screen; any other record opens the black-list
    // screen.
    if (record instanceof PandoraSubRecord) {
      intent = new Intent(outer.outer.context,
          HarassEnterWhiteActivity.class);
    } else {
      intent = new Intent(outer.outer.context,
          HarassEnterBlackActivity.class);
    }
    // Passed under the "data" extra, so the record type must be Parcelable or Serializable.
    intent.putExtra("data", record);
    outer.outer.context.startActivity(intent);
  }
}
