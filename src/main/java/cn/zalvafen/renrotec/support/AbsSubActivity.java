/*
 * An Activity base that keeps its own back stack of sub-activity classes while hosted in a
 * TabView. startActivity pushes the current class onto the shared static classesList and hands the
 * launch to the TabView. It also registers itself as the back handler. goback pops the last class
 * and starts it again, and it sets isGoBack so that launch does not push anything.
 * TabView.isSubActivityBackPressed follows whether there is anything left to go back to.
 */
package cn.zalvafen.renrotec.support;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSubActivity extends Activity implements
		ITabViewOnBackPressed {
	private AbsSubActivity requestSubActivity;
	/**
	 * Returns null when the intent has no explicit component or when the class cannot be loaded.
	 * In that case startActivity takes the plain, non-tab path.
	 */
	private Class getTargetClass(Intent intent) {
		Class tClass = null;
		try {
			if (intent.getComponent() != null) {
				tClass = Class
						.forName(intent.getComponent().getClassName());
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return tClass;
	}

	public final Intent createIntent(Class targetClass, boolean add2Stack) {
		Intent intent = new Intent(AbsSubActivity.this, targetClass);
		intent.putExtra("add2Stack", add2Stack);
		
		return intent;
	}

	/**
	 * Static, so every sub-activity in the process shares one stack.
	 */
	public static List<Class> classesList = new ArrayList<Class>();
	public AbsSubActivity getRequestSubActivity() {
		return this.requestSubActivity;
	}
	
	private boolean isGoBack;
	/**
	 * Example: with [A, B] on the stack, B is popped and the size becomes 1. Since 1 - 1 <= 0, the
	 * tab's back flag is cleared and B is started.
	 */
	public void goback() {
		Intent intent;
		if (classesList.size() > 0) {
			isGoBack = true;
			Class tClass = classesList.get(classesList.size() - 1);
			classesList.remove(classesList.size() - 1);
			// 判断当前是否为第一个activity
			if (classesList.size() - 1 <= 0) {
				TabView.isSubActivityBackPressed = false;
			}
			intent = new Intent(AbsSubActivity.this, tClass);
			startActivity(intent);
		} else {
			TabView.isSubActivityBackPressed = false;
			isGoBack = false;
		}
	}
	
	private long lastPressed = 0;
	@Override
	public void onBackKeyPressed() {
		goback();
	}

	public void setRequestSubActivity(AbsSubActivity requestSubActivity) {
		this.requestSubActivity = requestSubActivity;
	}

	@Override
	public void startActivity(Intent intent) {
		// Only AbsSubActivity targets launched inside a TabView go through the tab stack.
		if (getTargetClass(intent) != null
				&& AbsSubActivity.class
						.isAssignableFrom(getTargetClass(intent))) {
			if (getParent() instanceof TabView) {
				intent.putExtra("fromSubActivity", this.getClass().getName());
				
				if(!isGoBack){
					// The class is pushed only when add2Stack is true (the default) and it is not
					// already on the stack, so one class appears at most once.
					if(intent.getBooleanExtra("add2Stack", true) && !classesList.contains(this.getClass())) {
						classesList.add(this.getClass());
					}
				}
				if (classesList.size() > 0) {
					TabView.isSubActivityBackPressed = true;
				}
				TabView.setTabViewOnBackPressed(AbsSubActivity.this);
				((TabView) getParent()).launchNewActivity(intent);
			} else {
				super.startActivity(intent);
			}
		} else {
			TabView.isSubActivityBackPressed = false;
			super.startActivity(intent);
		}
	}
}
