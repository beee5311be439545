/*
 * Turns the stored entries whose virus flag is 3 into a single status row for a VirusItemListener.
 * When any exist, their labels are joined into one disabled row with an empty Intent; otherwise an
 * enabled row shows the normal text. One instance is kept per process.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import java.util.ArrayList;

public class CursorSaftLoader extends AbstractScanItem {

	private static CursorSaftLoader instance = null;

	private Context context = null;

	private CursorSaftLoader(Context context) {
		this.context = context;
	}

	/**
	 * Later calls ignore their context argument and return the instance built with the first one.
	 */
	public static CursorSaftLoader getInstance(Context context) {
		if (instance == null) {
			instance = new CursorSaftLoader(context);
		}
		return instance;
	}

	public AppInfo2 createItem(String title, String info, int flag) {
		AppInfo2 item = new PlainAppInfo();
		item.packageName = title;
		item.label = info;
		item.flag = flag;
		return item;
	}

	/**
	 * The arguments land crosswise: flag goes to launchFlags and events goes to item.flag, so the
	 * call below gives launchFlags 2 and flag 7.
	 */
	public AppInfo2 createIntentItem(String title, String info,
			Intent intent, int flag, int events) {
		IntentAppInfo item = new IntentAppInfo();
		item.packageName = title;
		item.label = info;
		item.launchIntent = intent;
		item.launchFlags = flag;
		item.flag = events;

		return item;
	}

	public void loadItems(VirusItemListener listener) {
		InstallApkDao dao = InstallApkDao.getInstance(context);
		ArrayList<InstallAPKEntry> list = dao
				.getAppsByVirusFlag(3);
		if (list.size() != 0) {

			String cloud = context.getString(
					R.string.cursorsaft);
			StringBuffer cloudinfo = new StringBuffer();
			int cloudcount = list.size();
			for (int i = 0; i < cloudcount; i++) {
				// The last label gets no separator, so labels A, B, C give "A ,B ,C".
				if (i == (cloudcount - 1)) {
					cloudinfo.append(list.get(i).label);
					continue;
				}
				cloudinfo.append(list.get(i).label + " ,");
			}

			listener
					.addDisabledItem(createIntentItem(cloud, cloudinfo
									.toString(), new Intent(),
									2,
									7));
		} else {
			// Both branches give the row flag 7.
			listener.addEnabledItem(createItem(context
					.getString(R.string.cursorsaft), context
					.getString(R.string.normal),
					7));
		}
	}
}
