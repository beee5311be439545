package cn.zalvafen.renrotec.ui.harass;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.SmsHistory;

/**
 * Told when a blocked call or message is saved, and when saved records are deleted.
 */
public interface HarassHistoryCallback {
    void onCallSaved(CallHistory call);

    void onSmsSaved(SmsHistory sms);

    void onHistoryDeleted();
}
