/*
 * Builds five status rows from the protection settings, in a fixed order: cloud scan, monitor,
 * database update, service, traffic service. An enabled setting gives a plain row with the open
 * text; a disabled one gives an intent row with a null Intent and the closed text. Each row
 * carries its item id in flag (1, 2, 3, 8 or 9) and a preference key in signature. One instance is
 * kept per process.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;

public class VirusItemLoader extends AbstractScanItem {

	private static VirusItemLoader instance = null;

	private Context context = null;

	private VirusItemLoader(Context context) {
		this.context = context;
	}

	/**
	 * Later calls ignore their context and return the first instance.
	 */
	public static VirusItemLoader getInstance(Context context) {
		if (instance == null) {
			instance = new VirusItemLoader(context);
		}
		return instance;
	}

	public AppInfo2 createItem(String title, String info, int flag, String key) {
		AppInfo2 item = new PlainAppInfo();
		item.packageName = title;
		item.signature = key;
		item.label = info;
		item.flag = flag;

		return item;
	}

	/**
	 * flag goes to launchFlags and events goes to item.flag, so the disabled monitor row gets
	 * launchFlags 1 and flag 2.
	 */
	public AppInfo2 createIntentItem(String title, String info, Intent intent,
			int flag, int events, String key) {
		IntentAppInfo item = new IntentAppInfo();
		item.packageName = title;
		item.label = info;
		item.launchIntent = intent;
		item.signature = key;
		item.launchFlags = flag;
		item.flag = events;

		return item;
	}

	/**
	 * Each setting is read once, and the listener gets exactly one row per setting.
	 */
	public void loadItems(VirusItemListener listener) {
		VirusConfig vconfig = ConfigManager.createVirusConfiguration(context);
		PandoraConfig pconfig = ConfigManager.createPandoraConfiguration(context);
		TrafficPreferences tpreferences = TrafficPreferences.getInstance();
		if (vconfig.isAutoCloudScanEnabled()) {
			listener.addEnabledItem(createItem(context
					.getString(R.string.cloud_kill), context
					.getString(R.string.openexam),
					1,
					"virus_auto_cloud_scan_enabled"));
		} else {
			// Disabled rows for the first three settings use launchFlags 1.
			listener.addDisabledItem(createIntentItem(context
					.getString(R.string.cloud_kill), context
					.getString(R.string.censor_setting_closed), null,
					1,
					1,
					"virus_auto_cloud_scan_enabled"));
		}

		if (vconfig.isMonitorEnabled()) {
			listener.addEnabledItem(createItem(context
					.getString(R.string.help_phone), context
					.getString(R.string.openexam),
					2,
					"virus_monitor_enabled"));
		} else {
			listener.addDisabledItem(createIntentItem(context
					.getString(R.string.help_phone), context
					.getString(R.string.censor_setting_closed), null,
					1,
					2,
					"virus_monitor_enabled"));
		}

		if (vconfig.isDbAutoUpdateEnabled()) {
			listener.addEnabledItem(createItem(context
					.getString(R.string.update_virus), context
					.getString(R.string.openexam),
					3,
					"virus_db_auto_update_enabled"));
		} else {
			listener.addDisabledItem(createIntentItem(context
					.getString(R.string.update_virus), context
					.getString(R.string.censor_setting_closed), null,
					1, 3, "virus_db_auto_update_enabled"));
		}

		// This row and the next reuse the cloud scan key in signature, so only flag tells these
		// three rows apart.
		if (pconfig.isServiceEnabled()) {
			listener.addEnabledItem(createItem(context
					.getString(R.string.saft_service), context
					.getString(R.string.openexam),
					8,
					"virus_auto_cloud_scan_enabled"));
		} else {
			// The service and traffic rows use launchFlags 2 when disabled.
			listener.addDisabledItem(createIntentItem(context
					.getString(R.string.saft_service), context
					.getString(R.string.censor_setting_closed), null,
					2,
					8,
					"virus_auto_cloud_scan_enabled"));
		}
		// The traffic state comes from TrafficPreferences rather than ConfigManager.
		if (tpreferences.getTrafficServiceStatus()) {
			listener.addEnabledItem(createItem(context
					.getString(R.string.flow_service), context
					.getString(R.string.openexam),
					9,
					"virus_auto_cloud_scan_enabled"));
		} else {
			listener.addDisabledItem(createIntentItem(context
					.getString(R.string.flow_service), context
					.getString(R.string.censor_setting_closed), null,
					2,
					9,
					"virus_auto_cloud_scan_enabled"));
		}
	}

}
