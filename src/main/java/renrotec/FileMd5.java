/*
 * Computes the MD5 of a file's contents and returns it as 32 uppercase hex characters.
 */
package renrotec;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileMd5 {
	private static final char[] HEX_DIGITS_UPPER = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	/**
	 * The file is fed to the digest in 16 KB chunks, so the whole file is never held in memory.
	 * Any exception, such as a missing file, yields an empty string.
	 */
	public static String fileMd5(String fName) {
		try {
			FileInputStream fInput = new FileInputStream(fName);
			MessageDigest md5Digest = MessageDigest.getInstance("md5");
			byte[] buffer = new byte[16 * 1024];
			int read = -1;
			while ((read = fInput.read(buffer)) != -1) {
				md5Digest.update(buffer, 0, read);
			}
			fInput.close();
			return toHex(md5Digest.digest());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(2 * bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			// High nibble first, so byte 0x3C becomes "3C"; masking with 0xf0 before the shift
			// keeps negative bytes within 0 to 15.
			sb.append(HEX_DIGITS_UPPER[(bytes[i] & 0xf0) >>> 4]).append(
					HEX_DIGITS_UPPER[bytes[i] & 0xf]);
		}
		return sb.toString();
	}
}
