/*
 * Pager adapter whose pages are the fragments in the given list, in list order.
 */
package cn.zalvafen.renrotec.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        // The pager asks for a position only when no fragment exists for it yet; arg0 runs from 0
        // to getCount()-1.
        return fragments.get(arg0);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default result is POSITION_UNCHANGED, so changing the list does not replace pages
        // already created.
        return super.getItemPosition(object);
    }

}
