/*
 * Shows a lock screen for the package named in the "packname" intent extra and unlocks it when the
 * typed text matches the "applockpassword" value in the "isFirstUse" preferences. onCreate binds
 * one of two watchdog services, chosen by the "isFirstService" preference, and builds six password
 * boxes and a twelve-key keypad grid. It also loads the locked app's icon as the logo. On a match,
 * enter() finishes the screen and adds the package to the temporary-unlock set through
 * lockManager. Back sends the user to the home screen, and onDestroy releases the service binding
 * made in onCreate.
 */
package cn.com.veltavia.renrotec.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.service.TempUnlockListener;
import cn.com.veltavia.renrotec.service.WatchDogService;
import cn.com.veltavia.renrotec.service.WatchDogService1;

import java.util.ArrayList;

public class EnterTextPasswrodActivity extends Activity {
	private SharedPreferences prefs;
	private EditText passwordInput;
	private Intent serviceIntent;
	private TextPasswordServiceConnection serviceConnection;
	/**
	 * Snapshot of the stored password taken in onCreate; enter() rereads the preference on every
	 * call instead of using this field.
	 */
	String password;
	
	ArrayList<TextView> passwordBoxes;
	ArrayList<Integer> keypadValues;
	LayoutInflater inflater;
	ArrayList<Integer> pressedKeys;
	String packName;
	Vibrator vibrator ;
	/**
	 * Built during construction with a reference to this activity, so it exists before onCreate
	 * runs.
	 */
	Handler handler = new TextPasswordHandler(this);
	

	/**
	 * Rereads the stored password on each call, so a password saved while this screen is open
	 * still applies; input is trimmed first, and blank input returns silently without a toast.
	 */
	public void enter(View view) {
		prefs = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		String storedPassword = prefs.getString("applockpassword", "");
		String input = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(input)) { // 判断输入是否为空
			if (input.equals(storedPassword)) { // 从SharedPreferences中取出存储的密码和输入框中的进行比较
				
				finish();
				
				lockManager.addTempUnlocked(packName); // 把包名添加进临时解锁集合
				
			} else {
				Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
			}
		}

	}
private TextView passwordBox1;
private TextView passwordBox2;
private TextView passwordBox3;
private TextView passwordBox4;
private TextView passwordBox5;
private TextView passwordBox6;
private GridView keypad;
private ImageView logoView;
TempUnlockListener lockManager;
TextView titleView;
Animation shakeAnimation;
	/**
	 * Suppresses the lint check for View.setBackground, which exists only from API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_textpassword);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		titleView = (TextView) findViewById(R.id.tv_title);
		
		prefs = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		password = prefs.getString("applockpassword", "");
		
		packName = getIntent().getStringExtra("packname");
		
		// 根据设置选择要绑定的看门狗服务
		if(prefs.getBoolean("isFirstService", true)){
			serviceIntent = new Intent(EnterTextPasswrodActivity.this,WatchDogService.class);
		}else{
			serviceIntent = new Intent(EnterTextPasswrodActivity.this,WatchDogService1.class);
		}
		
		serviceConnection = new TextPasswordServiceConnection(this);			 
		// BIND_AUTO_CREATE creates the service if it is not running; the same connection object is
		// passed to unbindService in onDestroy.
		bindService(serviceIntent, serviceConnection,BIND_AUTO_CREATE);
		
		// 初始化晃动动画
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		
		inflater = LayoutInflater.from(this);
		passwordBoxes = new ArrayList<TextView>();
		pressedKeys = new ArrayList<Integer>();

		//初始化密码框
		passwordBox1 = (TextView) findViewById(R.id.tv_1);
		passwordBox2 = (TextView) findViewById(R.id.tv_2);
		passwordBox3 = (TextView) findViewById(R.id.tv_3);
		passwordBox4 = (TextView) findViewById(R.id.tv_4);
		passwordBox5 = (TextView) findViewById(R.id.tv_5);
		passwordBox6 = (TextView) findViewById(R.id.tv_6);
		
		passwordBoxes.add(passwordBox1);
		passwordBoxes.add(passwordBox2);
		passwordBoxes.add(passwordBox3);
		passwordBoxes.add(passwordBox4);
		passwordBoxes.add(passwordBox5);
		passwordBoxes.add(passwordBox6);
		
		//初始化数字键
		keypadValues = new ArrayList<Integer>();
		keypadValues.add(1);
		keypadValues.add(2);
		keypadValues.add(3);
		keypadValues.add(4);
		keypadValues.add(5);
		keypadValues.add(6);
		keypadValues.add(7);
		keypadValues.add(8);
		keypadValues.add(9);
		keypadValues.add(-1);
		keypadValues.add(0);
		keypadValues.add(-2);
		
		keypad = (GridView)findViewById(R.id.gridview);
		keypad.setAdapter(new KeyboardAdapter2(this));
		// A transparent selector removes the grid's default highlight behind pressed cells.
		keypad.setSelector(new ColorDrawable(Color.TRANSPARENT));
		

		logoView = (ImageView) findViewById(R.id.applock_logo);
		try {
			PackageManager manager = this.getPackageManager();
			ApplicationInfo info = manager.getApplicationInfo(packName, 0);
			Drawable drawable = info.loadIcon(manager); // 通过包管理器获得该应用程序的图标
			// 通过包管理器获得该应用程序名称
			info.loadLabel(manager);
			logoView.setBackground(drawable);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	@Override
	protected void onDestroy(){
		// Pairs with the bindService call in onCreate.
		unbindService(serviceConnection);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// Back opens the home screen as a new task and finishes this screen, so it does not return
		// to the activity beneath; returning true consumes the event.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			Intent i = new Intent();
			i.setAction("android.intent.action.MAIN");
			i.addCategory(Intent.CATEGORY_HOME);
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.addCategory(Intent.CATEGORY_MONKEY);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
			return true;
		}
			
		// Every key other than Back gets the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
