/*
 * Hosts password setup in two modes: a text mode with six password boxes and a twelve-key grid fed
 * by KeyboardAdapter, and a graphical mode driven by SetGraphicalPasswordView and
 * PatternInputListener. onCreate wires the back and mode-switch buttons to listener objects that
 * receive this activity. The state flags and views are package-private, so those helpers can read
 * and change them. showError reports a bad entry, then hands the prompt to the handler after a
 * delay.
 */
package cn.com.veltavia.renrotec.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public class SetPasswordActivity extends Activity  {
	
	/**
	 * Input-state flags and the collected password strings; each flag starts at the value given
	 * here when the activity is created.
	 */
	boolean isGraphicalMode = false;
	boolean isFirstInput = true;
	String password;
	String inputPassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		graphicalTitleView = (TextView) findViewById(R.id.tv_griphcal_title);
		graphicalPasswordView = (SetGraphicalPasswordView) findViewById(R.id.set_password_view);
		// The pattern listener receives this activity so it can reach the fields and showError.
		graphicalPasswordView.setPatternListener(new PatternInputListener(this));
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		prefs = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);

		inflater = LayoutInflater.from(this);
		//密码输入或者选择框导航框
		backButton = (ImageView) findViewById(R.id.activity_applock_back);
		switchToGraphicalButton = (ImageView) findViewById(R.id.switch_text_graphical);
		graphicalLayout = (LinearLayout) findViewById(R.id.ll_graphical);
		titleView = (TextView) findViewById(R.id.tv_title);
		// 声明密码输入方式：文本或手势图式
		textLayout = (LinearLayout) findViewById(R.id.ll_text);
		//密码框容器
		passwordBoxes = new ArrayList<TextView>();
		//输入密码存储容器
		inputDigits = new ArrayList<Integer>();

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

		// Both click listeners receive this activity rather than being inner classes, so they work
		// through its package-private fields.
		backButton.setOnClickListener(new CancelClickListener(this));
		switchToGraphicalButton.setOnClickListener(new SwitchModeClickListener(this));
		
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
		keypad.setAdapter(new KeyboardAdapter(this));
		keypad.setSelector(new ColorDrawable(Color.TRANSPARENT));

		
		
		
	}
	
	private GridView keypad;

	TextView titleView;
	List<Integer> inputDigits;
	ArrayList<Integer> keypadValues;
	LayoutInflater inflater;
	ArrayList<TextView> passwordBoxes;

	private TextView passwordBox1;
	private TextView passwordBox2;
	private TextView passwordBox3;
	private TextView passwordBox4;
	private TextView passwordBox5;
	private TextView passwordBox6;

	private ImageView backButton;

	Vibrator vibrator ;
	
	Animation shakeAnimation;

	LinearLayout textLayout;
	LinearLayout graphicalLayout;
	TextView graphicalTitleView;
	SetGraphicalPasswordView graphicalPasswordView;
	ImageView switchToGraphicalButton;
	
	SharedPreferences prefs;
	boolean isFirstPattern = true;
	// 显示错误提示，震动并延迟发送消息
	public final void showError(String messages,final String prompt) {
			graphicalTitleView.setTextColor(Color.RED);
			graphicalTitleView.setText(messages);
			graphicalTitleView.startAnimation(shakeAnimation);
			// The vibration lasts 200 milliseconds.
			vibrator.vibrate(200);
			Message msg = new Message(); 
			// what = 3 is the code SetPasswordHandler dispatches on, and obj carries prompt to it.
			msg.what = 3; 
			msg.obj = prompt;
			//发送延迟消息 
			handler.sendMessageDelayed(msg, 1500); 
	}

	
	@SuppressLint("HandlerLeak")
	Handler handler = new PasswordHandler(this);
	boolean isFirstEntry = true;
}
