package renrotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Stand-alone utility class used to handle MIME Base64 encoding and decoding.
 */
public class Base64Codec {

	/**
	 * Decodes a Base64 string into a string using the platform's default
	 * charset.
	 * 
	 * @param base64 Base64 string to decode
	 * @return decoded string
	 */
	public static String decodeString(String base64) {
		// The decoded bytes become a String in the platform default charset, so non-ASCII text
		// round-trips only when that matches the charset given to encodeString.
		byte[] encodedBytes;
		try {
			encodedBytes = base64.getBytes("ASCII");
		} catch (UnsupportedEncodingException e) {
			// Should never happen since every implementation of the Java
			// platform is
			// required to implement ASCII
			throw new RuntimeException("ASCII is not supported!", e);
		}
		byte[] decodedBytes = decode(encodedBytes);
		return new String(decodedBytes);
	}

	/**
	 * Encode a string with the specified character encoding into a Base64
	 * (ASCII) string.
	 * 
	 * @param plainText Plain text to encode
	 * @param encoding Character encoding
	 * @return Encoded string
	 */
	public static String encodeString(String plainText, String encoding) {
		// An unknown charset name is rethrown as an unchecked RuntimeException.
		byte[] inputBytes;
		try {
			inputBytes = plainText.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Unsupported charset: " + encoding, e);
		}
		byte[] resultBytes = encode(inputBytes);
		try {
			return new String(resultBytes, "ASCII");
		} catch (UnsupportedEncodingException e) {
			// Should never happen since every implementation of the Java
			// platform is
			// required to implement ASCII
			throw new RuntimeException("ASCII is not supported!", e);
		}
	}

	/**
	 * Decode Base64 data found in an input stream and write the decoded bytes
	 * to an output stream. Line breaks are skipped; any other character that
	 * is not found in the Base64 Alphabet causes an IOException.
	 * 
	 * @param base64In Input stream containing Base64 data
	 * @param decodedOut Output stream to write decoded binary data to
	 * @throws IOException
	 */
	public static void decodeStream(InputStream base64In, OutputStream decodedOut) throws IOException {
		InputStream in = new Base64InputStream(base64In);
		copyStream(in, decodedOut);
	}

	/**
	 * Encode any binary data found in an input stream into Base64 and write the
	 * encoded data to an output stream.
	 * 
	 * @param decodedIn Input stream containing unencoded binary data
	 * @param base64Out Output stream to write Base64 encoded data to
	 * @param maxLineLength Maximum length for lines in the encoded data
	 * @throws IOException
	 */
	public static void encodeStream(InputStream decodedIn, OutputStream base64Out, int maxLineLength)
			throws IOException {
		// flushBuffer emits the last 1 or 2 leftover bytes with "=" padding. The stream is not
		// closed, so base64Out stays open for the caller.
		OutputStream out = new Base64OutputStream(base64Out, maxLineLength);
		copyStream(decodedIn, out);
		((Base64OutputStream) out).flushBuffer();
	}

	/**
	 * Decode Base64 data.
	 * 
	 * @param base64 Array of Base64 encoded bytes
	 * @return Array of decoded binary bytes
	 */
	public static byte[] decode(byte[] base64) {
		// Malformed Base64 raises IOException in the stream, which surfaces here as
		// RuntimeException "Unexpected I/O error". Empty input gives an empty array.
		ByteArrayInputStream in = new ByteArrayInputStream(base64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			decodeStream(in, out);
		} catch (IOException e) {
			// This should never happen!
			throw new RuntimeException("Unexpected I/O error", e);
		} finally {
			// Ignore
			try {
				in.close();
			} catch (Throwable ignore) {
			}
			try {
				out.close();
			} catch (Throwable ignore) {
			}
		}
		return out.toByteArray();
	}

	/**
	 * Encode binary bytes to a Base64 array of bytes.
	 * 
	 * @param binary Array of binary bytes.
	 * @return Array of Base64 encoded bytes
	 */
	public static byte[] encode(byte[] binary) {
		// Line length 0 means the output has no line breaks.
		return encodeWithLineLength(binary, 0);
	}

	/**
	 * Encode bytes to a Base64 array of bytes using the specified maximum
	 * length for lines in the encoded data.
	 * 
	 * @param binary Array of binary bytes.
	 * @param maxLineLength Maximum line length
	 * @return Array of Base64 encoded bytes
	 */
	public static byte[] encodeWithLineLength(byte[] binary, int maxLineLength) {
		ByteArrayInputStream in = new ByteArrayInputStream(binary);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			encodeStream(in, out, maxLineLength);
		} catch (IOException e) {
			// This should never happen!
			throw new RuntimeException("Unexpected I/O error", e);
		} finally {
			// Ignore
			try {
				in.close();
			} catch (Throwable ignore) {
			}
			try {
				out.close();
			} catch (Throwable ignore) {
			}
		}
		return out.toByteArray();
	}

	/**
	 * Copy the bytes in the input stream to the output stream. Neither stream
	 * is closed by this method.
	 * 
	 * @param in Input stream to copy bytes from
	 * @param out Output stream to write bytes to
	 * @throws IOException
	 */
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		// read returns -1 only at end; a 0-length read just loops again.
		byte[] buffer = new byte[1024];
		int read;
		for (;;) {
			read = in.read(buffer);
			if (read == -1) {
				break;
			}
			out.write(buffer, 0, read);
		}
	}
}
