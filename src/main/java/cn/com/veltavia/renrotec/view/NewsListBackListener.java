/*
 * Closes the whole hosting activity when the list's back button is clicked, rather than popping a
 * fragment.
 */
package cn.com.veltavia.renrotec.view;

import android.view.View;

final class NewsListBackListener implements View.OnClickListener {
	final NewsListFragment listFragment;

	NewsListBackListener(NewsListFragment owner) {
		this.listFragment = owner;
	}

	@Override
	public final void onClick(View view) {
		listFragment.activity.finish();
	}
}
