/*
 * Confirms exit from MainSetting. It asks NotificationServiceHelper to exit its notification, then
 * sends message 0 to the setting's handler after 500 ms.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvafen.renrotec.NotificationServiceHelper;

 class MainSettingExitListener implements OnClickListener
{
	final MainSetting setting;

	MainSettingExitListener(MainSetting setting)
	{
		this.setting = setting;
	}

	@Override
	public void onClick(View v)
	{
		NotificationServiceHelper.exitNotification(this.setting.getApplicationContext());
		this.setting.handler.sendEmptyMessageDelayed(0, 500);
		}
}
