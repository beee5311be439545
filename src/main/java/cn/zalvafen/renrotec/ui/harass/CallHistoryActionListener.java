/*
 * Carries out the action picked from the options dialog opened for one blocked call record. The
 * dialog is dismissed first, and the clicked position then selects the action. The actions are:
 * dial, write a message, delete the record, add its number to the black list or the white list, or
 * open a contact form to save it. Each action reads the number or id from the CallHistory captured
 * when the dialog was built, and works through managers held by the owner's activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

 class CallHistoryActionListener implements AdapterView.OnItemClickListener {
    final CallHistoryItemClickListener owner;
    private final CallHistory history;
    private final DialogFactory dialog;

    CallHistoryActionListener(CallHistoryItemClickListener callHistoryItemClickListener,
                              DialogFactory dialog, CallHistory history) {
        this.owner = callHistoryItemClickListener;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 关闭dialog
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        Intent intent;

        // Positions follow the order of the option array the dialog was built from, and any other
        // position does nothing.
        switch (position) {
            case 0://拨打电话
                // ACTION_DIAL only fills in the dialer, so the user still has to press call.
                Uri uri = Uri.parse("tel:" + this.history.number);
                intent = new Intent(Intent.ACTION_DIAL, uri);
                this.owner.activity.startActivity(intent);
                break;
            case 1://发送短信
                Uri uridara2 = Uri.parse("smsto:" + this.history.number);
                intent = new Intent(Intent.ACTION_SENDTO, uridara2);
                this.owner.activity.startActivity(intent);
                break;
            case 2://删除
                // Deletes the record from storage by id, then reloads the list so the removed
                // record disappears.
                this.owner.activity.callDao.deleteById(this.history.id);
                this.owner.activity.refreshList();
                break;
            case 3://添加到黑名单
                TaggedRecord blackRecord = new TaggedRecord();
                blackRecord.phoneNumber = this.history.number;
                // Blocked type 3 matches the records that the call and message black list tasks
                // create.
                blackRecord.blockedType = 3;
                blackRecord.attribution = this.owner.activity.nameResolver.getAreaName(this.history.number);
                // A positive result reports success, and zero means the number was already listed.
                // A negative result shows no toast.
                long addBlack = this.owner.activity.blackListManager.addBlacklistEntry(blackRecord);
                if (addBlack > 0) {
                    Toast.makeText(this.owner.activity.getApplicationContext(), R.string.add_2_black_success,
                            Toast.LENGTH_SHORT).show();
                }
                if (addBlack == 0) {
                    Toast.makeText(this.owner.activity.getApplicationContext(), R.string.already_exists_in_blacklist,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 4://添加到白名单
                // Unlike the black list record, the white list entry carries no blocked type.
                PandoraSubRecord whiteRecord = new PandoraSubRecord();
                whiteRecord.phoneNumber = this.history.number;
                whiteRecord.attribution = this.owner.activity.nameResolver.getAreaName(this.history.number);
                // Same result rule as the black list: a positive result means added, and zero
                // means already there.
                long addWhite = this.owner.activity.whiteListManager.addWhitelistEntry(whiteRecord);
                if (addWhite > 0) {
                    Toast.makeText(this.owner.activity.getApplicationContext(), R.string.add_2_white_success,
                            Toast.LENGTH_SHORT).show();
                }
                if (addWhite == 0) {
                    Toast.makeText(this.owner.activity.getApplicationContext(), R.string.already_exists_in_whitelist,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 5://保存联系人
                intent = new Intent(Intent.ACTION_INSERT,
                        ContactsContract.Contacts.CONTENT_URI);
                // Passes the number as the phone extra so the new contact form opens with it
                // filled in.
                intent.putExtra(
                        ContactsContract.Intents.Insert.PHONE,
                        this.history.number);
                this.owner.activity.startActivity(intent);
                break;
        }
    }
}
