/*
 * Handles the task editor's results for the activity. Cancel, add and update each redraw the task
 * list and pop the editor. Picking a bucket opens the contact-select screen for that bucket.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class TaskEditListener implements NoDisturbCallback {

	public TaskEditListener(NoDistrubActivity parent) {
		super();
		this.activity = parent;
	}

	final NoDistrubActivity activity;

	@Override
	public final void onCancel() {
		activity.taskFragment.refreshAdapter();
		activity.popFragment();
	}

	/**
	 * The task is added to the activity's list before the adapter redraws, so the new row shows at
	 * once. insertTask runs last.
	 */
	@Override
	public final void onAdd(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "onNewTaskConfirm");
		activity.tasks.add(task);
		activity.taskFragment.refreshAdapter();
		activity.popFragment();
		activity.insertTask(task);
	}

	@Override
	public final void onBucketSelected(NDTimeBucket bucket) {
		// The contact-select fragment is built once with a bridge listener; later buckets only
		// replace its selection, which it shows on its next resume.
		if (activity.detailFragment == null) {
			activity.detailFragment = new NDContactSelectFragment(
					activity.context, bucket);
			activity.detailFragment.setListener(new NoDisturbActivityBridge(
					activity));
		} else {
			activity.detailFragment.setSelection(bucket);
		}

		activity.showFragment(activity.detailFragment);
	}

	@Override
	public final void onUpdate(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getCanonicalName(), "onEditTaskConfirm");
		// The redraw and pop come before updateTask, in the same order as onAdd.
		activity.taskFragment.refreshAdapter();
		activity.popFragment();
		activity.updateTask(task);
	}

}
