/*
 * Starts the activity described by one grid item's intent, using the context of the FuncView that
 * owns the adapter.
 */
package cn.com.veltavia.renrotec.home.view;

import android.view.View;

final class FuncItemClickListener implements android.view.View.OnClickListener {
	final FuncViewAdapter adapter;
	private final FunItem item;
	FuncItemClickListener(FuncViewAdapter funcviewadapter, FunItem funitem) {
		adapter = funcviewadapter;
		item = funitem;
	}

	public final void onClick(View view) {
		// The intent comes from the item this listener was built with, not from the clicked view.
		adapter.funView.context.startActivity(item.getIntent());
	}
}
