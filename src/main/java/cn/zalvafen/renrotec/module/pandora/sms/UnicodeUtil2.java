package cn.zalvafen.renrotec.module.pandora.sms;

import java.io.UnsupportedEncodingException;

class UnicodeUtil2 {
	/**
	 * Returns -1 for null, empty or unparseable input. "U" markers are removed first, so "UFF10"
	 * gives 65296.
	 */
	public static int parseHexCode(String hex) {
		int code = -1;
		if (!(hex == null || hex.equals(""))) {
			try {
				if (hex.toUpperCase().contains("U")) {
					hex = hex.replaceAll("[Uu]", "");
				}
				code = Integer.parseInt(hex, 16);
			} catch (Exception e) {
				System.out.print(e.getMessage());
			}
		}
		return code;
	}

	// Encodes each UTF-16 unit as "U" followed by four upper-case hex digits
	static String toUnicodeEscape(String str) {
		try {
			StringBuffer sb = new StringBuffer("");
			byte[] bytes = str.getBytes("unicode");
			// Starts at 2 to skip the byte-order mark. Byte i is written before byte i+1.
			for (int i = 2; i < bytes.length - 1; i += 2) {
				sb.append("u");
				String dest = Integer.toHexString(bytes[i] & 255);
				for (int j = dest.length(); j < 2; j++) {
					sb.append("0");
				}
				sb.append(dest);
				String source = Integer.toHexString(bytes[i + 1] & 255);
				for (int j2 = source.length(); j2 < 2; j2++) {
					sb.append("0");
				}
				sb.append(source);
			}
			return sb.toString().toUpperCase();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
