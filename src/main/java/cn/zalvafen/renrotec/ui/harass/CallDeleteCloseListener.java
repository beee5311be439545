/*
 * Click listener that finishes the HarassCallDeletePart page on any click, without deleting
 * anything.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class CallDeleteCloseListener implements View.OnClickListener {
	final HarassCallDeletePart part;

	CallDeleteCloseListener(HarassCallDeletePart harassCallDeletePart) {
		this.part = harassCallDeletePart;
	}

	public void onClick(View arg0) {
		part.finish();
	}
}
