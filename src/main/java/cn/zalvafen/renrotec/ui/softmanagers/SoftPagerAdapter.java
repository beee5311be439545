/*
 * Serves fragments from the given list by index, so the page count and order follow that list.
 * getItemPosition keeps FragmentPagerAdapter's default result.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SoftPagerAdapter extends FragmentPagerAdapter{

	private ArrayList<Fragment> fragments;
	
	public SoftPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
