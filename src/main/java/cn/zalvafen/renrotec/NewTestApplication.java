/*
 * Application subclass that initialises SecurityApplication's instance data with the application
 * context.
 */
package cn.zalvafen.renrotec;

import android.app.Application;

public class NewTestApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		SecurityApplication.getInstance(getApplicationContext()).initData(getApplicationContext());
	}
	
}
