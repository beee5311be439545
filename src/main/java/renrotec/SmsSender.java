/*
 * Opens the messaging app's compose screen for a number with the text prefilled; the user sends it
 * from there.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsSender {
    public static void sendSms( String phoneNumber,String smsContent,Context context){
        Intent intent =new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"+phoneNumber));   
        // Needed because the given context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body", smsContent);   
        context.startActivity(intent);
   }  
}
