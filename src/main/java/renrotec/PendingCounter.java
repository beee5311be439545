package renrotec;

import android.content.Context;

/**
 * 拦截短信中尚未查看的条数。
 */
public class PendingCounter {

	public static int count(Context context) {
		return SmsHelper.getInstance(context).countUnread();
	}
}
