/*
 * Registers a phone number in two steps and logs it in. First, requestByGet validates the typed
 * number and sends it to single.do for an SMS code, starting a 180-second countdown that locks the
 * code button. Then authAndOpen(View), allowed only while the agreement checkbox is ticked, sends
 * the number, the typed code and a fixed product id to TYWSKT.do. If the code is accepted and the
 * account is opened, the number and the returned random password are saved to the "config"
 * preferences and a set-password dialog is shown. Verification reuses the number captured by the
 * last code request rather than re-reading the field.
 */
package cn.com.veltavia.renrotec.activity;

import java.lang.Thread.UncaughtExceptionHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FastRegistLoginActivity extends FinalActivity implements
		UncaughtExceptionHandler {
	protected String tag = FastRegistLoginActivity.class.getSimpleName();

	private Context mContext;
	@ViewInject(id = R.id.tel_number)
	private EditText tel_number;

	@ViewInject(id = R.id.et_authcode)
	private EditText et_authcode;

	private CheckBox guideCB;
	private TextView guideTv;

	private FinalHttp http;
	public SharedPreferences sp;
	public String number;
	/**
	 * One timer is shared by the code request and every failure path, so cancelling it anywhere
	 * unlocks the same button.
	 */
	FastRegistLoginActivity.MyCountDownTimer countDownTimer;
	Button getIdentifyBtn;
	ProgressDialog progressDialog = null;
	/**
	 * Holds the account-opening status ("result") from the last verification response, while
	 * authCodeResult holds the code-check status ("result0").
	 */
	String openResult;
	String authCodeResult;
	public String randPwdResult;
	/**
	 * Set before a verification request is sent and cleared in both callbacks, so a second tap
	 * while a request is pending does nothing.
	 */
	boolean waitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fast_regist_login);

		mContext = this;
		http = new FinalHttp();
		// The keys oknumber and randPwdResult are written here after a successful opening.
		sp = this.getSharedPreferences("config", this.MODE_PRIVATE);
		// 180000 ms with a 1000 ms tick gives about 180 ticks; onTick divides by 1000 with integer
		// truncation, so 179500 ms left shows as "179 秒".
		countDownTimer = new FastRegistLoginActivity.MyCountDownTimer(180000, 1000);

		guideCB = (CheckBox) findViewById(R.id.guide_cb_regist);
		guideTv = (TextView) findViewById(R.id.guide_tv_regist);
		guideTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置字体为下划线
		guideTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FastRegistLoginActivity.this,
						LicenseAgreementActivity.class);
				startActivity(intent);
			}
		});

		getIdentifyBtn = (Button) this.findViewById(R.id.getIdentifyBtn);
		getIdentifyBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				requestByGet();
			}

		});
	}

	@Override
	protected void onDestroy() {
		finish();
		// Stops the timer so onTick no longer updates the button after the activity is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * 开通成功后弹出设置密码对话框，提交成功则关闭本页
	 */
	final void commitPWDAndLogin() {

		// Only a successful commit closes this page; on failure the user stays here and can try
		// again.
		DialogFactory2.showEditPasswordDialog(this, new CommitCallback() {

			@Override
			public void onCommit(boolean success) {
				if (success) {
					FastRegistLoginActivity.this.finish();

				}
			}
		});

	}

	/**
	 * 自定义 CountDownTimer
	 * 
	 */
	class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * 计时完毕时触发
		 */
		@Override
		public void onFinish() {
			// Also called directly after cancel() on request failure, because cancel() alone does
			// not run onFinish.
			getIdentifyBtn.setClickable(true);
			getIdentifyBtn.setText("获取验证码");
		}

		/**
		 * 计时过程显示
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// Runs on every tick, so the button stays unclickable for the whole countdown.
			getIdentifyBtn.setClickable(false);
			getIdentifyBtn.setText(millisUntilFinished / 1000 + " 秒");
		}
	}

	/**
	 * Get请求 开始倒计时 ,获取验证码
	 */
	private void getAuthcodeAndCountTimeDown() {

		// Started before the request is sent, so the button is locked while the request is
		// pending; each failure branch below cancels the timer and restores the button.
		countDownTimer.start();
		AjaxParams params = new AjaxParams();
		// 请求参数放在请求地址中
		params.put("phone", number);

		/**
		 * get方式 请求 实现callback数据回掉
		 */
		http.get(HttpService.baseUrl() + "single.do", params,
				new AjaxCallBack<String>() {

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						Toast.makeText(getApplicationContext(),
								"抱歉，获取验证码失败，请稍后重试···", Toast.LENGTH_SHORT)
								.show();
						countDownTimer.cancel();
						countDownTimer.onFinish();
					}

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(t.toString());
							String result = jsonObject.getString("result");
							// "0" leaves the countdown running. Any result other than "0" or "1"
							// shows nothing and also leaves the countdown running.
							if (result.equals("0")) {
								Toast.makeText(getApplicationContext(),
										"验证码已发送，请注意查看短信......",
										Toast.LENGTH_SHORT).show();
							} else if (result.equals("1")) {
								Toast.makeText(getApplicationContext(),
										"非江苏电信手机号，不能注册开通",
										Toast.LENGTH_SHORT).show();
								// Resets the button by hand, with the same effect as onFinish.
								countDownTimer.cancel();
								getIdentifyBtn.setText("获取验证码");
								getIdentifyBtn.setClickable(true);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),
									"抱歉，获取验证码失败，请稍后重试···", Toast.LENGTH_SHORT)
									.show();
							countDownTimer.cancel();
							getIdentifyBtn.setText("获取验证码");
							getIdentifyBtn.setClickable(true);
						}

					}
				});
	}

	/**
	 * @功能说明：Get请求方式
	 */
	final void requestByGet() {

		// Stored in a field because authAndOpen sends this value later instead of re-reading the
		// input.
		number = tel_number.getText().toString().trim();
		boolean flag = AppUtil.validatePhone(mContext, number);
		if (flag) {
			getAuthcodeAndCountTimeDown();
		}
	}

	/**
	 * A phone check that fails, or an empty code, stops here before any request is made.
	 */
	public void authAndOpen() {
		String randomCode = et_authcode.getText().toString().trim();
		boolean flag = AppUtil.validatePhone(mContext, number);

		if (flag) {
			if (StringUtil.isEmpty(randomCode)) {
				ToastUtil.showToast(mContext, "验证码不能为空！");
			} else {
				/**
				 * Get
				 */
				if (!waitting) {
					waitting = true;
					// Indeterminate and not cancelable, so the user cannot dismiss it; only the
					// callbacks below close it.
					progressDialog = ProgressDialog.show(this, "提示", "稍等片刻...",
							true, false);
					AjaxParams params = new AjaxParams();
					params.put("phone", number);
					params.put("ran", randomCode);
					// The same fixed product id is sent with every request.
					params.put("productId", "111000000000000176699");

					/**
					 * get方式 请求 实现callback数据回掉
					 */
					http.get(HttpService.baseUrl() + "TYWSKT.do",
							params, new AjaxCallBack<String>() {

								@Override
								public void onFailure(Throwable t, int errorNo,
										String strMsg) {
									super.onFailure(t, errorNo, strMsg);
									t.printStackTrace();
									System.out.println("strMsg" + strMsg
											+ "errorNo" + errorNo);
									Toast.makeText(getApplicationContext(),
											"验证开通失败,请检查网络或稍后重试",
											Toast.LENGTH_SHORT).show();

									// Failure path: clears the dialog and the guard so the user
									// can submit again.
									progressDialog.dismiss();
									waitting = false;
								}

								@Override
								public void onSuccess(String t) {
									super.onSuccess(t);
									System.out.println(t.toString());
									JSONObject jsonObject;
									try {
										jsonObject = new JSONObject(
												t.toString());
										openResult = jsonObject
												.getString("result");
										authCodeResult = jsonObject
												.getString("result0");
										// result0 is checked first; "result" is only acted on when
										// result0 is "succ". Any other result0 value shows no
										// message.
										if (authCodeResult.equals("error")) {
											Toast.makeText(
													getApplicationContext(),
													"验证码或者手机号错误，请核实",
													Toast.LENGTH_SHORT).show();
										} else if (authCodeResult
												.equals("chaoshi")) {
											Toast.makeText(
													getApplicationContext(),
													"验证超时", Toast.LENGTH_SHORT)
													.show();
										} else if (authCodeResult
												.equals("failed")) {
											Toast.makeText(
													getApplicationContext(),
													"验证失败", Toast.LENGTH_SHORT)
													.show();
										} else if (authCodeResult
												.equals("succ")) {

											if (openResult.equals("0")) {
												JSONObject randJson;
												// Parses the same response text a second time to
												// read randompwd; a missing key throws and falls to
												// the catch below.
												randJson = new JSONObject(
														t.toString());
												randPwdResult = randJson
														.getString("randompwd");

												// The two values are saved with separate commits,
												// one after the other, before the password dialog
												// opens.
												sp.edit()
														.putString("oknumber",
																number)
														.commit();
												sp.edit()
														.putString(
																"randPwdResult",
																randPwdResult)
														.commit();

												commitPWDAndLogin();

											} else if (openResult.equals("1")) {
												Toast.makeText(
														getApplicationContext(),
														"开通失败，稍后重试",
														Toast.LENGTH_SHORT)
														.show();

												System.out
														.println("开通失败，稍后重试");
											} else if (openResult.equals("2")) {
												Toast.makeText(
														getApplicationContext(),
														"您已经注册过，不能重复注册",
														Toast.LENGTH_SHORT)
														.show();

												System.out
														.println("您已经注册过，不能重复注册");
											} else if (openResult.equals("3")) {
												Toast.makeText(
														getApplicationContext(),
														"您已经注册过，不能重复注册",
														Toast.LENGTH_SHORT)
														.show();

												System.out
														.println("您已经注册过，不能重复注册");
											}

										}
									} catch (JSONException e) {
										e.printStackTrace();
										Toast.makeText(getApplicationContext(),
												"验证开通失败，请稍后重试",
												Toast.LENGTH_SHORT).show();
									}
									// Runs after both the parsed and the parse-failure outcomes,
									// so the dialog and the guard are always reset once a response
									// arrives.
									progressDialog.dismiss();
									waitting = false;

								}
							});

				}
			}
		}
	}

	public void authAndOpen(View view) {
		// The license checkbox must be ticked before verification starts; otherwise only a toast
		// is shown.
		if (guideCB.isChecked()) {
			authAndOpen();
		} else {
			Toast.makeText(this, "请先同意用户天翼卫士用户许可协议方可继续使用本软件！",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void backToPrePage(View view) {
		// Uses the normal back handling instead of calling finish directly.
		FastRegistLoginActivity.this.onBackPressed();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Prints only the exception's string form; no other handling follows.
		System.out.println("Throwable" + ex.toString());
	}

}
