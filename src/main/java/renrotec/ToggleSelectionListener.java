package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraInfo;

class ToggleSelectionListener implements android.view.View.OnClickListener {
  final CallRecordAdapter2 outer;

  ToggleSelectionListener(CallRecordAdapter2 callRecordAdapter, PandoraInfo pandoraRecord) {
    this.outer = callRecordAdapter;
    this.pandoraRecord = pandoraRecord;
  }

  private final PandoraInfo pandoraRecord;

  @Override
  public void onClick(View v) {
    // 取反
    pandoraRecord.setChecked(!pandoraRecord.isChecked());
    // Refreshes rows so the checkbox and summary reflect the new flag.
    outer.notifyDataSetChanged();
    // selectedRecords follows the flag: tapping twice adds and then removes the record, which
    // keeps one entry per selection.
    if (pandoraRecord.isChecked()) {
      outer.selectedRecords.add(pandoraRecord);
    } else {
      outer.selectedRecords.remove(pandoraRecord);
    }
  }
}
