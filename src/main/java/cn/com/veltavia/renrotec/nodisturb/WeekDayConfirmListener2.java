/*
 * On confirm, builds a disabled task from the template chosen in the dialog. It then adds a clone
 * to the fragment's list, redraws and saves it, and closes the dialog.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

import cn.com.veltavia.renrotec.R;

import java.util.List;

final class WeekDayConfirmListener2 implements DialogInterface.OnClickListener {


	final NDListFragment fragment;

	WeekDayConfirmListener2(NDListFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Templates 0 and 1 split the single default bucket into three, and template 2 keeps one
		// bucket; any other index adds nothing but still closes the dialog.
		switch (fragment.templateIndex) {
		case 0:
			

				NDTaskEntity task = new NDTaskEntity(fragment.context);
				task.setEnabled(false);
				task.setName(fragment.context.getString(R.string.no_disturb_default_task_work_group_name));

				List<NDTimeBucket> buckets = task.getBuckets();
				NDTimeBucket b1 = buckets.get(0);
				NDTimeBucket b2 = b1.split();
				NDTimeBucket b3 = b2.split();
				buckets.add(b2);
				buckets.add(b3);
				// Gives three spans, up to 7, 7 to 19 and from 19, with user types 3, 1 and 2 (all
				// secret, all, all contacts, as UserTypeClickListener assigns them).
				b1.setEndHour(7);
				b2.setStartHour(7);
				b2.setEndHour(19);
				b3.setStartHour(19);
				b1.setUserType(3);
				b2.setUserType(1);
				b3.setUserType(2);
				// The clone, not task itself, is what gets listed and saved.
				add((NDTaskEntity) task.clone());
			
			break;
		case 1:
			
				task = new NDTaskEntity(fragment.context);
				task.setEnabled(false);
				task.setName(fragment.context.getString(R.string.no_disturb_default_task_work_group_name));
				// 96 is 32 + 64, two mask bits set; template 2 uses 127, all seven low bits.
				task.setWeekMask(96);

				buckets = task.getBuckets();
				b1 = buckets.get(0);
				b2 = b1.split();
				b3 = b2.split();
				buckets.add(b2);
				buckets.add(b3);
				b1.setEndHour(7);
				b2.setStartHour(7);
				// Same three-way split as template 0 but the middle span ends at 21, with types 3,
				// 2 and 3.
				b2.setEndHour(21);
				b3.setStartHour(21);
				b1.setUserType(3);
				b2.setUserType(2);
				b3.setUserType(3);

				add((NDTaskEntity) task.clone());
			
			break;
		case 2:
			
				task = new NDTaskEntity(fragment.context);
				task.setEnabled(false);
				task.setName(fragment.context.getString(R.string.no_disturb_default_task_work_group_name_free));
				task.setWeekMask(127);
				buckets = task.getBuckets();
				b1 = buckets.get(0);
				b1.setUserType(2);

				add((NDTaskEntity) task.clone());
			
			break;
		}
		dialog.dismiss();
	}

	/** The copy shows in the list at once, as TaskEditListener.onAdd does, and is saved. */
	private void add(NDTaskEntity copy) {
		fragment.tasks.add(copy);
		fragment.refreshAdapter();
		fragment.callback.saveTask(copy);
	}


}
