/*
 * Turns a phone number into a place name and carrier text, using a bundled SQLite region database
 * and three fixed prefix lists. The single instance built by getInstance copies the database out
 * of the assets on first use and opens it. If that fails, both queries return the unknown-area
 * string. queryArea treats the input as a landline number with a leading trunk digit and looks up
 * its area code in the areas table. queryLocation picks a sec_ table from the first two digits,
 * finds the region by a five-digit prefix, and appends a carrier name chosen from the first three
 * digits.
 */
package renrotec;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhoneRegionLookup {
	private static List<String> chinaMobilePrefixes = new ArrayList<String>();
	private static List<String> chinaUnicomPrefixes = new ArrayList<String>();
	private static List<String> chinaTelecomPrefixes = new ArrayList<String>();

	private static PhoneRegionLookup instance;

	static {
		chinaMobilePrefixes.add("134");
		chinaMobilePrefixes.add("135");
		chinaMobilePrefixes.add("136");
		chinaMobilePrefixes.add("137");
		chinaMobilePrefixes.add("138");
		chinaMobilePrefixes.add("139");
		chinaMobilePrefixes.add("147");
		chinaMobilePrefixes.add("150");
		chinaMobilePrefixes.add("151");
		chinaMobilePrefixes.add("152");
		chinaMobilePrefixes.add("157");
		chinaMobilePrefixes.add("158");
		chinaMobilePrefixes.add("159");
		chinaMobilePrefixes.add("182");
		chinaMobilePrefixes.add("183");
		chinaMobilePrefixes.add("187");
		chinaMobilePrefixes.add("188");

		chinaUnicomPrefixes.add("130");
		chinaUnicomPrefixes.add("131");
		chinaUnicomPrefixes.add("132");
		chinaUnicomPrefixes.add("155");
		chinaUnicomPrefixes.add("156");
		chinaUnicomPrefixes.add("185");
		chinaUnicomPrefixes.add("186");
		chinaUnicomPrefixes.add("145");

		chinaTelecomPrefixes.add("133");
		chinaTelecomPrefixes.add("153");
		chinaTelecomPrefixes.add("180");
		chinaTelecomPrefixes.add("181");
		chinaTelecomPrefixes.add("189");
	}

	private SQLiteDatabase regionDb;
	private Resources resources;

	private PhoneRegionLookup(Context context) {
	    // Any exception here is logged. regionDb then stays null, and both query methods give the
	    // unknown-area text.
	    resources = context.getResources();
	    try{
			File regionDatabase = context.getDatabasePath("regions.db");
			Log.d("RegionLookup", "killllllllllll");
			// On first use, extract the bundled region database from the assets
			if (!regionDatabase.exists()) {
				try {
					Log.d("RegionLookup", "ooooooooooooooo");
					InputStream open = context.getAssets().open("db/regions.bin");
					try {
						File path = regionDatabase.getParentFile();
						// The archive is unpacked into the database directory, where the outer
						// check expects regions.db to appear.
						if (!new File(path, "regions.db").exists()) {
							ZipUtils.unzip(open, path.getAbsolutePath());
						}
					} finally {
						open.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				}
			}
			// Checked again because unpacking may not have produced the file; if it is still
			// missing, regionDb stays null.
			if (regionDatabase.exists()) {
				Log.d("RegionLookup", "yooooooooo");
				regionDb = SQLiteDatabase.openDatabase(regionDatabase.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
			Log.d("RegionLookup", "ywwwww");
	    } catch (Exception e) {
			Log.e("RegionLookup", "Region database could not be opened", e);
		}
	}

	public static PhoneRegionLookup getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException("Argument context can't be null!!!");
		if (instance == null) {
			instance = new PhoneRegionLookup(mContext);
		}
		return instance;
	}

	// Skips the leading trunk digit; two-digit area codes start with 1 or 2
	private String areaCodeOf(String phoneNumber) {
		// Reads the second character as a digit: "010..." gives "10" and "0755..." gives "755". A
		// non-digit there throws NumberFormatException, and a string too short for the substring
		// throws StringIndexOutOfBoundsException.
		if (Integer.parseInt(String.valueOf(phoneNumber.charAt(1))) < 3) {
			return phoneNumber.substring(1, 3);
		} else {
			return phoneNumber.substring(1, 4);
		}
	}

	private String carrierOf(String phone) {
		// Needs at least three characters; a prefix found in none of the lists gives the
		// unknown-operator string.
		String prefix = phone.substring(0, 3);
		if (chinaMobilePrefixes.contains(prefix))
			return resources.getString(R.string.china_mobile);
		if (chinaUnicomPrefixes.contains(prefix))
			return resources.getString(R.string.china_unicom);
		if (chinaTelecomPrefixes.contains(prefix))
			return resources.getString(R.string.china_telecom);
		return resources.getString(R.string.unknow_operator_name);
	}

	private String numberPrefixOf(String phone) {
		// Takes the five digits after the first two: "13912345678" gives "91234", because the
		// table name already fixes the first two digits.
		return phone.substring(2, 7);
	}

	private String prefixTableOf(String phoneNumber) {
		String tableName = null;

		// Only numbers starting with 13, 14, 15 or 18 get a table. Any other start returns null,
		// and queryLocation then falls back to the unknown-area text.
		if (phoneNumber.startsWith("13"))
			tableName = "sec_13";
		else if (phoneNumber.startsWith("14"))
			tableName = "sec_14";
		else if (phoneNumber.startsWith("15"))
			tableName = "sec_15";
		else if (phoneNumber.startsWith("18"))
			tableName = "sec_18";

		return tableName;
	}

	public String queryArea(String phone) {
		String location = resources.getString(R.string.unknow_area);
		if (regionDb == null)
			return location;
		String code = areaCodeOf(phone);
		Cursor cursor = regionDb.rawQuery("SELECT * FROM areas WHERE areacode = ? LIMIT 1", new String[] {
			code
		});
		if (cursor.moveToFirst()) {
			String p = cursor.getString(cursor.getColumnIndexOrThrow("province"));
			String c = cursor.getString(cursor.getColumnIndexOrThrow("city"));
			location = p;
			// Gives the province alone when it equals the city, otherwise the province followed by
			// the city with no separator.
			if (!p.equals(c))
				location += c;
		}
		cursor.close();
		return location;
	}

	public String queryLocation(String phone) {
		String area = resources.getString(R.string.unknow_area);
		String table = prefixTableOf(phone);

		if (table != null && regionDb != null) {
			String prefix = numberPrefixOf(phone);
			// Reset to empty, so a number with no matching row yields only the carrier name.
			area = "";
			// Picks the row with the greatest prefix not above the given one, so each sec_ row
			// covers the range up to the next row's prefix.
			Cursor cursor = regionDb.rawQuery("select a.areacode as areacode ,a.province as province,a.city as city, s.area as carrier from " + table
					+ " s inner join areas a on a.id=s.area where s.prefix <= ? order by s.prefix desc limit 1", new String[] {
				prefix
			});
			if (cursor.moveToFirst()) {
				String p = cursor.getString(cursor.getColumnIndexOrThrow("province"));
				String c = cursor.getString(cursor.getColumnIndexOrThrow("city"));
				if (!p.equals(c)) {
					area += p;
					area += c;
				} else {
					area += p;
				}
			}
			cursor.close();
			area += carrierOf(phone);
		}
		return area;
	}
}
