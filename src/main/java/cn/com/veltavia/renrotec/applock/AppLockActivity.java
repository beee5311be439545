/*
 * Shows two tab panels of apps, one for apps not locked and one for locked apps, and switches
 * between them in onClick. onCreate builds two empty lists, finds the views and passes this
 * activity to each listener and to a LoadAppsTask, which it then executes. It also opens a
 * DbHelper and starts WatchDogService. Its adapters, lists, DAO and views are package-private, so
 * same-package helpers that receive this activity can reach them. When request 0 comes back with
 * result code 1, the screen closes.
 */
package cn.com.veltavia.renrotec.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.AppInfo;
import cn.com.veltavia.renrotec.db.DbHelper;
import cn.com.veltavia.renrotec.service.WatchDogService;

import java.util.ArrayList;
import java.util.List;

public class AppLockActivity extends Activity implements android.view.View.OnClickListener {

	AppListAdapter unlockAdapter;
	AppListAdapter lockedAdapter;
	List<AppInfo> allApps;
	List<AppInfo> lockedApps;
	List<AppInfo> unlockedApps;
	DbHelper appLockDao;
	ListView unlockListView;
	ListView lockedListView;
	
	private TextView	unlockTab;
	private TextView 	lockedTab;

	private LinearLayout lockedLayout;
	private LinearLayout unlockLayout;
	TextView lockedStatusText;
	TextView unlockStatusText;
	ProgressBar progressBar;
	boolean loaded;
	PopupWindow popupWindow;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with result code 1 closes this screen; any other pair is ignored and
		// the screen stays open.
		if(requestCode == 0 && resultCode == 1){
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		int pressed_id = view.getId();
		switch (pressed_id) {
			// Marks the unlock tab as pressed and shows its panel. INVISIBLE, not GONE, keeps the
			// hidden panel's space in the layout.
			case R.id.tv_unlock:
				unlockTab.setBackgroundResource(R.drawable.applock_pressed);
				lockedTab.setBackgroundResource(R.drawable.applock_default);
				unlockLayout.setVisibility(View.VISIBLE);

				lockedLayout.setVisibility(View.INVISIBLE);
				break;

			// Mirror of the unlock case with the roles of the two tabs and panels swapped.
			case R.id.tv_locked:
				unlockTab.setBackgroundResource(R.drawable.applock_default);
				lockedTab.setBackgroundResource(R.drawable.applock_pressed);

				lockedLayout.setVisibility(View.VISIBLE);

				unlockLayout.setVisibility(View.INVISIBLE);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The popup is sized to the full display width and height with a blank View as its
		// content, and it is built before the layout is set.
		popupWindow = new PopupWindow(new View(AppLockActivity.this),
				getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
		// Both lists start empty and non-null before the task runs, so any code that reads them
		// early sees size 0 rather than null.
		lockedApps = new ArrayList<AppInfo>();
		unlockedApps = new ArrayList<AppInfo>();
		setContentView(R.layout.activity_applock);
		unlockTab=(TextView) findViewById(R.id.tv_unlock);
		unlockTab.setOnClickListener(this);
		lockedTab=(TextView) findViewById(R.id.tv_locked);
		lockedTab.setOnClickListener(this);
		unlockLayout=(LinearLayout) findViewById(R.id.ll_unlock);
		lockedLayout=(LinearLayout) findViewById(R.id.ll_locked);
		lockedListView=(ListView) findViewById(R.id.lv_locked);
		unlockListView=(ListView) findViewById(R.id.lv_unlock);

		Button setButton = (Button) findViewById(R.id.bt_set);
		setButton.setOnClickListener(new OpenSetPasswordListener(this));
		ImageButton btnBack = (ImageButton) findViewById(R.id.activity_applock_back);
		btnBack.setOnClickListener(new CloseClickListener(this));
		appLockDao = new DbHelper(this);
		// Items in the unlocked list get the lock listener and items in the locked list get the
		// unlock listener, since tapping an app moves it to the other state.
		unlockListView.setOnItemClickListener(new LockItemClickListener(this));
		lockedListView.setOnItemClickListener(new UnlockItemClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		lockedStatusText = (TextView) findViewById(R.id.tv_locked_status);
		unlockStatusText = (TextView) findViewById(R.id.tv_unlock_status);
		new LoadAppsTask(this).execute();
		// 看门狗服务监视前台应用，加锁的应用到前台时弹出密码界面
		startService(new Intent(this, WatchDogService.class));
	}

}
