/*
 * Orders maps by their "Time" entry, newest first, after parsing it with DateUtils2.parseDateTime;
 * equal times compare as 0.
 */
package renrotec;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class TimeDescComparator implements Comparator {
	public int compareByTime(HashMap<String, String> o1, HashMap<String, String> o2) {
		
		String time1 = o1.get("Time");
		String time2 = o2.get("Time");
		Date d1 = DateUtils2.parseDateTime(time1);
		Date d2 = DateUtils2.parseDateTime(time2);
		// A later date returns -1, so it sorts ahead of an earlier one.
		if (d1.after(d2)) {
			return -1;
		}
		if (d1.before(d2)) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Raw casts, so elements that are not HashMaps throw ClassCastException.
		return compareByTime((HashMap) o1, (HashMap) o2);
	}
}
