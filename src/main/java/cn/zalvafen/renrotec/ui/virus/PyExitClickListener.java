/*
 * Closes the PyActivity on click after setting its appNum field to 0.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

class PyExitClickListener implements View.OnClickListener {
	final PyActivity activity;
	PyExitClickListener(PyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.appNum = 0;
		activity.finish();
	}
}
