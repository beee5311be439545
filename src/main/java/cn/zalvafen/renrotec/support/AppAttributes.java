/*
 * Holds arrays of attribute ids that are passed to obtainStyledAttributes. The position of each id
 * in an array becomes the index used to read it from the TypedArray, so reordering an array
 * changes which value each index returns.
 */
package cn.zalvafen.renrotec.support;

public class AppAttributes {
	public static final int[] titleBar = { 2130771972,
			2130771973, 2130771974,
			2130771975, 2130771976 };
	/**
	 * CheckBoxPreference reads this array by index, 0 to 12. Its thirteen entries must keep their
	 * order.
	 */
	public static final int[] sysopti_pref = { 2130771998, 2130771999,
			2130772000, 2130772001, 2130772002,
			2130772003, 2130772004,
			2130772005, 2130772006,
			2130772007, 2130772008, 2130772009, 2130772010 };
	/**
	 * Holds the same ids, in the same order, as titleBar.
	 */
	public static final int[] titleBarIds = { 2130771972,
			2130771973, 2130771974,
			2130771975, 2130771976 };
	public static final int[] SwitchButton = new int[1];
	public static final int[] listItemIds = { 2130771980,
			2130771981, 2130771982, 2130771983, 2130771984,
			2130771985, 2130771986, 2130771987,
			2130771988, 2130771989 };

	private static int[] switchIds = { 2130771990, 2130771991,
			2130771992 };
	public static final int[] dialogIds = { 2130771993,
			2130771994, 2130771995 };
	public static final int[] singleIds = { 2130771977, };
	public static final int[] pairIds = { 2130771978, 2130771979, };
	public static final int[] main_opti = { 2130771998, 2130772011,
			2130772000, 2130772001, 2130772012,
			2130772002, 2130772003,
			2130772013, 2130772014,
			2130772005, 2130772006, 2130772015, 2130772016,
			2130772008, 2130772017, 2130772018, 2130772019 };
}
