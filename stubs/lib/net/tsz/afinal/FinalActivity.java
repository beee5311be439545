// Stands in for afinal's net.tsz.afinal.FinalActivity: after setContentView, every field marked
// @ViewInject(id = ...) holds the view with that id. Clicks named in the layout XML (android:onClick)
// reach the activity's public methods as usual.
package net.tsz.afinal;

import android.app.Activity;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.ViewInject;

public abstract class FinalActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initInjectedView();
	}

	private void initInjectedView() {
		for (Class<?> c = getClass(); c != null && c != FinalActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(this, findViewById(inject.id()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
