/*
 * A LinearLayout that inflates func_view into itself and backs the grid in that layout with a
 * FuncViewAdapter. The adapter reads this view's items list, inflater and context directly.
 * Callers fill items, and the grid then shows them.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

public final class FuncView extends LinearLayout {
	Context context;
	FuncViewAdapter adapter;
	LayoutInflater inflater;
	private GridView gridView;
	/**
	 * The adapter reads this list on every getCount and getView call. The grid only picks up later
	 * changes once the adapter is told, for example through notifyDataSetChanged.
	 */
	ArrayList<FunItem> items = new ArrayList<FunItem>();

	public FuncView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The layout must contain a GridView with id gridview, or the cast and setAdapter below
		// fail.
		inflater.inflate(R.layout.func_view, this, true);
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new FuncViewAdapter(this);
		gridView.setAdapter(adapter);
	}
}
