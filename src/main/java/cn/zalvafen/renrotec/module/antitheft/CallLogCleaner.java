package cn.zalvafen.renrotec.module.antitheft;

import android.provider.CallLog;

public class CallLogCleaner {

	CallLogCleaner() {
	}

	public void clearCallLog() {
		CleanerProvider.resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
	}

	public void resetInstance() {
		CleanerProvider.callLogCleaner = null;
	}
}
