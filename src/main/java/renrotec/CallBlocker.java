package renrotec;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

import java.lang.reflect.Method;

/**
 * Base for the block strategies. shouldBlock decides, and blockCall ends the call and records it.
 */
public abstract class CallBlocker {
    private static ContactManager2 contactDb;
    private static BlacklistManager blacklistDb;
    public static CallHistory lastCallHistory;

    /**
     * Returns true even when endCall fails. It returns false only when
     * endCall or the recording steps throw.
     */
    public static boolean blockCall(Context ctx, String phoneNumber, int reason, String tag) {
        try {
            SecurityApplication.Flag_InComing = false;
            // History, missed-call notification and call-log cleanup happen only when endCall
            // reports success. The hidden ITelephony.endCall is gone from the platform;
            // TelecomManager ends the call (ANSWER_PHONE_CALLS).
            if (((TelecomManager) ctx.getSystemService(Context.TELECOM_SERVICE)).endCall()) {
                recordCall(ctx, phoneNumber, reason, tag);
                cancelMissedCallsNotification(ctx);
                CallLogHelper.getInstance(ctx).deleteLastCall(phoneNumber);
            }
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public abstract boolean shouldBlock(Context context, String phoneNumber);

    public static void recordCall(Context ctx, String phoneNumber, int reason, String tag) {
        if (contactDb == null) {
            contactDb = ContactManager2.getInstance(ctx);
        }
        if (blacklistDb == null) {
            blacklistDb = BlacklistManager.getInstance(ctx);
        }
        CallHistory callHistory = new CallHistory();
        callHistory.number = phoneNumber;
        callHistory.type = reason;
        callHistory.time = System.currentTimeMillis();
        TaggedRecord record = blacklistDb.getBlacklistEntry(phoneNumber);
        // Name precedence is the tag for a non-phone number, otherwise the blacklist name, then
        // the contact name, then the tag.
        if (PhoneNumberValidator.isNotPhoneNumber(phoneNumber)) {
            callHistory.name = tag;
        } else if (record != null && !TextUtils.isEmpty(record.contactName)) {
            callHistory.name = record.contactName;
        } else if (TextUtils.isEmpty(contactDb.getContactName(phoneNumber))) {
            callHistory.name = tag;
        } else {
            callHistory.name = contactDb.getContactName(phoneNumber);
        }
        callHistory.status = 0;
        // lastCallHistory always holds the most recently recorded call and is set before the save.
        lastCallHistory = callHistory;
        CallHistoryManager.getInstance(ctx).saveHistory(callHistory);
    }

    /**
     * Returns true once ITelephony is reached, even if it is null or the cancel call fails.
     */
    public static boolean cancelMissedCallsNotification(Context context) {
        boolean iTeleCanceled;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //使用反射去获取Telephony中的getITelephony方法（该方法是@hide的，只能通过此方式来获取）
            Method getITelephonyMethod = Class.forName(telephonyManager.getClass().getName())
                    .getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);
            Object object = getITelephonyMethod.invoke(telephonyManager);
            if (object != null) {
                Class<?> classObject = object.getClass();
                try {
                    // getDeclaredMethod searches only the runtime class itself, not its
                    // superclasses.
                    Method callTelephonyMethod = classObject.getDeclaredMethod("cancelMissedCallsNotification");
                    callTelephonyMethod.setAccessible(true);
                    callTelephonyMethod.invoke(object, new Object[]{});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            iTeleCanceled = true;
        } catch (Exception e) {
            e.printStackTrace();
            iTeleCanceled = false;
        }
        return iTeleCanceled;
    }
}
