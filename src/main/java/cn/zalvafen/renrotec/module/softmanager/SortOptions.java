/*
 * Provides shared comparators for sorting SoftEntry lists by name, package, date or size, and
 * builds matching menu options with localized titles. The options come in the order name, time,
 * package, size, and all are enabled.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.content.Context;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.Comparator;

public class SortOptions {
	/**
	 * These instances are static and shared; DateComparator writes a field on every compare, so
	 * byDate carries state between calls.
	 */
	public static Comparator<? super SoftEntry> byName = new NameComparator();
	public static Comparator<? super SoftEntry> byPackage = new PackageNameComparator();
	public static Comparator<? super SoftEntry> byDate = new DateComparator();
	public static Comparator<? super SoftEntry> bySize = new SizeComparator();
	
	public static ArrayList<SortOption> buildSortOptions(Context context){
		ArrayList<SortOption> r = new ArrayList<SortOption>();
		SortOption nameOption, timeOption, packageOption, sizeOption;
		nameOption = new SortOption();
		nameOption.setEnabled(true);
		nameOption.setTitle(context.getString(R.string.sortbyname));
	
		timeOption = new SortOption();
		timeOption.setEnabled(true);
		timeOption.setTitle(context.getString(R.string.sortbytime));
		
		packageOption = new SortOption();
		packageOption.setEnabled(true);
		packageOption.setTitle(context.getString(R.string.sortbypackagename));
		
		sizeOption = new SortOption();
		sizeOption.setEnabled(true);
		sizeOption.setTitle(context.getString(R.string.sortbysize));
		
		// The options carry no sort type, so their position in this list is what tells them apart:
		// 0 name, 1 time, 2 package, 3 size.
		r.add(nameOption);
		r.add(timeOption);
		r.add(packageOption);
		r.add(sizeOption);
		
		return r;
	}
}
