package cn.zalvafen.renrotec;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位到所在城市后记下城市名（去掉末尾的“市”，与天气城市代码表的写法一致），
 * 停止定位并查询天气。
 */
public class CityLocationListener implements BDLocationListener {

	final SecurityApplication application;

	public CityLocationListener(SecurityApplication application) {
		this.application = application;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || location.getCity() == null) {
			return;
		}
		String city = location.getCity();
		if (city.endsWith("市")) {
			city = city.substring(0, city.length() - 1);
		}
		SecurityApplication.cityName = city;
		SecurityApplication.mLocationClient.stop();
		if (StringMapHolder.entries.get(city) != null) {
			application.getWeather();
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
