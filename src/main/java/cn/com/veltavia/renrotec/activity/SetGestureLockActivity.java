/*
 * Sets up or checks a gesture lock drawn on a nine-point view, storing the pattern string under
 * "lock_str" in the private "gesture" preferences. With no saved pattern, the user draws it twice
 * and it is saved only when both drawings match; with a saved pattern, each drawing is compared
 * against it. On success it starts the screen mapped to the "resId" extra, if there is one, and
 * finishes. Repeated mismatches or the forgot link lead to resetGesturePwd, which checks the login
 * password and clears the pattern. The view calls back through gestureFinished, which relies on
 * the state that init sets up in onCreate.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.GestureFinishedListener;
import cn.com.veltavia.renrotec.view.NinePointLineViewSetAndOpen;

import java.util.HashMap;

public class SetGestureLockActivity extends Activity implements GestureFinishedListener {

	SharedPreferences shareDate;
	/**
	 * True while waiting for the first of the two setup drawings.
	 */
	boolean isSetFirst = true;
	NinePointLineViewSetAndOpen ninePointView;
	TextView showInfo, resetPwdTextView;
	String savedLockStr = "";
	private LinearLayout nine_con;

	/**
	 * Filled in onCreate rather than in the constructor, since Intent(Context, Class) reads the
	 * context's package, which an activity has only once it is attached.
	 */
	HashMap<Integer, Intent> gestureResIds;
	/**
	 * Stays 0 when the intent has no "resId", so gestureResIds.get returns null and no screen is
	 * started.
	 */
	int openResId;//需要进入的页面ID

	private static final int MAX_COUNT = 5;//最多输错MAX_COUNT密码，那么提示输入登录密码
	/**
	 * Checked before it is incremented: wrong tries one to five only show a toast, and the sixth
	 * calls resetGesturePwd. The count is never reset, so every later wrong try calls it again.
	 */
	int count = 0;//输错密码次数

	private String firstLockStr = "";
	private String secondLockStr = "";

	public SetGestureLockActivity() {
		gestureResIds = new HashMap<Integer, Intent>();
	}

	private void fillGestureResIds() {
		gestureResIds.put(R.id.ll_item5, new Intent(SetGestureLockActivity.this, ContactTabActivity.class));
		gestureResIds.put(R.id.ll_item6, new Intent(SetGestureLockActivity.this, SMSessionListActivity.class));
		gestureResIds.put(R.id.ll_item7, new Intent(SetGestureLockActivity.this, PictureGridSecretActivity.class));
		gestureResIds.put(R.id.ll_item8, new Intent(SetGestureLockActivity.this, VideoGridSecretActivity.class));
		gestureResIds.put(R.id.ll_item9, new Intent(SetGestureLockActivity.this, FileActivity.class));
	}

	/**
	 * 重新设置手势密码,登录密码验证
	 */
	final void resetGesturePwd() {
		// While a login is still required, only a message is shown and the pattern is kept.
		if (SecretApplication.isLoginRequired()) {
			DialogFactory2.showMessageDialog(SetGestureLockActivity.this, "登录后，重置手势密码");
		} else {
			DialogFactory2.showGesturePwdCancelDialog(SetGestureLockActivity.this, new CommitCallback() {
				@Override
				public void onCommit(boolean valid) {
					if (valid) {
						ToastUtil.showToast(SetGestureLockActivity.this, "登录密码验证成功，请重置手势密码！");
						// Saving an empty string clears the pattern, so the next time init runs it
						// starts setup again.
						saveLockStr("");
						finish();
					} else {
						Toast.makeText(SetGestureLockActivity.this, "登录密码输入有误，重置手势失败！", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	final void saveLockStr(String str) {
		Editor editor = shareDate.edit();
		editor.putString("lock_str", str);
		// commit writes synchronously, so the new value is stored before finish is called.
		editor.commit();
	}


	@Override
	public void gestureFinished(String lockStr) {
		// savedLockStr is read only in init, so a pattern saved during this visit is not reloaded;
		// the activity finishes right after saving.
		if (StringUtil.isEmpty(savedLockStr)) {// 如果没保存过就初次保存
			if (isSetFirst) {// 初次进入设置
				isSetFirst = false;
				firstLockStr = lockStr;
				showInfo.setText("再次确认手势密码");
			} else {// 再次确认手势密码
				secondLockStr = lockStr;
				if (firstLockStr.equals(secondLockStr)) {
					saveLockStr(lockStr);
					ToastUtil.showToast(this, "手势密码设置成功，请牢记！");
					Intent intent = gestureResIds.get(openResId);
					if (intent != null) {
						startActivity(intent);
					}
					finish();
				} else {
					ToastUtil.showToast(this, "两次输入密码不一致，请重新设置！");
					// A mismatch restarts setup, and the next drawing overwrites firstLockStr.
					isSetFirst = true;
					showInfo.setText("初次设置手势密码");
				}
			}
		} else {// 已经保存过手势密码，直接进入手势密码验证
			resetPwdTextView.setVisibility(View.VISIBLE);
			if (lockStr.equals(savedLockStr)) {
				Intent intent = gestureResIds.get(openResId);
				if (intent != null) {
					startActivity(intent);
				}
				finish();
			} else if (count < MAX_COUNT) {// 少于最大输错次数，提示重新输入
				ToastUtil.showToast(SetGestureLockActivity.this, "密码验证错误，请重新输入！");
				count++;
			} else {// 达到最大输错次数，提示输入登录密码
				resetGesturePwd();
			}
		}
	}

	public void init() {
		shareDate = getSharedPreferences("gesture", Activity.MODE_PRIVATE);
		savedLockStr = shareDate.getString("lock_str", "");
		if (StringUtil.isEmpty(savedLockStr)) {
			resetPwdTextView.setVisibility(View.GONE);
			// When init runs from onCreate, isSetFirst is still true, so the confirm text is shown
			// only if init is called again mid-setup.
			if (isSetFirst) {// 初次进入设置
				showInfo.setText("初次设置手势密码");
			} else {
				showInfo.setText("再次确认手势密码");
			}
		} else {
			resetPwdTextView.setVisibility(View.VISIBLE);
			showInfo.setText("请输入解锁手势密码");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_gesturelock);
		// The view is built in code and placed inside the nine_con container, and gestures come
		// back through setListener(this).
		ninePointView = new NinePointLineViewSetAndOpen(this);
		resetPwdTextView = (TextView) findViewById(R.id.tv_forget_gesturepwd);
		resetPwdTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		resetPwdTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				resetGesturePwd();
			}
		});
		ninePointView.setListener(this);
		nine_con = (LinearLayout) findViewById(R.id.nine_con);
		nine_con.addView(ninePointView);

		showInfo = (TextView) findViewById(R.id.show_set_info);
		// Must run after showInfo and resetPwdTextView are found, since it sets their text and
		// visibility.
		init();

		/**
		 * 填充手势需跳转的界面的id和Intent
		 * 
		 * <pre>
		 * R.id.ll_item5 -》通讯录
		 * R.id.ll_item6 -》短信
		 * R.id.ll_item7 -》图片
		 * R.id.ll_item8 -》视频
		 * R.id.ll_item9 -》文件
		 * </pre>
		 */
		fillGestureResIds();
		openResId = getIntent().getIntExtra("resId", 0);
	}
}
