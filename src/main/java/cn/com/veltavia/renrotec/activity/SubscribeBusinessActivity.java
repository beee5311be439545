/*
 * Lets the user request an SMS verification code for a phone number, then submit that code with
 * the phone number and the productId intent extra to open a subscription. Requesting a code starts
 * a 180-second MyCountDownTimer, which keeps the request button unclickable and shows the seconds
 * left. The reply to the opening request is JSON: result0 reports the code check, and result,
 * which is read only when result0 is "succ", reports the opening. Each of these outcomes maps to
 * its own toast.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeBusinessActivity extends Activity implements OnClickListener{
	private EditText tel_number;
	private EditText et_authcode;
	
	private Button authAndOpenSubscribeBusiness;
	Button getIdentifyBtnSubscribeBusiness;
	MyCountDownTimer countDownTimer;
	private FinalHttp http;
	
	private Context mContext;
	/**
	 * Overwritten in onCreate by the intent extra, which is null when the caller sent none.
	 */
	private String productId = "";
	
	ProgressDialog progressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_business);
		
		mContext = this;
		http = new FinalHttp();  
		productId = getIntent().getStringExtra("productId");
		//初始化倒计时
		countDownTimer = new MyCountDownTimer(this,180000,1000); 
		//初始化程序界面
		tel_number = (EditText)findViewById(R.id.tel_number_subscribe_business);
		et_authcode = (EditText)findViewById(R.id.et_authcode_subscribe_business);
		getIdentifyBtnSubscribeBusiness = (Button)findViewById(R.id.getIdentifyBtn_subscribe_business);
		authAndOpenSubscribeBusiness = (Button)findViewById(R.id.authAndOpen_subscribe_business);
		
		//设置监听器
		getIdentifyBtnSubscribeBusiness.setOnClickListener(this);
		authAndOpenSubscribeBusiness.setOnClickListener(this);
		
	}
	
	/**
	 * 通过get方式发送验证码
	 * @param phone 手机号
	 */
	private void getAuthcodeAndCountTimeDown(String phone){
		
		//计时开始
		countDownTimer.start();
		
		// The countdown is already running when the request goes out, so the button stays locked
		// while the call is pending.
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		String url = HttpService.baseUrl() + "single.do";
		http.get(url, params, new AjaxCallBack<String>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				Toast.makeText(getApplicationContext(), "抱歉，获取验证码失败，请稍后重试···", Toast.LENGTH_SHORT).show();
				//计时停止
				countDownTimer.cancel();
				// cancel does not call onFinish by itself, so onFinish is called directly to
				// restore the button text and make it clickable again right away.
				countDownTimer.onFinish();
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Toast.makeText(getApplicationContext(), "验证码已发送，请注意查看短信......", Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	
	private void requestByGet(){
		String phone = tel_number.getText().toString().trim();

		// An invalid number sends nothing and does not start the countdown.
		boolean isValidTel = AppUtil.validatePhone(mContext, phone);
		if(isValidTel){
			getAuthcodeAndCountTimeDown(phone);
		}
	}
	
	/**
	 * Hold the fields of the last parsed reply; they are read only inside onSuccess.
	 */
	String openResult;
	String authCodeResult;

	/**
	 * 验证并且开通
	 */
	public void authAndOpen(){
		String phone = tel_number.getText().toString().trim();
		String authCode = et_authcode.getText().toString().trim();
		
		boolean isValidTel = AppUtil.validatePhone(mContext, phone);
		if(isValidTel){
			// A valid phone number with an empty code only shows a toast, and no request is sent.
			if(StringUtil.isEmpty(authCode)){
				ToastUtil.showToast(mContext, "验证码不能为空！");
			}else{
				// Indeterminate and not cancelable, so the user waits until one of the callbacks
				// below dismisses it.
				progressDialog = ProgressDialog.show(mContext,"提示","请稍后...", true, false);
				
				AjaxParams params = new AjaxParams();
				params.put("phone", phone);
				params.put("ran", authCode);
				params.put("productId", productId);
				String url = HttpService.baseUrl() + "TYWSKT.do";
				http.get(url, params, new AjaxCallBack<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						t.printStackTrace();
						System.out.println("strMsg" + strMsg + "errorNo" + errorNo);
						Toast.makeText(getApplicationContext(), "验证开通失败,请检查网络或稍后重试", Toast.LENGTH_SHORT).show();
						progressDialog.dismiss();
					}
			
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						System.out.println(t.toString());
						
						JSONObject json;
						try {
							
							json = new JSONObject(t.toString());
							openResult = json.getString("result");
							// getString throws JSONException when either key is missing, which
							// leads to the catch block and its failure toast.
							authCodeResult = json.getString("result0");
							
							// result0 is checked first; result matters only for "succ", where 0, 1
							// and 2 each have a toast and any other value shows none.
							if(authCodeResult.equals("error")){
								Toast.makeText(getApplicationContext(), "验证码或者手机号错误，请核实", Toast.LENGTH_SHORT).show();
							}else if(authCodeResult.equals("chaoshi")){
								Toast.makeText(getApplicationContext(), "验证超时", Toast.LENGTH_SHORT).show();
							}else if(authCodeResult.equals("failed")){
								Toast.makeText(getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
							}else if(authCodeResult.equals("succ")){
								if(openResult.equals("0")){
									Toast.makeText(getApplicationContext(), "开通成功", Toast.LENGTH_SHORT).show();
								}else if(openResult.equals("1")){
									Toast.makeText(getApplicationContext(), "开通失败，稍后重试", Toast.LENGTH_SHORT).show();
									System.out.println("开通失败，稍后重试");
								}else if(openResult.equals("2")){
									Toast.makeText(getApplicationContext(), "您已经注册过，不能重复注册", Toast.LENGTH_SHORT).show();
									System.out.println("您已经注册过，不能重复注册");
								}
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "开通失败，稍后重试", Toast.LENGTH_SHORT).show();
						}
						
						// Reached after both the parsed path and the catch block, so the dialog
						// closes whatever the reply held.
						progressDialog.dismiss();
					}
				});
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops further ticks from updating the button after the activity is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getIdentifyBtn_subscribe_business:
			requestByGet();
			break;
		case R.id.authAndOpen_subscribe_business:
			authAndOpen();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Counts down 180000 ms in 1000 ms steps, as set up in onCreate; each tick locks the button
	 * and shows the whole seconds left, and onFinish unlocks it.
	 */
	class MyCountDownTimer extends CountDownTimer{
	
		final SubscribeBusinessActivity activity;

		public MyCountDownTimer(SubscribeBusinessActivity subscribeBusinessActivity,long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = subscribeBusinessActivity;
		}

		@Override
		public void onFinish() {
			activity.getIdentifyBtnSubscribeBusiness.setText("获取验证码");
			activity.getIdentifyBtnSubscribeBusiness.setClickable(true);
		}

		@Override
		public void onTick(long leftTime) {
			activity.getIdentifyBtnSubscribeBusiness.setClickable(false);
			// Integer division truncates, so 179400 ms left shows as 179 秒.
			activity.getIdentifyBtnSubscribeBusiness.setText(leftTime/1000 + " 秒");
		}
		
	}

}
