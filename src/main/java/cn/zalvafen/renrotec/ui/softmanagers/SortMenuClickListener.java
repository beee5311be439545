/*
 * Sorts the shared app list from the sort popup. Positions 0 to 3 pick the name, date, package or
 * size comparator from SortOptions. Each of those cases shows a short toast naming the sort,
 * dismisses the popup helper and refreshes the adapter. Any other position changes nothing, and
 * the sort popup is dismissed in every case.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SortOptions;

import java.util.Collections;

class SortMenuClickListener implements AdapterView.OnItemClickListener {

    final SoftUninstallFragment2 fragment;
    
    SortMenuClickListener(SoftUninstallFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        switch (position) {
        case 0:
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.sortbyname), Toast.LENGTH_SHORT).show();
            // Collections.sort is stable, so entries that compare equal keep the order they had
            // from the previous sort.
            Collections.sort(SoftUninstallFragment2.softEntries, SortOptions.byName);
            // popupHelper and sortPopup are separate objects; both are dismissed when a choice is
            // handled.
            fragment.popupHelper.dismiss();
            fragment.adapter.notifyDataSetChanged();
            break;
        case 1:
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.sortbytime), Toast.LENGTH_SHORT).show();
            Collections.sort(SoftUninstallFragment2.softEntries, SortOptions.byDate);
            fragment.popupHelper.dismiss();
            fragment.adapter.notifyDataSetChanged();
            break;
        case 2:
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getString(R.string.sortbypackagename),
                    Toast.LENGTH_SHORT).show();
            Collections.sort(SoftUninstallFragment2.softEntries,
                    SortOptions.byPackage);
            fragment.popupHelper.dismiss();
            fragment.adapter.notifyDataSetChanged();
            break;
        case 3:
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.sortbysize), Toast.LENGTH_SHORT)
                    .show();
            Collections.sort(SoftUninstallFragment2.softEntries, SortOptions.bySize);
            fragment.popupHelper.dismiss();
            fragment.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
        // Runs after every case, including unknown positions, so the menu closes after any tap.
        fragment.sortPopup.dismiss();
    }
    
}
