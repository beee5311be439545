/*
 * Applies the remark dialog's choices for the call at position. The checked radio button becomes a
 * remark code that is saved locally and sent to the server; the add-to-blacklist checkbox then
 * either blacklists the number or, if it is whitelisted, opens a confirmation dialog. The remark
 * dialog is closed in every case.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

//标记对话框中的确认按钮的点击监听器
class ReportOkClickListener implements View.OnClickListener {
    final ReportItemClickListener owner;
    private final int position;
    ReportOkClickListener(ReportItemClickListener reportItemClickListener, int position) {
        this.owner=reportItemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //读取相应的单选按钮设定的值，根据value值，判断采取何种策略
        int radioSelected = owner.owner.radioGroup.getCheckedRadioButtonId();
        // Stays -1 when no radio button is checked, so nothing is saved or reported; with rb3
        // checked, 10 is saved and reported.
        int value = -1;
        switch(radioSelected) {
        case R.id.rb1:
            value = 2;
            break;
        case R.id.rb2:
            value = 3;
            break;
        case R.id.rb3:
            value = 10;
            break;
        case R.id.rb4:
            value = 14;
            break;
        }
        //如果选择了标记类型，存储标记信息
        if (value > 0) {
            //存储号码的标记
            owner.owner.saveRemark(owner.owner.calls.get(position).getNumber(), value);
            //同时发送标记记录到服务器
            owner.owner.reportRemark(owner.owner.calls.get(position).getNumber(), value);
        }

        //读取加入黑名单复选框的选择情况，如果用户同意添加，则添加到黑名单
        if (owner.owner.addCheck.isChecked()) {
            //判断 白名单 数据库中是否囊括了这个号码，如果囊括，提示；
            //如果数据中没有，则添加到黑名单数据库
            if (owner.owner.whiteManager.getWhitelistEntry(owner.owner.calls.get(position).getNumber()) != null) {
                // This prompt is a separate dialog, so it stays open after the remark dialog below
                // is dismissed; btn_left moves the number from whitelist to blacklist and
                // btn_middle only closes the prompt.
                DialogFactory dialogFactory = new DialogFactory(owner.owner, owner.owner.getString(R.string.prompt), owner.owner.getString(R.string.already_exsit_in_white));
                dialogFactory.setButtonOnClickListener(R.id.btn_left, new ReportRemoveClickListener(this, position, dialogFactory));
                dialogFactory.setButtonOnClickListener(R.id.btn_middle, new DismissDialogListener(this, dialogFactory));
                dialogFactory.show();
            } else {
                //添加号码到黑名单
                owner.owner.addToBlackList(owner.owner.calls.get(position).getNumber());
            }
        }
        //最后关闭标记对话框
        if (owner.owner.dialog.isShowing()) {
            owner.owner.dialog.dismiss();
        }
        // Runs whether or not anything was saved.
        owner.owner.adapter.notifyDataSetChanged();
    }
}
