/*
 * Login screen that checks the account and password lengths, runs LoginTask with the entered user,
 * and on success remembers the account in shared preferences under latestId. onCreate reads the
 * log_out2in extra and prepares sp and imm before initView, initListener and initData run, because
 * initData reads sp and authLogin uses imm. When log_out2in is true, a successful login also
 * starts MainActivity; otherwise the screen only finishes. Enter in the username field moves focus
 * to the password, and Enter in the password field submits the same way as the login button.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.service.LoginCallback;
import cn.com.veltavia.renrotec.service.LoginTask;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

/**
 * 登录页面
 */
@SuppressLint("ResourceAsColor")
public class LoginActivity extends CommActivity implements OnClickListener {
	private EditText etAlias;
	EditText etPWD;
	private Button btnLogin;
	/** 快速注册 */
	private TextView tv_fast_regist;
	/** 重置密码 */
	private TextView tv_reset_pwd;
	private String randPwdResult;
	/** 上下文对象 */
	public Context mContext;
	SharedPreferences sp;
	//从退出登录进入登录界面的标识
	boolean log_out2in = false;
	
	/**
	 * 校验用户名和密码的规则：
	 * 用户名不少于11位
	 * 密码不少于6位
	 * 非空校验
	 * 校验通过后请求登录，否则用Toast提示信息
	 */
	public void authLogin(){
		
		//1.获取账号和密码
		String account = etAlias.getText().toString();
		final String pwd   = etPWD.getText().toString();		
		//2.针对字符长度、字符有效 进行自定义校验
		int checkResultA   = AppUtil.checkPhoneLength(account,11);
		// Stays -1 unless the account check returned 1 and the password check then ran, so the
		// login branch below needs both checks to return 1.
		int checkResultP   = -1;
		String errorMessage= null;
		
		// The codes from checkPhoneLength are read as -1 too short, 0 empty and 1 valid; the
		// account is checked against 11 characters, and only when it passes is the password
		// checked against 6.
		switch(checkResultA){
		  case -1:
			  errorMessage="用户名长度不小于" +11;
			  break;
		  case 0:
			  errorMessage  ="用户名不能为空";
			  break;
		  case 1:
			  checkResultP= AppUtil.checkPhoneLength(pwd, 6);
			  
			  switch(checkResultP){
			  case -1:
				  errorMessage ="用密码长度不小于"+6;
				  break;
			case 0:
				//最后直接使用该错误提示的toast:errorMessage
				errorMessage ="用密码不能为空";
				break;

			default:
				break;

			}
			break;
		}
		//3.根据校验结果请求网络或是TOAST出用户的帮助信息
		if(1==checkResultP){//账号、密码都合法
			
			// The soft keyboard is hidden before the task starts; getCurrentFocus supplies the
			// window token.
			if(imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
										InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			User user = new User();
			user.userID = account;
			user.userPWD = pwd;
			LoginTask loginTask = new LoginTask(this, user, false);
			loginTask.setCallback(new LoginCallback() {
				
				@Override
				public void onSuccess() {
					// MainActivity is started only when the screen was opened with log_out2in; the
					// screen finishes in both cases.
					if(log_out2in){
						//进入主页
						Intent intent = new Intent(LoginActivity.this, MainActivity.class);
						startActivity(intent);
					}
					finish();
					//记住最后一个登录的用户
					Editor editor = sp.edit();
					// Stored in the "isFirstUse" preferences file; initData reads this key to
					// prefill the account next time.
					editor.remove("latestId");editor.putString("latestId", account);
					editor.commit();
					
				}
				
				@Override
				public void onFail(String error) {
					// A failed login leaves both fields as they were entered.
					ToastUtil.showToast(LoginActivity.this, error);
					
				}
			});
			loginTask.execute();
			
			
		}else{
			 // Whichever check failed, the password field is cleared.
			 Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			 etPWD.setText("");
		 }
			
	}

	@Override
	public void initData() {
		// Without a saved user the field gets defaultUserName; otherwise it gets the last account
		// stored under latestId. The cursor goes to the end, and focus moves to the password when
		// an account was filled in.
		if(!SecretApplication.hasSavedUser()){
			etAlias.setText(SecretApplication.defaultUserName);
			etAlias.setSelection(SecretApplication.defaultUserName.length());			
		}else {
			String str = sp.getString("latestId", "");
			etAlias.setText(str);
			etAlias.setSelection(str.length());
			if(!StringUtil.isEmpty(str))
				etPWD.requestFocus();
		}
		
	}

	@Override
	public void initListener() {
		btnLogin.setOnClickListener(this);
		tv_fast_regist.setOnClickListener(this);
		tv_reset_pwd.setOnClickListener(this);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void initView() {
		etAlias  = (EditText) findViewById(R.id.login_et_username);
		
		etPWD    = (EditText) findViewById(R.id.login_et_pwd);
		etAlias.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View arg0, int keyCode, KeyEvent event) {
				boolean ret = false;
				switch(keyCode){
					case KeyEvent.KEYCODE_ENTER:
						// Only ACTION_DOWN is handled, so one Enter press (down then up) moves
						// focus once, and the up event is not consumed.
						if(KeyEvent.ACTION_DOWN == event.getAction()){
							etPWD.requestFocus();
							ret = true;
						}
					break;
				}
				return ret;
				
			}
		});
		etPWD.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View arg0, int keyCode, KeyEvent event) {
				boolean ret = false;
				switch(keyCode ) {
				case KeyEvent.KEYCODE_ENTER:
					// The same ACTION_DOWN check keeps a single Enter press from calling authLogin
					// twice.
					if(KeyEvent.ACTION_DOWN == event.getAction()) {
						authLogin();
						ret = true;
					}
					break;
				}
				return ret;
			}
		});
		
		tv_fast_regist = (TextView) findViewById(R.id.tv_fast_regist);
		tv_fast_regist.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		tv_reset_pwd = (TextView) findViewById(R.id.tv_reset_pwd);
		tv_reset_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		btnLogin = (Button)findViewById(R.id.login_btn_login);
	}

	
	/**
	 * Set in onCreate before any click or key can reach authLogin.
	 */
	private InputMethodManager imm;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login:
			authLogin();
			break;
		case R.id.tv_reset_pwd://-------------------------------------------------重置密码按钮点击事件
			 startActivity(new Intent(this, ResetPwdActivity.class));
			break;
		case R.id.tv_fast_regist://-----------------------------------------------快速注册按钮点击事件
			startActivity(new Intent(this, FastRegistLoginActivity.class));
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = LoginActivity.this;
		
		// Must be set before initData, which reads latestId from it.
		sp = getSharedPreferences("isFirstUse", MODE_PRIVATE);
		
		setContentView(R.layout.activity_login);
		
		log_out2in = getIntent().getBooleanExtra("log_out2in", false);
		
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		
		// Views are looked up first because initListener and initData use them.
		initView();
		
		initListener();
		
		initData();
	}

}
