/*
 * Tapping a task row toggles that row's controls; the cast expects every row view to be an
 * NDTaskItemView.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class TaskItemClickListener implements AdapterView.OnItemClickListener {

	final NDListFragment fragment;

	TaskItemClickListener(NDListFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Log.v(NDListFragment.class.getCanonicalName(), "onItemClick");
		((NDTaskItemView) view).toggleControls();
	}

}
