/*
 * Handles the server reply to an update check started through CheckUpdateListener on the settings
 * screen. A reply that is empty, "null", unparsable or without an address shows a "no new update"
 * toast and clears preConfig's updating flag. A valid entry saves position as the update-check
 * setting. If no dialog is showing, it sets both flags and opens a dialog with the size, version
 * text and change log. The dialog's listeners reach the settings screen through this handler:
 * download starts DownService, and cancel and back clear the stored flag.
 */
package cn.zalvafen.renrotec.ui;

import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactoryUp;

import java.util.List;

import renrotec.PhoneEntry;
import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class UpdateResponseHandler implements ResultCallback {
    final CheckUpdateListener owner;
    private final int position;

    UpdateResponseHandler(CheckUpdateListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // Dialog 1 is closed first, so it goes away on every path, including the early returns.
        owner.setting.dismissDialog(1);
        // Both an empty string and the text "null" in any letter case count as no reply.
        if (null == result || ("".equals(result.toString()) || "null".equalsIgnoreCase(result.toString()))) {
            Toast.makeText(owner.setting, R.string.no_new_update, Toast.LENGTH_SHORT).show();
            owner.setting.preConfig.setUpdating(false);
            return;
        }
        try {
            PhoneEntry phone = ResponseParser.parseUpdateInfo(result);
            if (null != phone) {
                // An entry with a null or empty address is handled the same as no update.
                if (null == phone.address || "".equals(phone.address)) {
                    Toast.makeText(owner.setting, R.string.no_new_update, Toast.LENGTH_SHORT).show();
                    owner.setting.preConfig.setUpdating(false);
                    return;
                }
                // This is saved before the dialog check, so it is stored even when a dialog is
                // already showing.
                owner.setting.preConfig.setUpdateCheck(position);
                // updateDialogShown stops a second dialog from opening; UpdateDialogDismissListener
                // resets it.
                if (!owner.setting.updateDialogShown) {
                    owner.setting.updateDialogShown = true;
                    owner.setting.preConfig.setUpdating(true);
                    DialogFactoryUp dialog = new DialogFactoryUp(owner.setting);
                    dialog.setTitle(R.string.cmcc_warm_up);
                    // phone.date is parsed as a byte count, and Formatter turns it into a readable
                    // size that follows the size label.
                    String text = owner.setting.getApplicationContext().getString(R.string.cmcc_down_size) + Formatter.formatFileSize(owner.setting, Long.parseLong(phone.date));
                    dialog.setSizeTitle(text);
                    dialog.setButtonText(R.id.btn_left, R.string.cmcc_down_now);
                    dialog.setButtonText(R.id.btn_middle, R.string.cmcc_down_cancel);
                    dialog.setVersionTitle(phone.body);
                    ListView logList = dialog.getListView();
                    logList.setDivider(null);
                    // phone.recipients supplies the change-log lines, which the adapter shows one
                    // per row.
                    List<String> arr = phone.recipients;
                    UpdateLogAdapter log = new UpdateLogAdapter(owner.setting, arr);
                    logList.setAdapter(log);
                    dialog.setButtonOnClickListener(R.id.btn_left, new DownloadConfirmListener(this, dialog, phone));
                    dialog.setButtonOnClickListener(R.id.btn_middle, new UpdateCancelListener(this, position, dialog));
                    dialog.setOnDismissListener(new UpdateDialogDismissListener(this));
                    dialog.setOnKeyListener(new UpdateDialogKeyListener(this));
                    dialog.show();
                }
            } else {
                return;
            }
        } catch (JSONException e) {
            Toast.makeText(owner.setting, R.string.no_new_update, Toast.LENGTH_SHORT).show();
            owner.setting.preConfig.setUpdating(false);
        }
    }
}
