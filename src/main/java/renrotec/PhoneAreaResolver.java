package renrotec;

import android.content.Context;
import android.content.res.Resources;

import cn.com.veltavia.renrotec.R;

public class PhoneAreaResolver {
	private PhoneRegionLookup areaDb;
	private static PhoneAreaResolver instance;
	private Resources resources;

	private PhoneAreaResolver (Context context) {
		this.areaDb = PhoneRegionLookup.getInstance(context);
		resources = context.getResources();
		
	}
	public static PhoneAreaResolver getInstance(Context ctx) {
		if (instance == null && ctx == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new PhoneAreaResolver(ctx);
		}
		return instance;
	}
	/**
	 * Numbers shorter than 7 characters return the unknown-area text before normalizing. After
	 * normalizing, a leading 0 goes to queryArea and anything else to queryLocation. A null number
	 * throws.
	 */
	public String getAreaName(String number) {
		String area = "";
		if (number.length() < 7) {
			area = resources.getString(
					R.string.unknow_area);
			return area;
		} else {
			number = PhoneNumberNormalizer.normalize(number);
			if (number.startsWith("0")) {
				area = areaDb.queryArea(number); 
			} else {
				area = areaDb.queryLocation(number); 
			}
		}
		return area;
	}
}
