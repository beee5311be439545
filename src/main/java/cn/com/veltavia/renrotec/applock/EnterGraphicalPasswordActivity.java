/*
 * Lock screen for the package named by the "packname" extra. It reads the stored password and a
 * service choice from the "isFirstUse" preferences, binds to the chosen watchdog service and shows
 * the target app's icon. Checking the pattern drawn in passwordView is left to a
 * PasswordCheckCallbackImpl that holds this activity. showError gives the failure feedback, and
 * the binding is released in onDestroy.
 */
package cn.com.veltavia.renrotec.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.service.TempUnlockListener;
import cn.com.veltavia.renrotec.service.WatchDogService;
import cn.com.veltavia.renrotec.service.WatchDogService1;
import cn.com.veltavia.renrotec.view.EnterPasswordNinePointLineView;

/**
 * 输入密码界面
 */
public class EnterGraphicalPasswordActivity extends Activity {
	private GraphicalPasswordServiceConnection connection;
	private ImageView logoView;
	TextView titleText;

	private Animation shakeAnimation;
	EnterPasswordNinePointLineView passwordView;
	public String packageName;
	private Vibrator vibrator;
	/**
	 * Nothing in this class's own methods assigns this field, so getBinder returns null until some
	 * other code sets it.
	 */
	TempUnlockListener binder;
	String password;
	private SharedPreferences prefs;
	private Intent serviceIntent;
	/**
	 * Created at field initialisation with this activity, so showError can post to it as soon as
	 * the activity exists.
	 */
	private Handler handler = new GraphicalPasswordHandler(this);


	public final TempUnlockListener getBinder() {
		return binder;
	}
	/**
	 * Red shaking title plus a 200 ms vibration; 1500 ms later the handler gets message 0 carrying
	 * the prompt.
	 */
	public final void showError(String text, String prompt) {
		titleText.setTextColor(Color.RED);
		titleText.setText(text);
		titleText.startAnimation(shakeAnimation);
		vibrator.vibrate(200);
		Message message = new Message();
		message.what = 0;
		message.obj = prompt;
		handler.sendMessageDelayed(message, 1500);
	}

	/**
	 * NewApi is suppressed for View.setBackground in the icon block below.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_graphicalpassword);
		logoView = (ImageView) findViewById(R.id.applock_logo);
		passwordView = (EnterPasswordNinePointLineView)findViewById(R.id.set_password_view);
		titleText = (TextView) findViewById(R.id.tv_title);
		prefs = getSharedPreferences("isFirstUse", MODE_PRIVATE);
		// The password is read once in onCreate, so a password saved later is not seen by this
		// running instance.
		password = prefs.getString("applockpassword","");

		Intent intent = getIntent();
		packageName = intent.getStringExtra("packname");
		// The preference defaults to true, so with no stored value the screen binds to
		// WatchDogService; a stored false selects WatchDogService1.
		boolean isforeground = prefs.getBoolean("isFirstService", true);

		// bind to whichever watchdog service the saved preference selects
		if(isforeground){
			serviceIntent = new Intent(this, WatchDogService.class);
		}else{
			serviceIntent = new Intent(this, WatchDogService1.class);
		}
		connection = new GraphicalPasswordServiceConnection(this);
		// BIND_AUTO_CREATE starts the service if it is not already running. The matching
		// unbindService call is in onDestroy.
		bindService(serviceIntent, connection, BIND_AUTO_CREATE);
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		passwordView.setPasswordCheckCallback(new PasswordCheckCallbackImpl(this));
		try {
			PackageManager packageManager = getPackageManager();
			// If the package is not installed, NameNotFoundException is caught and logged, and the
			// logo keeps whatever the layout gives it.
			ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
			Drawable drawable = ai.loadIcon(packageManager);
			ai.loadLabel(packageManager);
			logoView.setBackground(drawable);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		unbindService(connection);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the home screen in a new task and finishes this activity instead of going
		// back to the locked app. Returning true consumes the key.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.setAction("android.intent.action.MAIN");  
			intent.addCategory("android.intent.category.HOME");  
			intent.addCategory("android.intent.category.DEFAULT");  
			intent.addCategory("android.intent.category.MONKEY");  
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			startActivity(intent);
			finish();
			return true;
		}
		// Every other key gets the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}
}
