/*
 * Holds one shared list of activities, in push order, so all of them can be finished at once.
 */
package renrotec;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * 用于管理activity
 */
public class ActivityStack {

	public List<Activity> activities = new LinkedList<Activity>();
	private static ActivityStack instance;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {

		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Reverses the list in place, so the newest activity finishes first; entries stay in the list,
	 * and an exception ends the loop early.
	 */
	public void finishAll() {
		Collections.reverse(activities);
		try {
			for (Activity activity : activities) {
				if (null != activity)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
