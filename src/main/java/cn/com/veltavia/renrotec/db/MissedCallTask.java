package cn.com.veltavia.renrotec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.CallLog;
import android.util.Log;

import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * 把系统通话记录中加密号码的记录移到私密数据库 call_history 表，并从系统通话记录中删除。
 */
final class MissedCallTask extends TimerTask {
	private final Context context;
	private final String secretNumber;

	MissedCallTask(Context context, String secretNumber) {
		this.context = context;
		this.secretNumber = secretNumber;
	}

	@Override
	public void run() {
		ArrayList<CallHistoryData> calls = SecretDao.getSystemCallLog(context, secretNumber);
		if (calls == null || calls.isEmpty()) {
			return;
		}
		SQLiteDatabase db = SecretProvider.getDatabase();
		for (CallHistoryData call : calls) {
			ContentValues values = new ContentValues();
			values.put("contact_id", call.getContactId());
			values.put("called_number", call.getCalledNumber());
			values.put("called_start", call.getCallStart());
			values.put("chat_time", call.getChatTime());
			values.put("call_type", call.getCallType());
			values.put("insert_time", System.currentTimeMillis());
			db.insert("call_history", null, values);
			context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
					CallLog.Calls.NUMBER + " = ? AND " + CallLog.Calls.DATE + " = ?",
					new String[] { call.getCalledNumber(), String.valueOf(call.getCallStart()) });
		}
		Log.i("SecretDAO", "移入加密通话记录 " + calls.size() + " 条，号码 " + secretNumber);
	}
}
