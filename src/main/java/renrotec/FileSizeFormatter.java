/*
 * Turns a byte count into short text such as 1.5K or 2M, with an optional separator between the
 * number and the unit.
 */
package renrotec;

import android.text.TextUtils;

import java.util.Locale;

public class FileSizeFormatter {
	

	public static String formatSize(long size) {
		return formatSizeWithSeparator(size, null);
	}
	

	public static String formatSizeWithSeparator(long size, String sep) {
		String units = "B";
		float sizeF = (float) size;
		// Each step divides by 1024 once the value passes 900. So 1000 bytes becomes 0.977,
		// formats as "1.0" and ends as 1K, and 1536 becomes 1.5K.
		if (sizeF > 900) {
			sizeF = sizeF / 1024;
			units = "K";
		}
		if (sizeF > 900) {
			sizeF = sizeF / 1024;
			units = "M";
		}
		if (sizeF > 900) {
			sizeF = sizeF / 1024;
			units = "G";
		}
		if (sizeF > 900) {
			sizeF = sizeF / 1024;
			units = "T";
		}
		if (sizeF > 900) {
			sizeF = sizeF / 1024;
			units = "P";
		}

		String sizeStr = String.format(Locale.US, "%.1f", sizeF);
		// Drops a trailing .0, so 2.0 becomes 2 while 2.5 stays.
		if (sizeStr.endsWith(".0")) {
			sizeStr = sizeStr.replace(".0", "");
		}

		String value = "";
		// A null or empty sep gives text like 2M; a sep of " " gives 2 M.
		if (TextUtils.isEmpty(sep)) {
			value = sizeStr + units;
		} else {
			value = sizeStr + sep + units;
		}
		return value;
	}


}
