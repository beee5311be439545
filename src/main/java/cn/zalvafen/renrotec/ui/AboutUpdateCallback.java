/*
 * Handles the server reply to an update check started from AboutActivity. A reply that is empty,
 * "null", unparsable or without an address shows a "no new update" toast and clears the stored
 * updating flag. A valid entry saves position as the update-check setting. If no dialog is already
 * open, it then builds one with the size, version text and change log. The dialog's listeners all
 * reach the activity through this callback: download starts DownService, cancel and back clear the
 * stored flag, and dismissal resets the in-memory flag.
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

class AboutUpdateCallback implements ResultCallback {
    final AboutActivity owner;
    private final int position;

    AboutUpdateCallback(AboutActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // Dialog 1 is closed first, so it goes away on every path through this method, including
        // the early returns.
        owner.dismissDialog(1);
        // Both an empty string and the text "null" in any letter case count as no update
        // information.
        if (null == result || ("".equals(result.toString()) || "null".equalsIgnoreCase(result.toString()))) {
            Toast.makeText(owner, R.string.no_new_update, Toast.LENGTH_SHORT).show();
            owner.configuration.setUpdating(false);
            return;
        }
        try {
            PhoneEntry phone = ResponseParser.parseUpdateInfo(result);
            if (null != phone) {
                // An entry with a null or empty address is handled the same as no update.
                if (null == phone.address || "".equals(phone.address)) {
                    Toast.makeText(owner, R.string.no_new_update, Toast.LENGTH_SHORT).show();
                    owner.configuration.setUpdating(false);
                    return;
                }
                owner.configuration.setUpdateCheck(position);
                // owner.updating blocks a second dialog while one is showing, and
                // AboutDismissListener sets it back to false.
                if (!owner.updating) {
                    owner.updating = true;
                    owner.configuration.setUpdating(true);
                    DialogFactoryUp dialog = new DialogFactoryUp(owner);
                    dialog.setTitle(R.string.cmcc_warm_up);
                    // phone.date is parsed as a byte count, and Formatter turns it into a readable
                    // size that follows the size label.
                    String text = owner.getApplicationContext().getString(R.string.cmcc_down_size) + Formatter.formatFileSize(owner, Long.parseLong(phone.date));
                    dialog.setSizeTitle(text);
                    dialog.setButtonText(R.id.btn_left, R.string.cmcc_down_now);
                    dialog.setButtonText(R.id.btn_middle, R.string.cmcc_down_cancel);
                    dialog.setVersionTitle(phone.body);
                    ListView logList = dialog.getListView();
                    logList.setDivider(null);
                    List<String> arr = phone.recipients;
                    UpdateLogAdapter log = new UpdateLogAdapter(owner, arr);
                    logList.setAdapter(log);
                    dialog.setButtonOnClickListener(R.id.btn_left, new AboutDownloadListener(this, dialog, phone));
                    dialog.setButtonOnClickListener(R.id.btn_middle, new AboutCancelListener(this, position, dialog));
                    dialog.setOnDismissListener(new AboutDismissListener(this));
                    dialog.setOnKeyListener(new AboutKeyListener(this));
                    dialog.show();
                }
            } else {
                return;
            }
        } catch (JSONException e) {
            Toast.makeText(owner, R.string.no_new_update, Toast.LENGTH_SHORT).show();
            owner.configuration.setUpdating(false);
        }
    }
}
