package renrotec;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Opens the per-record operation dialog with edit, delete, SMS and call actions.
 */
class OperationDialogListener implements View.OnClickListener {
  final BlackWhiteListAdapter outer;

  OperationDialogListener(BlackWhiteListAdapter adapter, String title, PandoraRecord record,
      int position) {
    this.outer = adapter;
    this.title = title;
    this.record = record;
    this.position = position;
  }

  private final String title;

  private final PandoraRecord record;

  private final int position;

  @Override
  public void onClick(View arg0) {
    // Both adapter dialogs are closed first, so only one is on screen. After that, dialogFactory
    // is replaced with a new instance.
    if (outer.dialogFactory != null
        && outer.dialogFactory.isShowing()) {
      outer.dialogFactory.dismiss();
    }
    if (outer.confirmDialogFactory != null
        && outer.confirmDialogFactory.isShowing()) {
      outer.confirmDialogFactory.dismiss();
    }
    outer.dialogFactory = new DialogFactory(outer.context, title);
    // Hides the default buttons; the inflated layout provides every action.
    outer.dialogFactory.setAllButtonGone();
    View contentView = outer.inflater.inflate(
        R.layout.te_layout_operate_black_white_list, null);
    // 点击修改按钮
    contentView.findViewById(R.id.update).setOnClickListener(
        new EditRecordListener(this, record));
    // 点击删除按钮，弹出删除对话框
    contentView.findViewById(R.id.delete).setOnClickListener(
        new DeleteRecordListener(this, record, position));
    // 点击发送短信按钮，弹出短信发送界面
    contentView.findViewById(R.id.send_message).setOnClickListener(
        new SendSmsListener(this, record));
    // 点击拨打电话按钮，弹出拨打电话界面
    contentView.findViewById(R.id.call).setOnClickListener(
        new DialNumberListener(this, record));
    // The child listeners close dialogFactory through this listener's adapter, so it must be
    // assigned before show.
    outer.dialogFactory.addView(contentView);
    outer.dialogFactory.show();
  }
}
