/*
 * Serves a fixed list of fragments to a ViewPager by position. The list is held by reference, so
 * its order sets the page indexes and its size sets the page count.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ChargePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public ChargePagerAdapter(FragmentManager fm, ArrayList<Fragment> f) {
        super(fm);
        fragments = f;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegating keeps the default answer, which reports every page as unchanged, so pages are
        // never moved or dropped when the data set changes.
        return super.getItemPosition(object);
    }

}
