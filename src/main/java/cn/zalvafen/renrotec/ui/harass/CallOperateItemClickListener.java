/*
 * Handles the choice made in a call row's more menu, keyed by the item's position in
 * block_call_operate_array: dial, send a message, add to the black list, add to the white list, or
 * add as a new contact. Adding to one list when the number is already in the other opens a prompt,
 * whose confirm and close buttons go to ConfirmAddToBlackListener or ConfirmAddToWhiteListener and
 * to CallOperateWhiteExistCloseListener or BlackExistCloseListener. Otherwise the entry is written
 * straight to blackListManager or whiteListManager, and a toast reports the insert result.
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

class CallOperateItemClickListener implements AdapterView.OnItemClickListener {
    final ListItemActionListener parent;
    private final DialogFactory dialog;
    /**
     * The call row the menu was opened for. Every branch reads only its number.
     */
    private final CallHistory history;

    CallOperateItemClickListener(ListItemActionListener parent, DialogFactory dialog, CallHistory history) {
        this.parent = parent;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Closes the menu before acting, so a prompt opened below is the only dialog left showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Positions outside 0 to 4 match no case and do nothing beyond closing the menu.
        switch (position) {
            // ACTION_DIAL with a tel: URI fills in the number in the dialer, and the call is not
            // placed until the user confirms there.
            case 0: {
                Uri uri = Uri.parse("tel:" + history.number);
                Intent intent1 = new Intent("android.intent.action.DIAL", uri);
                parent.adapter.fragment.startActivity(intent1);
                break;
            }
            // Opens a messaging screen addressed to the number through an smsto: URI.
            case 1: {
                Uri uri = Uri.parse("smsto:" + history.number);
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                parent.adapter.fragment.startActivity(intent);
                break;
            }
            case 2: { // 添加至黑名单
                // A number already in whiteListManager's store gets a prompt, and confirming moves
                // it through ConfirmAddToBlackListener.
                PandoraSubRecord pandoratag = parent.adapter.fragment.whiteListManager.getWhitelistEntry(history.number);
                if (pandoratag != null) {
                    DialogFactory del_dialog = new DialogFactory(parent.adapter.fragment.getActivity(), parent.adapter.fragment.getString(R.string.prompt),
                            parent.adapter.fragment.getString(R.string.already_exsit_in_white));
                    // The left button confirms the move and the middle button only closes the
                    // prompt. The white-list branch below uses the same button layout.
                    del_dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmAddToBlackListener(this, history, del_dialog));
                    del_dialog.setButtonOnClickListener(R.id.btn_middle, new CallOperateWhiteExistCloseListener(this, del_dialog));

                    del_dialog.show();
                } else {
                    // Blocked type 3 is the same value ConfirmAddToBlackListener writes, so both
                    // paths create the same kind of entry.
                    TaggedRecord ritem = new TaggedRecord();
                    ritem.phoneNumber = history.number;
                    ritem.blockedType = 3;
                    ritem.contactName = parent.adapter.fragment.contactManager.getContactName(ritem.phoneNumber);
                    // A negative result shows neither toast.
                    long ret = parent.adapter.fragment.blackListManager.addBlacklistEntry(ritem);
                    // An insert result of 0 is reported as already present. A positive value is
                    // reported as added.
                    if (ret > 0) {
                        Toast.makeText(parent.adapter.fragment.context, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
                    }
                    if (ret == 0) {
                        Toast.makeText(parent.adapter.fragment.context, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 3: {//添加到白名单
                // Mirrors the blacklist case: a number found by blackListManager gets a prompt
                // before it is moved.
                TaggedRecord record3 = parent.adapter.fragment.blackListManager.getBlacklistEntry(history.number);
                if (record3 != null) {
                    DialogFactory del_dialog = new DialogFactory(parent.adapter.fragment.getActivity(), parent.adapter.fragment.getString(R.string.prompt),
                            parent.adapter.fragment.getString(R.string.already_exsit_in_black));
                    del_dialog.setButtonOnClickListener(R.id.btn_middle, new BlackExistCloseListener(this, del_dialog));
                    del_dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmAddToWhiteListener(this, history, del_dialog));

                    del_dialog.show();
                } else {
                    // The whitelist entry holds only the number and the contact name, which may be
                    // whatever getContactName returns for an unknown number.
                    PandoraSubRecord record = new PandoraSubRecord();
                    record.phoneNumber = history.number;
                    record.contactName = parent.adapter.fragment.contactManager.getContactName(record.phoneNumber);
                    // The result is read as in the black-list branch: a positive value means
                    // added, 0 means already present, and a negative value shows no toast.
                    long ret = parent.adapter.fragment.whiteListManager.addWhitelistEntry(record);
                    if (ret > 0) {
                        Toast.makeText(parent.adapter.fragment.context, R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
                    }
                    if (ret == 0) {
                        Toast.makeText(parent.adapter.fragment.context, R.string.already_exists_in_whitelist, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 4: {//添加至新联系人
                // Only numbers not already in the contacts open the system insert-contact screen,
                // prefilled with the number through the Insert.PHONE extra. A known number just
                // gets a toast.
                boolean isExsit = parent.adapter.fragment.contactManager.hasContact(history.number);
                if (isExsit) {
                    Toast.makeText(parent.adapter.fragment.context, R.string.already_exist_contacts, Toast.LENGTH_SHORT).show();
                } else {
                    // Called before startActivity, so the call tab is already recorded when the
                    // contacts screen opens.
                    HarassActivity.setCurrentTab(R.id.call);
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, history.number);
                    parent.adapter.fragment.startActivity(intent);
                }
                break;
            }
        }

    }
}
