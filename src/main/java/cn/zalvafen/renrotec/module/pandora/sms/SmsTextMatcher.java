package cn.zalvafen.renrotec.module.pandora.sms;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 特殊的sender不会被拦截
public class SmsTextMatcher {
	static Pattern pattern;
	static Matcher matcher;
	static Hashtable<String, String> replaceCache = new Hashtable<String, String>();

	static String specialCharRegex = "[\\^\\&\\{\\}\\[\\]\\(\\)\\+\\-\\*\\?\\|\\\\]+";
	static String chineseSandwichRegex = "([\\u4e00-\\u9fa5])([^\\u4e00-\\u9fa5]+)([\\u4e00-\\u9fa5])";
	static String nonChineseRegex = "[^\\u4e00-\\u9fa5]*";
	static String twoChineseCharRegex = "[\\u4e00-\\u9fa5]{2}";
	static String digitCodeRegex = "\\d{1,2}(\\d{6})";
	static String nonDigitPairRegex = "\\D\\d{1,2}\\D";
	static String sixDigitRegex = "\\d{6}";
	static ArrayList<Integer> intListK = new ArrayList<Integer>();
	static ArrayList<Integer> intListL = new ArrayList<Integer>();
	static StringBuilder builderM = new StringBuilder();
	static StringBuilder builderN = new StringBuilder();
	static StringBuilder builderO = new StringBuilder();
	static StringBuilder builderP = new StringBuilder();

	/*
	 * 特殊sender允许 手机号码–> boolean
	 */
	public static boolean isSpecialSender(String number) {
		boolean special = false;
		String[] specialNumbers = new String[] { "95599", "95588", "95533",
				"95555", "95519", "11185", "185", "1851111", "95559", "9888",
				"9556800", "95568", "95558", "95561", "95595", "95577",
				"95526", "601169", "96228", "95508", "95519", "95080",
				"96799", "9888", "95511", "9507" };

		boolean startWith106 = number.startsWith("106");
		if (startWith106) {
			for (int i = 0; i < specialNumbers.length; i++) {
				if (number.endsWith(specialNumbers[i])) {
					special = true;
					break;
				}
			}
			special &= startWith106;
		}
		return special;
	}

	public static boolean regexFind(String line, String regex) {
		regex = regex.replaceAll("\r\n", "");
		pattern = Pattern.compile(regex);
		matcher = pattern.matcher(line);
		return matcher.find();
	}
}
