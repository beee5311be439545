/*
 * Holds one public static string-to-string map, created as a CityWeatherCodes instance.
 */
package cn.zalvafen.renrotec;

import java.util.HashMap;

public class StringMapHolder {
	public static HashMap<String, String> entries = new CityWeatherCodes();
}
