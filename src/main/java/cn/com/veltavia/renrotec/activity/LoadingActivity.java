/*
 * Splash screen that waits about one second and then routes: first use goes to GuideActivity, no
 * stored user goes to LoginActivity, and otherwise the stored user is logged in automatically and
 * MainActivity opens on success. The delay is a message posted from a short-lived thread to a
 * Handler created with the activity, so the routing runs in handleMessage. Each branch ends by
 * finishing this activity.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.service.LoginCallback;
import cn.com.veltavia.renrotec.service.LoginTask;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

public class LoadingActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_activity);

		new Thread(){
			@Override
			public void run() {
				handle.sendEmptyMessageDelayed(0, 1000);
			}
		}.start();
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and can start activities.
	 */
	Handler handle = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 0){
				if(SecretApplication.firstUse){
						//展示引导页面
						Intent intent = new Intent(LoadingActivity.this, GuideActivity.class);
						startActivity(intent);
						finish();
				}else{
					User user =SecretDao.getLastUser();
					// With no stored user (after logout or exit), the login screen opens and leads
					// on to the home screen.
					if(user == null){
						// log_out2in set to true makes LoginActivity start MainActivity itself
						// after a successful login.
						startActivity(new Intent(LoadingActivity.this, LoginActivity.class).putExtra("log_out2in", true));
						finish();
					}else{
						LoginTask loginTask = new LoginTask(LoadingActivity.this, user, true);
						loginTask.setCallback(new LoginCallback() {
							
							@Override
							public void onFail(String error) {
								// An empty error closes the screen without a toast.
								if(!StringUtil.isEmpty(error)){
									ToastUtil.showToast(getApplicationContext(), error);
		                        }
								finish();
							}
							
							@Override
							public void onSuccess() {

								//进入主页
								Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
								startActivity(intent);
								finish();
							}
						});
						loginTask.execute();
					}
				}
			}
		}
		
	};
}
