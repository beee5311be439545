package cn.zalvafen.renrotec.module.antitheft;

import android.net.Uri;

public class SmsCleaner {

	SmsCleaner() {
	}

	public void clearSms() {
		CleanerProvider.resolver.delete(Uri.parse("content://mms-sms/conversations"), null, null);
	}

	public void resetInstance() {
		CleanerProvider.smsCleaner = null;
	}
}
