package cn.zalvafen.renrotec.module.antitheft;

import android.content.ContentResolver;
import android.content.Context;

public class CleanerProvider {

	static ContactCleaner contactCleaner = null;
	static CallLogCleaner callLogCleaner = null;
	static SmsCleaner smsCleaner = null;
	static ContentResolver resolver;

	public static ContactCleaner getContactCleaner(Context context) {
		initResolver(context);
		if (contactCleaner == null) {
			contactCleaner = new ContactCleaner();
		}
		return contactCleaner;
	}

	public static CallLogCleaner getCallLogCleaner(Context context) {
		initResolver(context);
		if (callLogCleaner == null) {
			callLogCleaner = new CallLogCleaner();
		}
		return callLogCleaner;
	}

	public static SmsCleaner getSmsCleaner(Context context) {
		initResolver(context);
		if (smsCleaner == null) {
			smsCleaner = new SmsCleaner();
		}
		return smsCleaner;
	}

	private static void initResolver(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

}
