/*
 * Click handler for the task list screen's buttons. Add, hold-up and back go to the fragment's
 * callback. Module opens a single-choice dialog of template names read from a string array.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.app.AlertDialog;
import android.view.View;

import cn.com.veltavia.renrotec.R;

public final class NDListClickListener implements View.OnClickListener {

	/** The fragment. */
	final NDListFragment fragment;

	/**
	 * Instantiates a new nD list click listener.
	 * 
	 * @param parent
	 *            the parent
	 */
	public NDListClickListener(NDListFragment parent) {
		super();
		this.fragment = parent;
	}

	/**
	 * On click.
	 * 
	 * @param v
	 *            the v
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			fragment.callback.onNewTask();
			break;
		case R.id.holdup:
			fragment.callback.showHoldUp();
			break;
		case R.id.module:
			String[] templateItems = fragment.getResources().getStringArray(
					R.array.no_disturb_module);

			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
			String strDay = fragment.context.getString(R.string.no_disturb_week_day);

			builder.setTitle(strDay);
			// Item 0 is preselected, matching the initial templateIndex.
			builder.setSingleChoiceItems(templateItems, 0, new WeekDayChoiceListener2(fragment));
			String strYes = fragment.context.getString(R.string.okay_action);

			builder.setPositiveButton(strYes, new WeekDayConfirmListener2(fragment));
			String strNo = fragment.context.getString(R.string.cancel_action);

			// Cancel only closes the dialog and adds no task.
			builder.setNegativeButton(strNo,
					new CancelDialogListener2(fragment));
			builder.show();
			break;
		case R.id.back:
			fragment.callback.onBack();
			break;
		default:
			break;
		}
	}

}
