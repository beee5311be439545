/*
 * Produces an uppercase MD5 hex string of a transformed input. Each character becomes its hex
 * code, each two-digit pair of that text is shifted right two bits and written in decimal, and the
 * bytes of the resulting digit string are hashed. One MessageDigest created in the static block
 * serves every call.
 */
package renrotec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashEncoder {
	 private static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
	      '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	  /**
	   * Set once in the static block; it stays null if MD5 is unavailable, and then digestString
	   * throws NullPointerException for any non-empty input.
	   */
	  private static MessageDigest md5Digest;

	  static {
	    md5Digest = null;
	    try {
	      md5Digest = MessageDigest.getInstance("MD5");
	    } catch (NoSuchAlgorithmException e) {
	      e.printStackTrace();
	    }
	  }

	  /**
	   * Example: "A" has code 0x41, the pair 41 is 65, and 65 shifted right two bits is 16, so the
	   * bytes of "16" are hashed. An empty source makes shiftHexPairs return null, which is passed
	   * back unchanged.
	   */
	  public static String digestString(String source) {
	    String result = null;
	    source = stringToHex(source);
	    result = shiftHexPairs(source);
	    if (result != null) {
	      byte[] array = result.getBytes();
	      md5Digest.update(array);
	      // digest() also resets the shared digest, so the next call starts from an empty state.
	      result = toHex(md5Digest.digest()).toUpperCase();
	    }
	    return result;
	  }

	  private static String toHex(byte[] bytes) {
	    return toHexRange(bytes, 0, bytes.length);
	  }

	  private static String toHexRange(byte[] bytes, int offset, int length) {
	    StringBuffer hexBuffer = new StringBuffer(length * 2);
	    for (int i = offset, last = offset + length; i < last; i++) {
	      appendHexByte(bytes[i], hexBuffer);
	    }
	    return hexBuffer.toString();
	  }

	  private static void appendHexByte(byte b, StringBuffer hexBuffer) {
	    int hi = (b & 0xf0) >> 4;
	    int lo = b & 0x0f;

	    hexBuffer.append(HEX_DIGITS[hi]);
	    hexBuffer.append(HEX_DIGITS[lo]);
	  }

	  private static String stringToHex(String s) {
	    String str = "";
	    for (int i = 0; i < s.length(); i++) {
	      int ch = s.charAt(i);

	      // toHexString writes no leading zero, so a code below 0x10 gives one digit and a code
	      // above 0xFF gives three or four, which changes how the later pairs line up.
	      str += Integer.toHexString(ch);
	    }
	    return str;
	  }

	  // Parses each two-digit hex pair, shifts it right by two bits and appends the decimal result.
	  private static String shiftHexPairs(String input) {
	    if (input == null || "".equals(input)) {
	      return null;
	    }

	    int i = 0;
	    String shiftedStr = "";
	    String str = "";
	    // The loop runs length/2 times, so the last digit of an odd-length input is ignored.
	    for (int j = 0; j < input.length() / 2; j++) {
	      str = input.substring(j * 2, (j + 1) * 2);
	      i = Integer.parseInt(str, 16);
	      i = i>>>2;
	      shiftedStr += i;
	    }
	    return shiftedStr;
	  }
}
