/*
 * Confirm button of the remark dialog built by ListItemActionListener. It reads the checked radio
 * button, then saves and uploads the remark through the fragment. If the add-to-black-list box is
 * checked, it adds the number to the black list, reports that it is already there, or opens a
 * prompt when the number is in the white list. Finally it closes the remark dialog and refreshes
 * the list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

class ReportConfirmListener implements View.OnClickListener {
    final ListItemActionListener parent;
    private final CallHistory history;

    ReportConfirmListener(ListItemActionListener parent, CallHistory history) {
        this.parent = parent;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        // rb1 to rb4 map to remark types 2, 3, 10 and 14. With no button checked the id matches no
        // case, so selectedType stays -1 and nothing is saved or uploaded.
        int selectedType = -1;
        switch (parent.adapter.fragment.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb1:
                selectedType = 2;
                break;
            case R.id.rb2:
                selectedType = 3;
                break;
            case R.id.rb3:
                selectedType = 10;
                break;
            case R.id.rb4:
                selectedType = 14;
                break;
        }
        if (selectedType > 0) {
            //增加对号码的标记
            parent.adapter.fragment.saveNumberRemark(history.number, selectedType);
            //保存了对号码的标记后，上传号码到云平台
            parent.adapter.fragment.reportNumber(history.number, selectedType);
        }
        //勾选了加入黑名单时
        if (parent.adapter.fragment.addToBlackCheck.isChecked()) {
            // A match from whiteListManager opens the already-in-white-list prompt. Otherwise, a
            // match from blackListManager only shows a toast. A number found in neither is added.
            PandoraSubRecord pandoratag = parent.adapter.fragment.whiteListManager.getWhitelistEntry(history.number);
            TaggedRecord blacktag = parent.adapter.fragment.blackListManager.getBlacklistEntry(history.number);
            if (pandoratag == null) {
                if (blacktag != null) {
                    Toast.makeText(parent.adapter.fragment.getActivity(), R.string.already_exsit_in_black_call_fragment, Toast.LENGTH_SHORT).show();
                } else {
                    parent.adapter.fragment.addToBlacklist(history.number);
                }
            } else {
                DialogFactory del_dialog = new DialogFactory(parent.adapter.fragment.getActivity(), parent.adapter.fragment.getString(R.string.prompt),
                        parent.adapter.fragment.getString(R.string.already_exsit_in_white));
                // The prompt's left button moves the number through ConfirmBlackListListener and
                // the middle button only closes it, the same layout as the prompt in the more
                // menu.
                del_dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmBlackListListener(this, history, del_dialog));
                del_dialog.setButtonOnClickListener(R.id.btn_middle, new ReportWhiteExistCloseListener(this, del_dialog));

                del_dialog.show();
            }
        }

        // The remark dialog closes whatever the checkbox branch did, so a white-list prompt opened
        // above is left as the only dialog.
        if (parent.adapter.fragment.dialogFactory.isShowing()) {
            parent.adapter.fragment.dialogFactory.dismiss();
        }
        if (parent.adapter.fragment.listAdapter != null) {
            parent.adapter.fragment.listAdapter.notifyDataSetChanged();
        }
    }
}
