/*
 * Holds the integer codes shared by the scanners: TYPE_ values classify a scanned item and ADVICE_
 * values give the suggested action; EScanApi sets only TYPE_OK or TYPE_VIRUS, paired with
 * ADVICE_OK or ADVICE_CLEAR.
 */
package mobile.security.escaner;

/**
 * 扫描相关的常量信息
 */
public final class EScanConstants {

	public static final int TYPE_UNKNOWN = 0;  //未知
	public static final int TYPE_OK = 1;       //安全
	public static final int TYPE_RISK = 2;     //风险
	public static final int TYPE_VIRUS = 3;    //最恶意
	public static final int TYPE_AD_BLOCK = 7; //广告
	public static final int TYPE_NOT_OFFICIAL = 8; //非官方的

	public static final int ADVICE_OK = 0;     
	public static final int ADVICE_CLEAR = 1;
	public static final int ADVICE_UPDATE = 2;
	public static final int ADVICE_CLEAR_UPDATE = 3;
	public static final int ADVICE_DOWN_TOOL = 4;

}
