/*
 * Handles the three buttons in a call row's action panel, using the position stored in the
 * button's tag to pick the entry from the fragment's callHistories. Delete removes the record from
 * storage and from both fragment lists. Mark builds the remark dialog, stores its views on the
 * fragment for ReportConfirmListener, ReportCancelListener and ReportRadioCheckedListener to read
 * back, and preselects any saved remark. More opens a menu handled by
 * CallOperateItemClickListener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.support.DialogFactory;

class ListItemActionListener implements View.OnClickListener {
    final CallBlockListAdapter adapter;

    ListItemActionListener(CallBlockListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is the Integer tag that CallBlockListAdapter.getView wrote on the button.
        final int position = ((Integer) view.getTag()).intValue();
        final CallHistory history = adapter.fragment.callHistories.get(position);

        switch (view.getId()) {
            case R.id.hide_delete://删除通话记录
                // Deletes by the stored record id, then removes the same index from callHistories
                // and callItems so the two lists stay aligned. Deleting position 2 of 5 moves the
                // rows at 3 and 4 down to 2 and 3.
                adapter.fragment.callHistoryManager.deleteById(history.id);
                adapter.fragment.callHistories.remove(position);
                adapter.fragment.callItems.remove(position);
                // The list is not refreshed here. The fragment's uiHandler is sent message 0
                // instead.
                adapter.fragment.uiHandler.sendEmptyMessage(0);
                break;
            case R.id.hide_recovery://弹出标记号码dialog
                // The dialog and its views go into fragment fields rather than locals because the
                // confirm, cancel and radio listeners read them back from the fragment. Opening
                // another remark dialog replaces them.
                adapter.fragment.remarkDialogView = adapter.fragment.layoutInflater.inflate(R.layout.te_harass_report_call_dialog, null);
                adapter.fragment.dialogFactory = new DialogFactory(adapter.fragment.getActivity());
                adapter.fragment.dialogFactory.setTitle(adapter.fragment.getResources().getString(R.string.reprot_call_title));
                adapter.fragment.dialogFactory.addView(adapter.fragment.remarkDialogView);
                adapter.fragment.dialogFactory.setAllButtonGone();
                adapter.fragment.radioGroup = (RadioGroup) adapter.fragment.remarkDialogView.findViewById(R.id.rg);
                adapter.fragment.remarkTitle = (TextView) adapter.fragment.remarkDialogView.findViewById(R.id.tv);
                // The number is wrapped in an orange font tag and rendered through Html.fromHtml,
                // so the title reads the remark string, then the number in orange, then the to
                // string.
                adapter.fragment.remarkTitle.setText(Html.fromHtml(adapter.fragment.getString(R.string.remark) + "<font color='#F27935'>"
                        + adapter.fragment.callHistories.get(position).number + "</font>" + adapter.fragment.getString(R.string.to)));
                adapter.fragment.radioOne = (RadioButton) adapter.fragment.remarkDialogView.findViewById(R.id.rb1);
                adapter.fragment.radioTwo = (RadioButton) adapter.fragment.remarkDialogView.findViewById(R.id.rb2);
                adapter.fragment.radioThree = (RadioButton) adapter.fragment.remarkDialogView.findViewById(R.id.rb3);
                adapter.fragment.radioFour = (RadioButton) adapter.fragment.remarkDialogView.findViewById(R.id.rb4);
                adapter.fragment.addToBlackCheck = (CheckBox) adapter.fragment.remarkDialogView.findViewById(R.id.cb_add_2_black_list);
                //以上初始化视图

                //初始化监听
                adapter.fragment.remarkDialogView.findViewById(R.id.btn_ok).setOnClickListener(new ReportConfirmListener(this, history));
                adapter.fragment.remarkDialogView.findViewById(R.id.btn_cancel).setOnClickListener(new ReportCancelListener(this));
                //获取已经设置了标记的类型，并且对应的勾选
                PandoraCounter savedRemark = adapter.fragment.remarkManager.findByNumber(adapter.fragment.callHistories.get(position).number);
                if (savedRemark != null) {
                    switch (savedRemark.remarkType) {
                        case 2:
                            adapter.fragment.radioOne.setChecked(true);
                            break;
                        case 3:
                            adapter.fragment.radioTwo.setChecked(true);
                            break;
                        case 10:
                            adapter.fragment.radioThree.setChecked(true);
                            break;
                        case 14:
                            adapter.fragment.radioFour.setChecked(true);
                            break;
                    }
                }
                // The listener is attached after the preselection, so restoring a saved remark
                // does not change the add-to-black-list checkbox.
                adapter.fragment.radioGroup.setOnCheckedChangeListener(new ReportRadioCheckedListener(this));

                adapter.fragment.dialogFactory.show();
                adapter.fragment.listAdapter.notifyDataSetChanged();
                break;
            case R.id.hide_more://弹出操作dialog
                //首先填充dialog
                final String number = history.number;
                // The menu dialog is titled with the number. Its item clicks go to
                // CallOperateItemClickListener, which also receives the dialog so it can close it.
                final DialogFactory dialog = new DialogFactory(adapter.fragment.context, number);
                dialog.setItems(R.array.block_call_operate_array, new CallOperateItemClickListener(this, dialog, history));
                dialog.show();
                break;
        }
    }
}
