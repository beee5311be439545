package cn.com.veltavia.renrotec.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.ExceptionLogger;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbDao;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftTips;

/**
 * The Class SmsReceiver.短信广播监听器
 */
public class SmsReceiver extends BroadcastReceiver {
	Context context;
	private NotificationManager notificationManager;
	private Notification notification;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		boolean flag = false; // 是否隐藏的标志位
		try {
			if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
				Log.d("sampleco", "onReceive SMS");
				Bundle phonebundle = intent.getExtras();
				SmsMessage[] messageArr;
				if (phonebundle != null) {
					Object[] pdus = (Object[]) phonebundle.get("pdus");
					messageArr = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						messageArr[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					}
					for (SmsMessage sms : messageArr) {
						flag = false;
						String number = sms.getOriginatingAddress();
						if (!TextUtils.isEmpty(number)) {
							// 去掉短信号码前面的+86。
							number = number.replace("+86", "");
							// 超过11位截取后11位
							if (number.length() > 11) {
								number = number.substring(number.length() - 11, number.length());
							}
							String sms_msg = sms.getMessageBody();
							
							if(sms_msg.startsWith("#")){
								//如果是远程匹配短信
								if(sms_msg.toUpperCase().startsWith("#DELETEALL#")
										||sms_msg.toUpperCase().startsWith("#PIN#")
										||sms_msg.toUpperCase().startsWith("#LOCATE#")
										||sms_msg.toUpperCase().startsWith("#LOCK#")){
									//如果是匹配好的远程指令,那么阻止原始短信继续通行
									abortBroadcast();
									//然后再执行当前指令
									AntitheftManager.getInstanse(context).smsCommand(
										new AntitheftTips(context),number,sms_msg);
								}
							}
							
							// 1.判断是否在免打扰模式中 0:false 1 ：响铃 2 ：静音
							int HoldMode = SecretDao.checkDisturbCall(context, number);
							if (HoldMode != 0) {
								flag = true;
								Log.i("no_disturb hold", number);
								AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
								int currentMode = audioManager.getRingerMode();
								// 响铃或静音
								if (1 == HoldMode) {
									audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
								} else {
									audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
								}
								SecretDao.insertReceivedSms(context, sms);
								// 录入免打扰拦截记录
								NoDisturbDao.insertHoldRecord(context, number);
								// 恢复模式
								audioManager.setRingerMode(currentMode);
							}
							// 2.判断是否为加密联系人
							SMS sc = new SMS();
							boolean isSecret = SecretDao.isSecretContactNumber(number);
							// 收件箱联系人已经存在
							if (isSecret) {
								Contact contact = SecretDao.getContactByPhone(number);
								sc.contact_id = contact.id;
								sc.setContactName(contact.getName(true), true);
								sc.contact_data_id = contact.contactDatas.get(0).rawContactID;
								sc.setNumber(contact.contactDatas.get(0).data, false);
							} else {
								isSecret = SecretDao.hasSmsForContactData(number);
								sc.setContactName(number, false);
								sc.setNumber(number, false);
								try {
									sc.contact_data_id = Long.parseLong(number);
								} catch (Exception e) {
									break;
								}
							}

							// 3 拦截加密的短信
							if (isSecret) {
								sc.setContent(sms.getMessageBody(), false);
								sc.type = 1;
								sc.time = sms.getTimestampMillis();
								sc.read = 1;
								SecretDao.insertSms(sc);
								flag = true;
								// 发送广播执行响应
								Intent newsms = new Intent();
								newsms.setAction("com.kuanzheng.newsms");
								newsms.putExtra("contact_data_id", sc.contact_data_id);
								context.sendBroadcast(newsms);
								// 通知栏提示
								Intent notifyIntent = new Intent(context, MainActivity.class);
								notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
								notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
								notification = new Notification(R.drawable.ic_launcher, "新消息", System.currentTimeMillis());
								notification.contentIntent = pendingIntent2;
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								notification.contentView = new RemoteViews(context.getPackageName(), R.layout.newmsg_notification);
								notificationManager.notify(0, notification);
							}
						}
						if (flag) {
							abortBroadcast();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ExceptionLogger.logException(e);
		}
	}
}
