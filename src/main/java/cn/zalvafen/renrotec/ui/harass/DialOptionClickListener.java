/*
 * Handles the choice made in the block mode dialog of HarassSettingsActivity. The dialog is
 * dismissed, and the chosen position is saved as the back tone setting. A call intent then dials a
 * service string, whose format depends on operatorType. Afterwards the activity refreshes its mode
 * labels, whatever position was chosen.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择拦截方式dialog 中各个选项的响应事件
 *
 */
class DialOptionClickListener implements AdapterView.OnItemClickListener {
    final HarassSettingsActivity activity;

    DialOptionClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dialogFactory.dismiss();
        // Positions 0 to 3 map one to one onto the stored back tone. The tone is saved before
        // the call is placed.
        switch (position) {
            case 0:
                activity.interceptSettings.setBlockBackTone(0);//当前选择的哪一个
                // ACTION_CALL dials at once without showing the dialer, so the app needs the call
                // phone permission.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // operatorType 2 uses one dial string format, and every other value uses the
                // other.
                if (activity.operatorType == 2) {
                    intent.setData(Uri.parse("tel:*900"));
                } else {
                    // Hash signs are written as %23 because a raw # would be read as the start of
                    // the URI fragment.
                    intent.setData(Uri.parse("tel:%23%2367%23"));//%23 是#
                }
                activity.startActivity(intent);
                break;
            case 1:
                activity.interceptSettings.setBlockBackTone(1);

                Intent intent2 = new Intent(Intent.ACTION_CALL);
                if (activity.operatorType == 2) {
                    intent2.setData(Uri.parse("tel:*9013800000000"));
                } else {
                    intent2.setData(Uri.parse("tel:**67*13800000000%23"));
                }
                activity.startActivity(intent2);
                break;
            case 2:
                activity.interceptSettings.setBlockBackTone(2);

                Intent intent3 = new Intent(Intent.ACTION_CALL);
                if (activity.operatorType == 2) {
                    intent3.setData(Uri.parse("tel:*9013810538911"));
                } else {
                    intent3.setData(Uri.parse("tel:**67*13810538911%23"));
                }
                activity.startActivity(intent3);
                break;
            case 3:
                activity.interceptSettings.setBlockBackTone(3);

                Intent intent4 = new Intent(Intent.ACTION_CALL);
                if (activity.operatorType == 2) {
                    intent4.setData(Uri.parse("tel:*9013701110216"));
                } else {
                    intent4.setData(Uri.parse("tel:**67*13701110216%23"));
                }
                activity.startActivity(intent4);
                break;
            // Any other position saves nothing and places no call, but the labels are still
            // refreshed below.
            default:
                break;
        }
        // This runs after startActivity, so the labels show the tone that was just saved.
        activity.updateModeTexts();
    }
}
