/*
 * Stores the dialog row the user taps as the fragment's template index, for the confirm listener
 * to read.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

final class WeekDayChoiceListener2 implements DialogInterface.OnClickListener {

	final NDListFragment fragment;

	WeekDayChoiceListener2(NDListFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.templateIndex = which;
	}

}
