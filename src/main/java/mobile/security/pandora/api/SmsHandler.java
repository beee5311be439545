/*
 * Writes a blocked SMS to SMSBlockLogDal twice, once as a block-log row from its address, date,
 * subject and body and once as a temp entry; holdMSG calls both.
 */
package mobile.security.pandora.api;

import android.content.Context;

import mobile.security.database.SMSBlockLogDal;
import mobile.security.pandora.entity.SmsEntity;

public class SmsHandler {

	public static boolean addInterceptedSMSToDB(Context mContext,
			SmsEntity mMessage) {
		return SMSBlockLogDal.getInstance(mContext).insertSMSBlockLog(
				mMessage.address, mMessage.date, mMessage.subject,
				mMessage.body, 0);
	}

	public static boolean addInterceptedSMSToTemp(Context mContext,
			SmsEntity mMessage) {
		return SMSBlockLogDal.getInstance(mContext).insertTemp(mMessage);
	}

}
