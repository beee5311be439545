/*
 * Adapter for FuncView's grid. Each item is drawn from the shared items list as an icon and a
 * label, with cells sized so that three rows fill the grid's height. Each cell gets a click
 * listener that launches that item's intent.
 */
package cn.com.veltavia.renrotec.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class FuncViewAdapter extends BaseAdapter {
	final FuncView funView;
	FuncViewAdapter(FuncView funcview) {
		funView = funcview;
	}

	public final int getCount() {
		return funView.items.size();
	}

	public final Object getItem(int i) {
		return funView.items.get(i);
	}

	public final long getItemId(int i) {
		// The position doubles as the id, so ids are not stable if items are reordered.
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		FunItem funitem = funView.items.get(i);
		if (view == null)
			view = funView.inflater.inflate(R.layout.func_item_view, null);
		// Width -1 is MATCH_PARENT. Height is a third of the grid's current height, so a 600-pixel
		// grid gives 200-pixel cells. A grid not yet laid out reports 0 and gives 0-high cells.
		view.setLayoutParams(new AbsListView.LayoutParams(
				-1, viewgroup.getHeight() / 3));
		View dividerView = view.findViewById(R.id.func_view_divider);
		// Even positions show the divider and odd positions hide it. INVISIBLE keeps the divider's
		// space, so both kinds of cell have the same layout.
		if(i % 2 == 0){
			dividerView.setVisibility(View.VISIBLE);
		} else {
			dividerView.setVisibility(View.INVISIBLE);
		}
		ImageView imageview = (ImageView) view.findViewById(R.id.func_view_img);
		TextView textview = (TextView) view.findViewById(R.id.func_view_txt);
		imageview.setImageResource(funitem.getId());
		textview.setText(funitem.getName());
		// A fresh listener is set on every bind, so a recycled cell launches the item it now shows
		// rather than the one it showed before.
		view.setOnClickListener(new FuncItemClickListener(this, funitem));
		return view;
	}
}
