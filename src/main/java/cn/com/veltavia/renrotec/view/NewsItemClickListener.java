/*
 * Opens a NewsContentFragment for the clicked grid item, passing the item's getTitle() value as
 * the fragment tag, which that fragment then loads as its URL.
 */
package cn.com.veltavia.renrotec.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.R;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListFragment listFragment;

	NewsItemClickListener(NewsListFragment owner) {
		this.listFragment = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The grid's adapter is built over this same list, so the clicked position indexes it
		// directly.
		String url = listFragment.news.get(position).getTitle();
		FragmentTransaction transaction = listFragment.activity
				.getSupportFragmentManager().beginTransaction();
		listFragment.contentFragment = new NewsContentFragment();
		transaction.replace(R.id.content_frame,
				listFragment.contentFragment, url);
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
