/*
 * Orders SoftEntry objects by appName with a Collator for Locale.CHINA; if the comparison throws,
 * it logs the exception and returns -1, so the first entry sorts earlier.
 */
package cn.zalvafen.renrotec.module.softmanager;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class NameComparator implements Comparator {
	
	Comparator  collator = Collator.getInstance(Locale.CHINA);

	public int compareByName(SoftEntry e1, SoftEntry e2) {
		int result=-1;
		try {
			result=collator.compare(e1.appName, e2.appName);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		return result;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByName((SoftEntry) arg0, (SoftEntry) arg1);
	}
}
