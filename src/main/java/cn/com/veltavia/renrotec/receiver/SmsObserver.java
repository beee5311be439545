package cn.com.veltavia.renrotec.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.db.SecretDao;

/**
 *收件箱ContentObserver，把加密联系人的短信转入程序并从系统收件箱中删除。
 */
public  final class SmsObserver extends ContentObserver{
    private Handler 	handler;
    private Context context;
    private NotificationManager notificationManager;
	private Notification notification;
    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.handler = handler;
        this.context=context;
    }
	@Override
	public final void onChange(boolean selfChange){
		super.onChange(selfChange);
		onChangeParent(selfChange);
	}
	@Override
	public final void onChange(boolean selfChange, Uri uri) {
		super.onChange(selfChange);
		onChangeParent(selfChange);
	}
	private void onChangeParent(boolean selfChange){
		Log.d("sampleco", "onChange(boolean "+selfChange+")");
		//1,向Handler发送消息
		handler.sendEmptyMessage(0);
		//2.获取最新的一条sms
		SMS latestInboxSms = SecretDao.getLatestInboxSms(context);
		if(latestInboxSms==null||latestInboxSms.protocol==-1989){
			return;
		}
		//只处理号码不为空的sms
		String number = latestInboxSms.getNumber(false);
		if(!TextUtils.isEmpty(number)){
			//去掉短信号码前面的+86。
			number = number.replace("+86", "");
			//超过11位截取后11位
			if(number.length()>11){
				number = number.substring(number.length()-11, number.length());
			}
			//去掉号码中的+和-
			number = number.replace("+", "").replace("-", "");
			
			boolean isSecret = SecretDao.isSecretContactNumber(number);
			Log.i("sampleco", "isSecret.."+isSecret);
			//收件箱联系人已经存在
			if (isSecret){
				Contact contact = SecretDao.getContactByPhone(number);
				latestInboxSms.contact_id = contact.id;
				latestInboxSms.setContactName(contact.getName(true),true);
				latestInboxSms.contact_data_id = contact.contactDatas.get(0).rawContactID;
				latestInboxSms.setNumber(contact.contactDatas.get(0).data,false);
			} 
			//不存在，再按号码判断一次
			else {
				isSecret = SecretDao.hasSmsForContactData(number);
				latestInboxSms.setContactName(number,false);
				latestInboxSms.setNumber(number,false);
				try {
					latestInboxSms.contact_data_id = Long.parseLong(number);
				} catch (Exception e) {
					return;
				}
			}
			//如果是加密联系人，插入程序的短信库，删除系统原有记录
			if(isSecret){
				latestInboxSms.type = 1;
				SecretDao.insertSms(latestInboxSms);
				SecretDao.deleteSystemSms( context, latestInboxSms.id);
				//发送广播执行响应。
				Intent newsms = new Intent();
				newsms.setAction("com.kuanzheng.newsms");
				newsms.putExtra("contact_data_id", latestInboxSms.contact_data_id);
				context.sendBroadcast(newsms);
				
				//通知栏提示
				Intent notifyIntent = new Intent(context, MainActivity.class);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
				notification = new Notification(R.drawable.ic_launcher, "新消息", System.currentTimeMillis());
				notification.contentIntent = pendingIntent;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.contentView = new RemoteViews(context.getPackageName(), R.layout.newmsg_notification);
				notificationManager.notify(0, notification);
			}
		}
	}
}
