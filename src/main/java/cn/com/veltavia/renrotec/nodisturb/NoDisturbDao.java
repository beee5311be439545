package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

public final class NoDisturbDao {

	/**
	 * The id of the task that held the last call or SMS (set by SecretDao.checkDisturbCall). While
	 * holdTaskId is 0, insertHoldRecord writes nothing.
	 */
	public static int holdTaskId = 0;
	/**
	 * Returns the new record's row id, or 0 when holdTaskId is 0 and no record is stored.
	 */
	public static long insertHoldRecord(Context context, String phone) {
		Log.v(NoDisturbDao.class.getCanonicalName(), "insertHoldRecord");
		int taskId = holdTaskId;
		if (taskId == 0) {
			return 0;
		} else {
			ContactRecord record = new ContactRecord(phone, taskId);
			Uri uri = context.getContentResolver().insert(UserProvider.RECORD_URI, record.toValues());
			return ContentUris.parseId(uri);
		}
	}
}
