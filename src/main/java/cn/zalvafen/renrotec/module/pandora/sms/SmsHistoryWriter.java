package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.Context;
import android.util.Log;

import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import renrotec.DatabaseHelper;
import renrotec.SmsHelper;

public class SmsHistoryWriter {
	public static SmsHelper historyStore;
	private static SmsHistoryWriter instance;
	private static DatabaseHelper settingsStore;
	private static SmsInboxReader inboxReader = null;

	private SmsHistoryWriter(Context context) {
		settingsStore = DatabaseHelper.getInstance(context);
		historyStore = SmsHelper.getInstance(context);
	}

	public static SmsHistoryWriter getInstance(Context context) {
		if (instance == null) {
			instance = new SmsHistoryWriter(context);
		}

		if (inboxReader == null) {
			inboxReader = SmsInboxReader.getInstance(context);
		}

		return instance;
	}

	public synchronized boolean saveRecord(PandoraDetail sms) {
		SmsHistory record = new SmsHistory();
		record.address = sms.getAddress();
		record.contactName = sms.getContactName();
		record.date = sms.getDate();
		record.id = sms.getCode();
		record.status = sms.getWidth();
		record.displayName = sms.getSubject();
		record.body = sms.getBody();
		record.errorCode = sms.getHeight();
		Log.d("smsguard", "-------插入数据成功---------");
		
		historyStore.saveSms(record);
		return true;
	}
}
