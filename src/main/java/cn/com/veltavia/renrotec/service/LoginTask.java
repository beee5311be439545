package cn.com.veltavia.renrotec.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.LoginRequest;
import cn.com.veltavia.renrotec.bean.LoginResponse;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.file.NetworkUtil;
import cn.com.veltavia.renrotec.server.ServerApi;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.PasswordCipher;
import cn.com.veltavia.renrotec.util.SignatureVerifier;
import cn.com.veltavia.renrotec.util.StringUtil;

import com.google.gson.Gson;

/**
 * Logs in online when a network is available, otherwise from the stored auth code. The result is a
 * status code that onPostExecute maps to a message.
 */
public final class LoginTask extends AsyncTask {
	Context context;
	private boolean silent = false;
	private ProgressDialog pd;
	private User user;

	private LoginCallback callback;

	public LoginTask(Context context, User user, boolean silent) {
		this.callback = new EmptyLoginCallback(this);
		this.context = context;
		this.user = user;
		this.silent = silent;
	}

	public final void setCallback(LoginCallback callback) {
		this.callback = callback;
	}

	/**
	 * Codes: 0 success, 1 null user, -1200 no stored auth code, -1206 user not marked logged in,
	 * -1202 offline verification failed. Online, server codes 0, -1 and -1001 pass through; any
	 * other becomes -1205.
	 */
	protected final Object doInBackground(Object... params) {
		int code;
		if (user != null) {
			String userId = user.userID;
			String userPwd = user.userPWD;

			boolean networkAvailable = NetworkUtil.isNetworkAvailable(context);
			if (!networkAvailable) {
				String authcode = SecretDao.getAuthCode(userId);
				if (!TextUtils.isEmpty(authcode)) {
					boolean userLoggedIn = SecretDao.isUserLoggedIn(userId);
					if (userLoggedIn) {
						// An empty session means the password did not verify against the stored
						// auth code.
						String session = SignatureVerifier.verifyPayload(userId, userPwd, authcode);
						if (!TextUtils.isEmpty(session)) {
							SecretApplication.sessionKey = session;
							SecretApplication.currentUserId = userId;
							MessageBuilder.userNo = userId;
							SecretApplication.userStatus = SecretDao.getUserStatus(userId);

							SecretDao.updateUserLastTime(userId);
							SecretApplication.bindPhone = SecretDao.getBindPhone(SecretApplication.currentUserId);
							code = Integer.valueOf(0);
						} else {
							code = Integer.valueOf(-1202);
						}
					} else {
						code = Integer.valueOf(-1206);
					}
				} else {
					code = Integer.valueOf(-1200);
				}
			} else {
				LoginRequest loginRequest = new LoginRequest();
				loginRequest.userid = userId;
				loginRequest.userpwd = PasswordCipher.encrypt(userPwd, "PASSWORD_KEY_PLACEHOLDER");
				loginRequest.imsi = AppUtil.getSubscriberId2(context);
				loginRequest.channelNum = AppUtil.getChannel(context);
				loginRequest.versionCode = AppUtil.getVersionCode(context);

				String body = new Gson().toJson(loginRequest);

				LoginResponse response;
				ServerApi serverApi = new ServerApi();
				// The visitor id uses a separate login call.
				if (userId != null && userId.equals(SecretApplication.visitorId)) {
					response = serverApi.visitorLogin2(body);
				} else {
					response = serverApi.login2(body);
				}

				int responseCode = response.returnCode;

				if (responseCode == 0) {

					User localUser = new User();
					localUser.userID = userId;
					localUser.authcode = response.authcode;
					localUser.status = response.status;
					localUser.userPWD = userPwd;

					SecretDao.saveUser(localUser);
					// The session key comes from the same password and the fresh authcode, as on
					// the offline path; both are verified against the user just saved.
					SecretApplication.sessionKey = SignatureVerifier.verifyPayload(userId, userPwd, response.authcode);

					SecretApplication.currentUserId = userId;
					MessageBuilder.userNo = userId;
					SecretApplication.userStatus = response.status;
					// An empty bindPhone keeps the stored value; a nonempty one replaces it in
					// memory and in storage.
					if(StringUtil.isEmpty(response.bindPhone)){
						SecretApplication.bindPhone = SecretDao.getBindPhone(userId);
					}else{
						SecretApplication.bindPhone = response.bindPhone;
						SecretDao.updateUserBindPhone(userId, SecretApplication.bindPhone);
					}

					SecretDao.updateUserLastTime(userId);
					SecretApplication.refreshSession();
					code = Integer.valueOf(0);

				} else if (responseCode == -1) {
					// Logs out SecretApplication.currentUserId, not userId, unless keepLoggedIn()
					// holds.
					if (!SecretApplication.keepLoggedIn()) {
						SecretDao.userLogout(SecretApplication.currentUserId);
					}
					code = Integer.valueOf(-1);

				} else if (responseCode == -1001) {
					code = Integer.valueOf(-1001);

				} else {
					code = Integer.valueOf(-1205);

				}
			}
		} else {
			code = Integer.valueOf(1);
		}

		return code;
	}

	/**
	 * Dismisses the dialog only when not silent, since pd is created only then.
	 */
	protected final void onPostExecute(Object result) {
		int code = (Integer) result;
		String msg = "";
		if (!silent) {
			pd.dismiss();
			pd = null;
		}
		// A code without a case leaves msg empty, so neither callback runs.
		switch (code) {
		case 0:
			SecretApplication.refreshSession();
			SecretDao.insertUserData(SecretApplication.currentUserId, System.currentTimeMillis(), "12", SecretApplication.visitorId);
			callback.onSuccess();
			break;

		case -1:
			msg = "登录失败，用户未注册！";
			break;

		case -1200:
			msg = "首次登录，请连接网络！";
			break;

		case -1201:
			msg = "用户名不存在！";
			break;

		case -1202:
			msg = "密码错误！";
			break;

		case -1205:
			msg = "用户名或密码错误！";
			break;

		case -1206:
			msg = "请联网登录！";
			break;

		case -1001:
			msg = "网络错误或服务器无响应";
			break;

		case 1:
			msg = "登录失败，请检查网络连接！";
			break;
		}
		if (msg.length() != 0) {
			callback.onFail(msg);
		}
	}

	/**
	 * The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
	 */
	protected final void onPreExecute() {
		if (!silent) {
			pd = new ProgressDialog(context);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setTitle("提示");
			pd.setMessage("正在登陆...");
			pd.setIcon(R.drawable.ic_launcher);
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.show();
		}
	}
}
