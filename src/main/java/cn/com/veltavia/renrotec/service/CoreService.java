package cn.com.veltavia.renrotec.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.SJZHRequest;
import cn.com.veltavia.renrotec.bean.SJZHResponse;
import cn.com.veltavia.renrotec.server.SjzhService;

import com.google.gson.Gson;

/**
 * Runs one background state check per start while a network seems up. The handler stops the
 * service once the check gets a result.
 */
public class CoreService extends Service {
	volatile boolean checking = true;
	private Thread checkThread;
	Context context;
	CoreHandler handler = new CoreHandler(this);

	public CoreService() {
		
	}

	/**
	 * Reports return code 1 for the current user. Logs only when the server answers with code 0.
	 */
	protected static void reportReturnCode() {
		SJZHRequest request = new SJZHRequest();
		request.id = SecretApplication.currentUserId;
		request.return_code = 1;

		String body = new Gson().toJson(request);

		SjzhService service = new SjzhService();
		SJZHResponse response = service.commit2(body);
		if (response.code == 0) {
			Log.d("CoreService", "returnCode=" + 1);
		}

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean connected = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A network is assumed unless the first network exists and both report DISCONNECTED.
		if (gprs != null && gprs.getState().equals(NetworkInfo.State.DISCONNECTED)
				&& wifi != null && wifi.getState().equals(NetworkInfo.State.DISCONNECTED)) {
			connected = false;
		}
		if (connected == true) {
			Log.d("CoreService", "执行onStartCommand");
			 startCheckThread();
		}
		// Not sticky: a killed service stays down until another start command arrives.
		return START_NOT_STICKY;
	}

	/**
	 * Once a check succeeds, checking is false and later starts create no thread.
	 */
	synchronized private void startCheckThread() {
		if (checking && (checkThread == null || !checkThread.isAlive())) {
			Thread thread = new Thread(new CheckStateTask(this), "CheckStateThread");
			checkThread = thread;
			thread.start();
		}
	}
}
