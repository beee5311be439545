package cn.zalvafen.renrotec.module.softmanager;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class DateComparator implements Comparator {

	/**
	 * The result of the last comparison. Dates that fail to parse sort after all other dates.
	 */
	private int lastResult;

	public int compareByDate(SoftEntry e1, SoftEntry e2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date d1 = null;
		Date d2 = null;
		try {
			String str1 = e1.date;
			d1 = sdf.parse(str1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str2 = e2.date;
			d2 = sdf.parse(str2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 日期无法解析时排在最后
		lastResult = (d1 == null ? 1 : 0) - (d2 == null ? 1 : 0);
		if (d1 != null && d2 != null) {
			// Later dates sort first: a later d1 gives -1, an earlier d1 gives 1, and equal dates give 0.
			if (d1.after(d2)) {
				lastResult = -1;
			} else {
				lastResult = d1.before(d2) ? 1 : 0;
			}
		}

		return lastResult;

	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareByDate((SoftEntry) obj1, (SoftEntry) obj2);
	}

}
