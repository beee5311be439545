/*
 * Orders SoftEntry objects by the natural String order of packageName; if that throws, as with a
 * null packageName, it logs the error and returns -1.
 */
package cn.zalvafen.renrotec.module.softmanager;

import java.util.Comparator;

class PackageNameComparator implements Comparator {

	public int compareByPackage(SoftEntry e1, SoftEntry e2) {
		int result=-1;
		try {
			 result=e1.packageName.compareTo(e2.packageName);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		return result;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByPackage((SoftEntry) arg0, (SoftEntry) arg1);
	}

}
