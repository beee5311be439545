/*
 * Sorts the APK list in place when a sort option is tapped. Positions 0 to 3 pick
 * SortOptions.byName, byDate, byPackage and bySize, each with a toast naming the order. Because
 * appAdapter was built over the same softEntries list, notifyDataSetChanged is enough to redraw
 * it. The popup menu is dismissed for every position, including any outside 0 to 3, which sorts
 * nothing.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SortOptions;

import java.util.Collections;

class SortItemClickListener implements AdapterView.OnItemClickListener {

	final SoftUninstallFragment fragment;

	SortItemClickListener(SoftUninstallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		switch (position) {
		case 0:
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.sortbyname), Toast.LENGTH_SHORT)
					.show();
			Collections.sort(fragment.softEntries, SortOptions.byName);
			fragment.popupHelper.dismiss();
			fragment.appAdapter.notifyDataSetChanged();
			break;
		case 1:
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.sortbytime), Toast.LENGTH_SHORT)
					.show();
			Collections.sort(fragment.softEntries, SortOptions.byDate);
			fragment.popupHelper.dismiss();
			fragment.appAdapter.notifyDataSetChanged();
			break;
		case 2:
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.sortbypackagename),
					Toast.LENGTH_SHORT).show();
			Collections.sort(fragment.softEntries, SortOptions.byPackage);
			fragment.popupHelper.dismiss();
			fragment.appAdapter.notifyDataSetChanged();
			break;
		case 3:
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.sortbysize), Toast.LENGTH_SHORT)
					.show();
			Collections.sort(fragment.softEntries, SortOptions.bySize);
			fragment.popupHelper.dismiss();
			fragment.appAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		fragment.popupMenu.dismiss();
	}
}
