/*
 * Starts an app-update check when its view is clicked, on behalf of the MainSetting screen. It
 * stops with a toast if preConfig already flags a download, if CloudService reports no network, or
 * if external storage is not mounted. Otherwise it shows MainSetting's dialog 1, stores today's
 * day of year in preConfig and passes an UpdateResponseHandler carrying that day to CloudService.
 */
package cn.zalvafen.renrotec.ui;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import java.util.Calendar;
import java.util.Date;

import renrotec.CloudService;

import org.json.JSONException;

class CheckUpdateListener implements OnClickListener
{
	final MainSetting setting;
	
	CheckUpdateListener(MainSetting setting)
	{
		this.setting = setting;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v)
	{
		if(Boolean.valueOf(this.setting.preConfig.isDownload())){
			Toast.makeText(this.setting, R.string.cmcc_downing_toast, Toast.LENGTH_SHORT).show();
			return;
		}
		if(!CloudService.isNetworkAvailable(this.setting)) {
			Toast.makeText(this.setting, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
			return;
		}
		if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			Toast.makeText(this.setting, R.string.no_sdcard_insert, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Dialog 1 is the non-cancelable progress dialog that MainSetting.onCreateDialog builds.
		this.setting.showDialog(1);
		try {
			Calendar cal = Calendar.getInstance();
			Date curdate = new Date(System.currentTimeMillis());
			cal.setTime(curdate);
			// DAY_OF_YEAR runs from 1 to 366, so a check on 1 February stores 32.
			int day = cal.get(Calendar.DAY_OF_YEAR);
			this.setting.preConfig.setAutoUpdateDate(day);
			CloudService.getInstance(this.setting).checkVersionStatus(new UpdateResponseHandler(this,day));
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
