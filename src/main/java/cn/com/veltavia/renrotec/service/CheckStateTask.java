package cn.com.veltavia.renrotec.service;

import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.SJZHRequest;
import cn.com.veltavia.renrotec.bean.SJZHResponse;
import cn.com.veltavia.renrotec.server.SjzhService;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.DataCleaner;

import com.google.gson.Gson;

/**
 * Asks the server for a pending operation for the current user. Does nothing when no user id is
 * set.
 */
final class CheckStateTask implements Runnable {

	final CoreService service;

	CheckStateTask(CoreService service) {
		this.service = service;
	}

	public final void run() {
		if (!AppUtil.isNullOrEmpty(SecretApplication.currentUserId)) {

			SJZHRequest request = new SJZHRequest();
			request.id = SecretApplication.currentUserId;

			String body = new Gson().toJson(request);

			SjzhService oper = new SjzhService();
			SJZHResponse opResponse = oper.commit2(body);
			// A nonzero code leaves checking true and sends no message, so the service keeps
			// running and a later start retries.
			if (opResponse.code == 0) {
				service.checking = false;
				Log.d("CoreService", "oper_code=" + opResponse.oper_code);

				boolean needImmediateRespond = false;
				switch (opResponse.oper_code) {
				// Operation 1 clears app data. The work dir is included only when workDirEnabled;
				// otherwise strWorkDir stays null.
				case 1:
					AppUtil.createAppDirs();
					String strWorkDir = null;
					if (SecretApplication.workDirEnabled) {
						strWorkDir = SecretApplication.rootDir.getAbsolutePath();
					}
					Log.i("CoreService", "work dir=" + strWorkDir);
					DataCleaner.clearAppData(service.context, strWorkDir);
					needImmediateRespond = true;
					break;
				}

				// The result is reported before message 1 is sent. Message 101 follows for every
				// code 0 response.
				if (needImmediateRespond) {
					CoreService.reportReturnCode();
					service.handler.sendEmptyMessage(1);
				}

				// 101: task finished, the handler stops the service
				service.handler.sendEmptyMessage(101);
				return;
			}
		} else {
			Log.v("CoreService", "checkState()--CURRENT_USER_ID==NULL");
		}
	}

}
