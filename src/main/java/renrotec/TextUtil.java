package renrotec;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本处理工具
 */
public class TextUtil {

	/**
	 * 把多行文本（如更新日志）拆成逐行的列表，跳过空行
	 */
	public static List<String> parseText(String text) {
		List<String> lines = new ArrayList<String>();
		if (text == null) {
			return lines;
		}
		for (String line : text.split("\r\n|\r|\n")) {
			if (line.trim().length() > 0) {
				lines.add(line.trim());
			}
		}
		return lines;
	}
}
