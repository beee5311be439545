package renrotec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsSender {
    /**
     * Opens a messaging app with the number and body filled in. The user still sends the message.
     * The new-task flag lets a non-activity context start it.
     */
    public static void sendSms( String bigPhoneNum,String smsContent,Context context){
        Intent sendIntent1 =new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"+bigPhoneNum));   
        sendIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent1.putExtra("sms_body", smsContent);   
        context.startActivity(sendIntent1);
   }  
}
