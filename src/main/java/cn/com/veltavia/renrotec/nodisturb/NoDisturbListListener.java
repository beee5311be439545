/*
 * Activity-side handler for the list screen's actions. Refresh and user-name changes become
 * handler messages. Task selection and new-task requests show one shared picker fragment. Save and
 * delete go through the content provider, and a save then updates the activity's task.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

public final class NoDisturbListListener implements NoDisturbListCallback {

	public NoDisturbListListener(NoDistrubActivity parent) {
		super();
		this.activity = parent;
	}

	final NoDistrubActivity activity;

	@Override
	public final void onListRefresh() {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "list call back");
		// Message 100 is the same one HoldUpListener.onBack sends.
		activity.sendHandlerMessage(100, null);
	}

	/**
	 * The picker fragment is built once and then reused, and later selections only swap its
	 * settings. The callback is set again before each show, so it always points at the activity's
	 * current taskEditListener.
	 */
	@Override
	public final void onTaskSelected(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "onNDTaskSelect");
		if (activity.pickerFragment == null) {
			activity.pickerFragment = new NoDisturbFragment2(activity.context,
					task);
		} else {
			activity.pickerFragment.setSettings(task);
		}

		activity.pickerFragment.setCallback(activity.taskEditListener);
		activity.showFragment(activity.pickerFragment);
	}

	@Override
	public final void onUserNameAdded(String content) {
		if (content != null) {
			// 110 marks an added name and 111 a removed one; null content sends nothing.
			activity.sendHandlerMessage(110, content);
		}
	}

	@Override
	public final void onNewTask() {
		if (activity.pickerFragment == null) {
			activity.pickerFragment = new NoDisturbFragment2(activity.context,
					null);
		} else {
			// The reused picker gets null settings, the same input a newly built one receives for
			// a new task.
			activity.pickerFragment.setSettings((NDTaskEntity) null);
		}

		activity.pickerFragment.setCallback(activity.taskEditListener);
		activity.showFragment(activity.pickerFragment);

	}

	@Override
	public final void onUserNameRemoved(String content) {
		if (content != null) {
			activity.sendHandlerMessage(111, content);
		}
	}

	@Override
	public final void saveTask(NDTaskEntity task) {
		// The insert returns the new row's uri, and its trailing id becomes the task id before
		// updateTask, so the saved task carries its row id.
		Uri uri = activity.context.getContentResolver().insert(
				UserProvider.TASK_URI, task.toContentValues());
		task.setTaskId(ContentUris.parseId(uri));
		activity.updateTask(task);
	}

	@Override
	public final void showHoldUp() {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "onHoldUpShow");
		// The record fragment and its callback are set up once and reused on later shows.
		if (activity.recordFragment == null) {
			activity.recordFragment = new RecordFragment();
			activity.recordFragment.setCallback(activity.recordListener);
		}
		activity.showFragment(activity.recordFragment);
	}

	@Override
	public final void deleteTask(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "taskDelete");
		// Deletes by task id in the where clause; when no row matches, nothing is removed, and the
		// in-memory list is not touched here.
		activity.context.getContentResolver().delete(UserProvider.TASK_URI,
				"id = " + task.getTaskId(), null);
	}

	@Override
	public final void onBack() {
		activity.onBackPressed();
	}

	@Override
	public final void editTask(NDTaskEntity task) {
		activity.updateTask(task);
	}

}
