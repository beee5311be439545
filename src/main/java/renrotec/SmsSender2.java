package renrotec;

import android.telephony.SmsManager;

public class SmsSender2 {
    /**
     * 实际发送短信的方法
     *
     * @param phoneNumber 号码
     * @param message 消息
     */
    public static void sendSms(final String phoneNumber, final String message) {
        // No sent or delivery intents are passed, so the outcome is not reported back.
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, null, null);
    }
}
