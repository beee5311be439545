/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which no Maven registry
 * serves. Reports the device's fix from the host's android.location.LocationManager (GPS and/or
 * network provider) to the registered BDLocationListeners on the main thread; with address type
 * "all" the address and city come from android.location.Geocoder.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

	private final Context context;
	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private volatile boolean started;

	private final LocationListener systemListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			if (option.scanSpan < 1000) {
				// 间隔小于 1 秒时只定位一次
				locationManager.removeUpdates(this);
			}
			report(location);
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		List<String> providers = enabledProviders();
		if (providers.isEmpty()) {
			deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
			return;
		}
		try {
			if (!option.cacheDisabled) {
				for (String provider : providers) {
					Location last = locationManager.getLastKnownLocation(provider);
					if (last != null) {
						report(last);
						break;
					}
				}
			}
			long interval = Math.max(option.scanSpan, 1000);
			for (String provider : providers) {
				locationManager.requestLocationUpdates(provider, interval, 0, systemListener,
						Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
		}
	}

	public void stop() {
		started = false;
		locationManager.removeUpdates(systemListener);
	}

	/** 网络优先（priority 2）时网络在前；不打开 GPS 时不用 GPS */
	private List<String> enabledProviders() {
		List<String> order = new ArrayList<String>();
		if (option.priority == 2) {
			order.add(LocationManager.NETWORK_PROVIDER);
			if (option.openGps) {
				order.add(LocationManager.GPS_PROVIDER);
			}
		} else {
			if (option.openGps) {
				order.add(LocationManager.GPS_PROVIDER);
			}
			order.add(LocationManager.NETWORK_PROVIDER);
		}
		List<String> enabled = new ArrayList<String>();
		for (String provider : order) {
			try {
				if (locationManager.isProviderEnabled(provider)) {
					enabled.add(provider);
				}
			} catch (IllegalArgumentException e) {
				// 设备没有这个定位来源
			}
		}
		return enabled;
	}

	private void report(Location location) {
		int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
				? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
		final BDLocation result = new BDLocation(type, location.getLatitude(), location.getLongitude());
		if (!"all".equals(option.addrType) || !Geocoder.isPresent()) {
			deliver(result);
			return;
		}
		// 地址解析要联网，放到后台线程
		new Thread() {
			public void run() {
				try {
					List<Address> list = new Geocoder(context).getFromLocation(
							result.getLatitude(), result.getLongitude(), 1);
					if (list != null && !list.isEmpty()) {
						Address address = list.get(0);
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
							sb.append(address.getAddressLine(i));
						}
						result.addrStr = sb.length() > 0 ? sb.toString() : null;
						result.city = address.getLocality();
					}
				} catch (Exception e) {
					// 解析失败时只报告坐标
				}
				handler.post(new Runnable() {
					public void run() {
						deliver(result);
					}
				});
			}
		}.start();
	}

	private void deliver(final BDLocation location) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				public void run() {
					deliver(location);
				}
			});
			return;
		}
		if (!started) {
			return;
		}
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}
}
