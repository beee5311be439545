package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.NotificationServiceHelper;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.service.SecurityService;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftTips;

import renrotec.CallHistoryManager;
import renrotec.InterceptMessageStore;
import renrotec.Logger;
import renrotec.SmsHelper;

public class SmsReceiver extends BroadcastReceiver {
	public static String TAG = "smsguard";
	SmsHelper blockStore;
	CallHistoryManager callHistoryManager;
	String senderAddress = null;
	Intent receivedIntent ;
	@Override
	public void onReceive(Context context, Intent intent) {
		receivedIntent = intent;
		String action = receivedIntent.getAction();
		blockStore = SmsHelper.getInstance(context);
		callHistoryManager = CallHistoryManager.getInstance(context);
		PandoraConfig config = ConfigManager
				.createPandoraConfiguration(context);
		if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
			boolean isRecord = intent.getBooleanExtra("system", true);
					if(isRecord){
						if(config.isServiceEnabled()){
							Logger.logDebug("smsguard", "onReceive----------------------");
							Object[] pdus = (Object[]) intent.getExtras().get("pdus");
							PandoraDetail mSms = new PandoraDetail();
							PandoraDetail mSmsDetail = new PandoraDetail();
							SmsMessage msg = null;
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < pdus.length; i++) {
								msg = SmsMessage.createFromPdu((byte[]) pdus[i]);
								senderAddress = msg.getDisplayOriginatingAddress();
								senderAddress = senderAddress.replace("+86", "");
								mSms.setAddress(senderAddress.replaceAll("-", ""));
								mSms.setSubject(msg.getPseudoSubject());
								mSmsDetail.setAddress(senderAddress.replaceAll("-", ""));
								mSmsDetail.setSubject(msg.getPseudoSubject());
								sb.append(msg.getDisplayMessageBody());
							}
							String messageContent = sb.toString();
							if(messageContent.startsWith("#")&&(messageContent.toUpperCase().startsWith("#DELETEALL#")||messageContent.toUpperCase().startsWith("#PIN#")||messageContent.toUpperCase().startsWith("#LOCATE#")||messageContent.toUpperCase().startsWith("#LOCK#"))){
								abortBroadcast();
								AntitheftManager.getInstanse(context).smsCommand(new AntitheftTips(context),senderAddress, messageContent);
							}
							Logger.logErrorWithTag("sms",sb.toString());
							mSmsDetail.setBody(sb.toString());
							mSmsDetail.setDate(System.currentTimeMillis());
							mSms.setBody(sb.toString());
							if(SmsHoldFilter.shouldHoldSms(context, mSms,true)){
								abortBroadcast();
								InterceptMessageStore msgStore = InterceptMessageStore
										.getInstance(context);
								int smsCount = blockStore.countUnread()+msgStore.getHistory(0).size();

								int callCount = 0;
								if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
									callCount = callHistoryManager.countUnread();
								}
								SecurityService.application.showBlocked(callCount,
										smsCount);

								if (config.isNotificationBarEnabled()) {
									if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
										// 更新状态栏通知
										SecurityService.pendingCommand = context
												.getString(R.string.notification_hold_sms)
												+ senderAddress;
									} else {
										return;
									}
									if (smsCount == 0 && callCount == 0) {
										return;
									}
									NotificationServiceHelper.updateNotification(
											context,
											"show_notification", 0L,
											smsCount + "", callCount + "");
								}
							}
						}
					}
		}

	}
}
