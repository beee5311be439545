/*
 * Names the setting table and its ITEM_ID, ITEM_VALUE and EXTEND columns. It also defines numeric
 * item ids 1001 to 1013 for the rows, and string flags YES "1" and NO "0" for yes/no values.
 */
package cn.com.veltavia.renrotec.bean;

/**
 * 类描述：与数据表Setting对应的实体类
 * 
 */
public class Setting {

	public static String TABLE_NAME = "setting";
	public static String ITEM_ID = "ITEM_ID";
	public static String ITEM_VALUE = "ITEM_VALUE";
	public static String EXTEND = "EXTEND";

	/**
	 * The ids are public and static but not final; each must stay unique and unchanged so that
	 * stored rows can still be found.
	 */
	public static int PASSWORD = 1001;// 密码
	public static int CAMERA_DEFAULT = 1002;// 系统默认摄像头
	public static int IS_DISPLAY_AD = 1003;// 是否显示广告
	public static int LICENCE_LOSS = 1004;// 挂失
	public static int PASSWORD_KEY = 1005;
	public static int PASSWORD_VISIBLE = 1006;// 密码设置是否可见
	public static int LOCK_4_LOSS = 1007;
	public static int LOCK_COMMAND = 1008;
	public static int TEL_NUM = 1009;//用户手机号
	public static int SIM_SERIAL_NUM = 1010;//SIM序列号
	public static int IS_UPDATE_TELNUM = 1011;//是否更新手机号
	public static int LICENCE_AD = 1012;
	public static int IS_BASE64 = 1013;//是否转换Base64

	public static String YES = "1";//是
	public static String NO = "0";//否
}
