package cn.zalvafen.renrotec.ui.harass;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.SmsHistory;

/**
 * Reports a history pick: one call, one message, or a cancel.
 */
public interface HarassHistoryCallback {
    void onCallSelected(CallHistory call);

    void onSmsSelected(SmsHistory sms);

    void onCancel();
}
