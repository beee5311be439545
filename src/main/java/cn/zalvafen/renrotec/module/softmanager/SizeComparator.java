/*
 * Orders SoftEntry objects by size, smallest first, returning -1, 0 or 1 from the sign of the
 * difference; for example, sizes 10 and 4 give 1.
 */
package cn.zalvafen.renrotec.module.softmanager;

import java.util.Comparator;

class SizeComparator implements Comparator {
	public int compareBySize(SoftEntry e1, SoftEntry e2) {
		long l = (e1.size - e2.size);
		if (l > 0) {
			return 1;
		} else if (l == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareBySize((SoftEntry) arg0, (SoftEntry) arg1);
	}
}
