package cn.zalvafen.renrotec.module.antitheft;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import cn.zalvafen.renrotec.ui.antitheft.AntitheftTips;

public class SmsObserver extends ContentObserver {

	private Context context;
	private SmsProvider smsProvider;

	public SmsObserver(Handler handler, Context context) {
		super(handler);
		this.context = context;
		smsProvider = SmsProvider.getInstance(this.context);
	}

	private void checkNewSms() {
		// 得到最近一条短信
		if (smsProvider == null)
			smsProvider = SmsProvider.getInstance(context);
		SmsEntry smsEntry = smsProvider.getLatestSms(false);
		if (smsEntry != null) {
			String body = smsEntry.getBody();
			if (body.startsWith("#")) {
				if (body.toUpperCase().startsWith(AntitheftCommands.SMS_DELETE))
					executeCommand(smsEntry);
				else if (body.toUpperCase().startsWith(AntitheftCommands.SMS_FIND))
					executeCommand(smsEntry);
				else if (body.toUpperCase().startsWith(AntitheftCommands.SMS_LOCATE))
					executeCommand(smsEntry);
				else if (body.toUpperCase().startsWith(AntitheftCommands.SMS_LOCK))
					executeCommand(smsEntry);
			}
		}
	}

	private void executeCommand(SmsEntry smsEntry) {
		AntitheftManager.getInstanse(context).smsCommand(new AntitheftTips(context), smsEntry.getNumber(), smsEntry.getBody());
		smsProvider.deleteSms(smsEntry.getSysId());
	}

	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		checkNewSms();
	}
}
