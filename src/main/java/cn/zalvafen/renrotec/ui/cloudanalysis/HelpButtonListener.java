/*
 * Opens the help dialog by requesting id 10, which CloudBase.onCreateDialog builds.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

class HelpButtonListener implements View.OnClickListener {

	final CloudBase base;
	
	HelpButtonListener(CloudBase base) {
		this.base = base;
	}
	
	@Override
	public void onClick(View v) {
		base.showDialog(10);
	}

}
