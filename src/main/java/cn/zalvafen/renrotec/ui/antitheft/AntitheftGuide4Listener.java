/*
 * Handles the two buttons of the final setup-guide dialog. The left button sends a three-part SMS
 * to the configured safe number, and the middle button skips sending. Both buttons then open
 * AntitheftMain. The listener reads the guide activity's antitheftConfig, simHelper and dialog,
 * and writes smsManager, senderName and pendingNumber back onto it.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.AbsSubActivity;

import java.util.ArrayList;

class AntitheftGuide4Listener implements View.OnClickListener {

    private final AntitheftGuide4 guide;

    AntitheftGuide4Listener(AntitheftGuide4 guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定发送短信
            case R.id.btn_left:
                guide.smsManager = SmsManager.getDefault();
                guide.senderName = guide.antitheftConfig.getSenderName();
                guide.pendingNumber = guide.antitheftConfig.getSafeNumber();
                // The first part is the configured sender name followed by two string resources
                // joined together. The other two parts are one resource each.
                String pendingText1 = guide.senderName + guide.getString(R.string.antitheft_setting_msg);
                pendingText1 += guide.getString(R.string.antitheft_setting_msg1);
                String pendingText2 = guide.getString(R.string.antitheft_setting_msg2);
                String pendingText3 = guide.getString(R.string.antitheft_setting_msg3);

                /* 发送文本短信 */
                ArrayList<String> parts = new ArrayList<String>();
                parts.add(pendingText1);
                parts.add(pendingText2);
                parts.add(pendingText3);
                // Sending is skipped, with a failure toast, when no safe number is stored or the
                // SIM helper reports state 0. The flow to AntitheftMain still continues either
                // way.
                if (null == guide.pendingNumber || guide.simHelper.getSimState() == 0) {
                    Toast.makeText(guide,
                            R.string.antitheft_sms_fail, Toast.LENGTH_SHORT).show();
                } else {
                    // The three strings go out as one multipart message with no sent or delivery
                    // intents, so the toast confirms only that sending was requested.
                    guide.smsManager.sendMultipartTextMessage(guide.pendingNumber, null, parts, null, null);
                    Toast.makeText(guide,
                            R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
                }
                // The guide activity is finished only when a dialog exists, but AntitheftMain is
                // started in both cases.
                if (guide.dialog != null) {
                    guide.dialog.dismiss();
                    guide.finish();
                }
                guide.startActivity(new Intent(guide.getApplicationContext(), AntitheftMain.class));
                break;
            //跳过
            case R.id.btn_middle:
                if (guide.dialog != null) {
                    guide.dialog.dismiss();
                }
                // Empties the static class list held by AbsSubActivity before the guide is left.
                AbsSubActivity.classesList.clear();
                guide.startActivity(new Intent(guide.getApplicationContext(), AntitheftMain.class));
                guide.finish();
                break;
            default:
                break;
        }
    }

}
