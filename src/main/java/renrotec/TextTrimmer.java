package renrotec;

/**
 * 截短过长的文字，用于列表摘要
 */
public class TextTrimmer {

	/** 超过 maxLength 个字符时截取前 maxLength 个并加省略号 */
	public static String truncate(String text, int maxLength) {
		if (text == null || text.length() <= maxLength) {
			return text;
		}
		return text.substring(0, maxLength) + "...";
	}
}
