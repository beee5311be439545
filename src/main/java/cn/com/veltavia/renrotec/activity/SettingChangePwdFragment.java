/*
 * Lets the user change the login password. A click validates the old and new passwords locally
 * with AppUtil.checkPhoneLength (minimum 6). If they pass, a background thread sends a
 * ModPWDRequest as JSON through ServerApi.modifyPassword and stores the new password and server
 * authcode with SecretDao. The thread then posts message 0 to handler, which shows the prompt and
 * finishes the host activity. prompt is shared: the worker writes it before sending the message,
 * and the main thread reads it in handleMessage.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.ModPWDRequest;
import cn.com.veltavia.renrotec.bean.ModPWDResponse;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.server.ServerApi;
import cn.com.veltavia.renrotec.util.AppUtil;

import com.google.gson.Gson;

public class SettingChangePwdFragment extends Fragment {
	private LinearLayout llayoutModPwd;
	EditText etPWDOld, etPWD1, etPWD2;
	private Button btnCommit;
	String prompt = null;

	/**
	 * Built with the no-argument constructor, this handler runs handleMessage on the thread that
	 * created the fragment, here the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The fragment may have been detached by the time the server answers, so there is then
			// no activity to toast on or finish.
			if (msg.what == 0 && getActivity() != null) {
				Toast.makeText(getActivity(), prompt, Toast.LENGTH_LONG).show();
				// This finishes the whole SettingActivity, on success and on failure alike.
				getActivity().finish();
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting_change_pwd, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		llayoutModPwd = (LinearLayout) view
				.findViewById(R.id.setting_llayout_mod_pwd);
		etPWDOld = (EditText) view.findViewById(R.id.setting_et_pwd_old);
		etPWD1 = (EditText) view.findViewById(R.id.setting_et_pwd_1);
		etPWD2 = (EditText) view.findViewById(R.id.setting_et_pwd_2);
		btnCommit = (Button) view.findViewById(R.id.setting_btn_commit);
		btnCommit.setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// result stays 0 unless every check passes and both new entries match, and only a
			// result of 1 starts the request.
			int result = 0;
			int id = v.getId();
			try {
				if (id == R.id.setting_btn_commit) {
					int flag = 0;
					final String pwdOld = etPWDOld.getText().toString();
					final String pwd1 = etPWD1.getText().toString();
					final String pwd2 = etPWD2.getText().toString();
					// 1: length ok, -1: too short, 0: empty
					flag = AppUtil.checkPhoneLength(pwdOld, 6);

					// Each later check runs only while flag is still 1, so prompt names the first
					// failing field. For example, old "abc123" with new "12" gives -1 on the
					// second check, and pwd2 is never checked.
					if (1 == flag) {
						flag = AppUtil.checkPhoneLength(pwd1, 6);
						if (1 != flag) {
							switch (flag) {
							case -1:
								prompt = "新密码长度不小于6";
								break;
							case 0:
								prompt = "新密码不能为空";
								break;
							}
						}
					} else {
						switch (flag) {
						case -1:
							prompt = "旧密码长度不小于6";
							break;
						case 0:
							prompt = "旧密码不能为空";
							break;
						}
					}

					if (1 == flag) {
						flag = AppUtil.checkPhoneLength(pwd2, 6);
						if (1 != flag) {
							switch (flag) {
							case -1:
								prompt = "新密码长度不小于6";
								break;
							case 0:
								prompt = "新密码不能为空";
								break;
							}
						}
					}

					if (1 == flag) {
						if (pwd1.equals(pwd2)) {
							result = 1;
						} else {
							prompt = "新密码两次输入必须相同";
						}
					} else {
						// On a password mismatch, result stays 0 and the mismatch prompt is shown.
						result = flag;
					}

					if (1 == result) {
						// The network call runs off the main thread. pwdOld and pwd1 are final so
						// this thread can capture them.
						new Thread() {
							@Override
							public void run() {
								ModPWDRequest param = new ModPWDRequest();
								param.userid = SecretApplication.currentUserId;
								param.userpwdold = pwdOld;
								param.userpwdnew = pwd1;
								String body = new Gson().toJson(param);
								ServerApi serverApi = new ServerApi();
								ModPWDResponse resp = serverApi
										.modifyPassword(body);
								// A null response and a non-zero returnCode both end in the same
								// failure prompt.
								if (null != resp
										&& resp.returnCode == 0) {
									// The local record changes only after the server has accepted
									// the change.
									boolean success = SecretDao
											.updateUserAuthCode(param.userid,
													pwd1, resp.authcode);
									if (success) {
										prompt = "修改成功";
									} else {
										prompt = "本地数据库修改失败";
									}
								} else {
									prompt = "修改失败";
								}
								handler.sendEmptyMessage(0);
							}
						}.start();
					} else {
						Toast.makeText(getActivity(), prompt,
								Toast.LENGTH_SHORT).show();
						// Only the new-password fields are cleared; the old password entry stays.
						etPWD1.setText("");
						etPWD2.setText("");
					}
				}
			} catch (SecurityException se) {
				se.printStackTrace();
			} catch (IllegalArgumentException ia) {
				ia.printStackTrace();
			}
		}
	};

}
