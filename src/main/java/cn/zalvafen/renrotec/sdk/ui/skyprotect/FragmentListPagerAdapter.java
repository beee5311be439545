package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 云报告页面的适配器：按顺序显示给定的Fragment（周报、月报）
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
		super(manager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
