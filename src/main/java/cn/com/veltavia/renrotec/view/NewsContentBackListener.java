/*
 * Puts a new NewsListFragment into content_frame using the transaction that the
 * NewsContentFragment began in onCreate.
 */
package cn.com.veltavia.renrotec.view;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class NewsContentBackListener implements View.OnClickListener {
	final NewsContentFragment fragment;

	NewsContentBackListener(NewsContentFragment owner) {
		this.fragment = owner;
	}

	@Override
	public final void onClick(View v) {
		// Disabling the button prevents a second commit of that same transaction.
		v.setEnabled(false);
		fragment.listFragment = new NewsListFragment();
		fragment.transaction
				.replace(R.id.content_frame, fragment.listFragment)
				.commit();
	}
}
