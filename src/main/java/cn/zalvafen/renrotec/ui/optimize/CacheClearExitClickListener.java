/*
 * Click listener that finishes the OptimizeAppCacheClearActivity it was constructed with, leaving
 * the app cache screen.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class CacheClearExitClickListener implements View.OnClickListener {

	final OptimizeAppCacheClearActivity activity;

	CacheClearExitClickListener(OptimizeAppCacheClearActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
