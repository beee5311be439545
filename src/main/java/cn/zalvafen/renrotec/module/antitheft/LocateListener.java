package cn.zalvafen.renrotec.module.antitheft;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import renrotec.Logger;

class LocateListener implements BDLocationListener {

	final AntitheftManager manager;
	private final IAntitheftTips tips;
	private final String phoneNumber;

	LocateListener(AntitheftManager manager, IAntitheftTips tips,
			String phoneNumber) {
		this.manager = manager;
		this.tips = tips;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null)
			Logger.logDebug("antitheft", "定位结果 code=" + location.getLocType());
		if (location == null) {
			Logger.logDebug("antitheft", "location null");
			manager.sendSms(tips.tipsLocateFaild(), phoneNumber);
		} else {
			int code = location.getLocType();
			if (code == BDLocation.TypeGpsLocation || code == 68 || code == BDLocation.TypeNetWorkLocation) {
				if (location.getAddrStr() == null
						|| location.getAddrStr().equals("null"))
					manager.sendSms(
							tips.tipsLocateSuccess() + " 纬度:"
									+ location.getLatitude() + " 经度:"
									+ location.getLongitude(), phoneNumber);
				else
					manager.sendSms(
							tips.tipsLocateSuccess() + location.getAddrStr(),
							phoneNumber);
			} else {
				Logger.logDebug("antitheft", "返回值 代码 错误 =" + code);
				manager.sendSms(tips.tipsLocateFaild(), phoneNumber);
			}
		}
		manager.locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		Logger.logDebug("antitheft", "POI定位结果");
	}
}
