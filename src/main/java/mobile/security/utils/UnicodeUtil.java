package mobile.security.utils;

import java.io.UnsupportedEncodingException;

/**
 * <br/>功能简述: Unicode 编解码工具类,现只支持 utf-16<br/>
 */
public class UnicodeUtil {

    /**
     * 返回当前字符串的 Unicode 码 （每个字符形如 UXXXX）<br/>
     *
     * @param utfString
     * @return
     */
	public static String encode(String utfString) {
		try {
			StringBuffer sb = new StringBuffer("");
			// little-endian, as the byte order below reads it ("unicode" is big-endian on the JVM)
			byte[] bytes = utfString.getBytes("UTF-16LE");
			for (int i = 0; i < bytes.length - 1; i += 2) {
				// u
				sb.append("u");
				String str = Integer.toHexString(bytes[i + 1] & 0xff);

				for (int j = str.length(); j < 2; j++) {
					sb.append("0");
				}
				sb.append(str);
				String str1 = Integer.toHexString(bytes[i] & 0xff);

				for (int j = str1.length(); j < 2; j++) {
					sb.append("0");
				}
				sb.append(str1);
			}
			return sb.toString().toUpperCase();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将以 U 分隔的十六进制码（如 u7B84u7565）转换回字符串
	 *
	 * @param utfString
	 * @return
	 */
    public static String decode(String utfString) {
        StringBuffer sb = new StringBuffer();
        String[] strs = utfString.toUpperCase().split("U");
        for (int i = 0; i < strs.length; i++) {
            if (!strs[i].equals("")) {
                sb.append((char) Integer.parseInt(strs[i].trim(), 16));
            }
        }
        return sb.toString();
    }

    /**
     * 将十六进制码（可带 U 前缀）转化为整数，失败时返回 -1 <br/>
     *
     * @param code
     */
    public static int str2Index(String code) {
        String hex = code;
        int ret = -1;
        if (null == hex || hex.equals("")) return ret;
        try {
            if (hex.toUpperCase().contains("U")) hex = code.replaceAll("[Uu]", "");
            ret = Integer.parseInt(hex, 16);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return ret;
    }
}
