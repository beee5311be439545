/*
 * Tracks the direction and number of the latest call across broadcasts, using static fields, and
 * acts when the phone returns to idle. Outgoing-call broadcasts store the dialed number. Other
 * broadcasts are handled only while SecretApplication has a non-empty session key. They read the
 * current call state from TelephonyManager and keep the ringing number. At idle, a call with a
 * secret contact's number triggers SecretDao.scheduleCallLogCheck.
 */
package cn.com.veltavia.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.db.SecretDao;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * The fields are static so that the value set by one broadcast is still there at the next one,
     * even if the receiver instance is new.
     */
    private static boolean incomingFlag = false;
    private static String incoming_number = null;
    private static String outgoingNuber = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("PhoneReceiver1", " PhoneReceiver:action" + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            incomingFlag = false;
            outgoingNuber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i("PhoneReceiver1", "call OUT:" + outgoingNuber);
        } else {
            // With no session key, phone-state broadcasts change nothing, not even the stored
            // direction or number.
            if(SecretApplication.sessionKey !=null && SecretApplication.sessionKey.length() !=0){
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tm.getCallState()) {

                    case TelephonyManager.CALL_STATE_RINGING:
                        incomingFlag = true;
                        // The number comes from the intent's "incoming_number" extra, and the
                        // direction flag is set to incoming.
                        incoming_number = intent.getStringExtra("incoming_number");
                        Log.i("PhoneReceiver1", "RINGING :" + incoming_number);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (incomingFlag) {
                            Log.i("PhoneReceiver1", "incoming ACCEPT :" + incoming_number);
                        } else {
                            Log.i("PhoneReceiver1", "outgoing ACCEPT :" + outgoingNuber);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        String phoneNumber;
                        // The direction flag picks which stored number the finished call belongs
                        // to. Neither field is cleared afterwards, so a later call can read a
                        // number left from an earlier call.
                        if (incomingFlag) {
                            phoneNumber = incoming_number;Log.i("PhoneReceiver1", "incoming IDLE :" + incoming_number);
                        } else {
                            phoneNumber = outgoingNuber;
                            Log.i("PhoneReceiver1", "outgoing IDLE :" + outgoingNuber);
                        }
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            boolean isSecret = SecretDao.isSecretContactNumber(phoneNumber);
                            Log.d("PhoneReceiver1", "挂断 [isSecret:"+isSecret+"],[phoneNumber,"+phoneNumber+"]");
                            System.out.println("isSecret" + "--------" + isSecret);
                            // Only numbers that SecretDao reports as secret contacts get a
                            // call-log check. Other numbers are only logged.
                            if (isSecret) {
                                SecretDao.scheduleCallLogCheck(context, phoneNumber);
                            }else{
                                Log.d("PhoneReceiver1", "挂断[phoneNumber="+phoneNumber);
                            }
                        }
                        break;
                }
            }
        }
    }
}
