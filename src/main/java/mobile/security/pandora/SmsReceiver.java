/*
 * Handles incoming SMS broadcasts only when both the service switch and auto-start are on in the
 * engine configuration. It joins the message parts into one body and asks SmsFliter whether to
 * hold the message. If it does, the broadcast is aborted and block counts are reported to the
 * listener. Separately, it checks the body for a URL and either asks the listener to show a dialog
 * or starts an SmsUrlScanTask.
 */
package mobile.security.pandora;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import mguard.Configuration;

import mobile.security.pandora.api.SmsFliter;
import mobile.security.pandora.api.SmsLisntener;
import mobile.security.pandora.api.SmsUrlScanTask;
import mobile.security.pandora.entity.SmsEntity;

/**
 * 实现Android的BroadcastReceiver
 */
public class SmsReceiver extends BroadcastReceiver {
	private String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	private SmsLisntener smsLisntener;
	private Configuration.EngineConfiguration config = null;

	public SmsReceiver(SmsLisntener smsLisntener) {
		this.smsLisntener = smsLisntener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (SMS_RECEIVED.equals(action)) {

			// The configuration is created on the first matching broadcast and reused after that.
			if (config == null)
				config = Configuration.createEngineConfiguration(context);

			if (!config.getServiceSwitch() || !config.getAutoStart())
				return;

			Bundle bundle = intent.getExtras();
			Object pdus[] = (Object[]) bundle.get("pdus");
			SmsEntity entity = new SmsEntity();
			SmsEntity entity_tmp = new SmsEntity();
			StringBuilder body = new StringBuilder();
			// Each part overwrites address and subject, so the last part's values remain, while
			// bodies are appended in order. Example address: +86123-456 becomes 123456.
			for (int i = 0; i < pdus.length; i++) {
				SmsMessage smsMsg = SmsMessage.createFromPdu((byte[]) pdus[i]);
				String address = smsMsg
						.getDisplayOriginatingAddress().replace("+86", "");
				entity.address = address.replaceAll("-", "");
				entity.subject = smsMsg.getPseudoSubject();
				entity_tmp.address = address.replaceAll("-", "");
				entity_tmp.subject = smsMsg.getPseudoSubject();
				body.append(smsMsg.getDisplayMessageBody());
			}
			entity_tmp.setBody(body.toString());
			entity_tmp.date = System.currentTimeMillis();
			entity.setBody(body.toString());
			// Only entity_tmp carries the receipt time, so it is the copy given to the filter.
			if (SmsFliter.holdMSG(context, entity_tmp)) {
				abortBroadcast();
				int count = SmsFliter.getTotalBlockSmsCount(context);
				int noReadCount = SmsFliter.getNoReadBlockSmsCount(context);
				if (smsLisntener != null) {
					smsLisntener.setAbortSmsListener(entity.getAddress(),
							count, noReadCount);
				}
			}
			// Runs whether or not the message was held.
			if (SmsFliter.getUrl(entity.getBody())) {
				if (config.getSmsScanUrlDialog()) {
					if (smsLisntener != null)
						smsLisntener.setHaveBadUrlListener(entity.getBody(),
								entity.getAddress());
				} else {
					new SmsUrlScanTask(context, null, smsLisntener)
							.execute(new String[] { entity.getBody(),
									entity.getAddress() });
				}
			}
		}
	}

	/**
	 * 设置短信监听器
	 * 
	 * @param smsLisntener
	 */
	public void setSmsLisntener(SmsLisntener smsLisntener) {
		this.smsLisntener = smsLisntener;
	}

}
