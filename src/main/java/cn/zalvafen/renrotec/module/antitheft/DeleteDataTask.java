package cn.zalvafen.renrotec.module.antitheft;

import android.content.Context;
import android.os.AsyncTask;

import renrotec.Logger;

class DeleteDataTask extends AsyncTask {
	CallLogCleaner callLogCleaner;
	ContactCleaner contactCleaner;
	SmsCleaner smsCleaner;
	String phoneNumber;
	IAntitheftTips tips;
	final AntitheftManager manager;
	public DeleteDataTask(AntitheftManager manager, Context context,IAntitheftTips tips, String phoneNumber) {
		super();
		this.manager = manager;
		callLogCleaner = CleanerProvider.getCallLogCleaner(context);
		contactCleaner = CleanerProvider.getContactCleaner(context);
		smsCleaner = CleanerProvider.getSmsCleaner(context);
		this.tips = tips;
		this.phoneNumber = phoneNumber;
	}

	protected String deleteAll(String... params) {
		try {
			callLogCleaner.clearCallLog();
			callLogCleaner.resetInstance();
			contactCleaner.clearContacts();
			contactCleaner.resetInstance();
			smsCleaner.clearSms();
			smsCleaner.resetInstance();
		} catch (Exception e) {
			Logger.logDebug("antitheft", "error=" + e.toString());
			e.printStackTrace();
		}

		return null;
	}

	protected void showDeleteResult(String result) {
		Logger.logDebug("antitheft", "删除成功");
		manager.sendSms(tips.tipsDeleteDataSuccess(), phoneNumber);
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return deleteAll((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showDeleteResult((String) result);
	}
}
