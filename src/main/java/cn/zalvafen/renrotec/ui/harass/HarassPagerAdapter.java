/*
 * Serves a list of fragments to a ViewPager by position. The list passed in is kept as it is, not
 * copied.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HarassPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public HarassPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result treats every page as unchanged, so replacing fragments does not
        // move pages when notifyDataSetChanged is called.
        return super.getItemPosition(object);
    }
}
