package renrotec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decodes MIME Base64 data read from a wrapped stream.
 * Line breaks in the input are skipped; any other character outside the
 * Base64 Alphabet causes an IOException. The wrapped stream is read one byte
 * at a time, so it is a good idea to buffer the input if it's coming from a
 * file or similar. For in-memory encoding and decoding see the Base64Codec
 * class.
 * 
 */
public class Base64InputStream extends InputStream {

	// Underlying input stream
	private InputStream in;

	// Decoded bytes as byte array
	private int[] decodedChars;

	// Position of currently read decoded byte (from 0 to decodedChars.length -
	// 1)
	private int decodedCharsPosition = 0;

	// Flag indicating that the wrapped input stream has ended
	private boolean eofInputStream = false;

	public Base64InputStream(InputStream in) {
		this.in = in;
	}

	/**
	 * Reads a sequence of Base64 encoded characters from the input stream and
	 * interprets various padding configurations until all the bytes it
	 * represents have been found. Places the accumulated bytes into a byte
	 * array for future reading.
	 * 
	 * @throws IOException
	 */
	private void fillBuffer() throws IOException {
		// Each call decodes exactly one 4-character group into 1 to 3 bytes. At a clean end of
		// input it leaves an empty array and sets eof.
		int charactersRead = 0;
		int c;
		char[] inChar = new char[4];

		while ((c = in.read()) != -1) {
			// CR and LF are skipped; any other character outside the alphabet and "=" throws.
			if ((CodeTable.alphabet.indexOf((char) c) != -1) || (((char) c) == CodeTable.padChar)) {
				// Read 4 valid Base64 or pad chars to form a complete sequence
				inChar[charactersRead++] = (char) c;
			} else if (((char) c) == '\r' || ((char) c) == '\n') {
				// Ignore line breaks
				continue;
			} else {
				throw new IOException("Bad base64 stream");
			}

			if (charactersRead >= 4) {
				// We've encountered enough characters to complete a Base64
				// sequence,
				// decode it and place the result into the input buffer for
				// reading
				boolean isPadding = false;
				// "=" may only trail: a data character after a pad in the same group throws.
				for (int i = 0; i < 4; i++) {
					if (inChar[i] == CodeTable.padChar) {
						isPadding = true;
					} else if (isPadding) {
						throw new IOException("Bad base64 stream");
					}
				}

				// We've found a Base64 sequence, now turn it into
				// bytes
				int numberBytes;
				if (inChar[3] != CodeTable.padChar) {
					// All 4 characters provided
					numberBytes = 3;
				} else if (inChar[2] != CodeTable.padChar) {
					// Only 3 characters provided
					numberBytes = 2;
				} else {
					// Only 2 characters provided
					numberBytes = 1;
				}

				// A padded group must end the input; any further byte, even a newline, throws.
				if (inChar[3] == CodeTable.padChar) {
					if ((c = in.read()) != -1) {
						throw new IOException("Bad base64 stream");
					}
					eofInputStream = true;
				}

				// Each character adds 6 bits to a 24-bit group, shifted 18, 12, 6 and 0. A pad
				// counts as 0.
				int char0bits = (0xff & CodeTable.alphabet.indexOf(inChar[0])) << 18;
				int char1bits = (0xff & CodeTable.alphabet.indexOf(inChar[1])) << 12;
				int char2bits = (0xff & (inChar[2] != CodeTable.padChar ? CodeTable.alphabet.indexOf(inChar[2])
						: 0)) << 6;
				int char3bits = (0xff & (inChar[3] != CodeTable.padChar ? CodeTable.alphabet.indexOf(inChar[3])
						: 0)) << 0;

				int decodedBits = char0bits | char1bits | char2bits | char3bits;

				// Reset decoded bytes to new array sized to hold the number of
				// decoded
				// bytes found from 4 Base64 encoded bytes
				decodedChars = new int[numberBytes];
				// Place the decoded bytes into the input buffer for reading
				for (int i = 0; i < numberBytes; i++) {
					// Byte 0 takes bits 23-16, byte 1 bits 15-8 and byte 2 bits 7-0. With one pad
					// only bytes 0 and 1 are kept.
					decodedChars[i] = (0xff & (decodedBits >>> (16 - (i * 8))));
				}

				// We've successfully decoded a Base64 sequence, return now
				return;
			}
		}

		// Input ending after 1 to 3 characters of a group throws.
		if (charactersRead != 0) {
			// Only encountered a partial Base64 sequence path
			throw new IOException("Bad base64 stream");
		}

		// Only reach here if input stream is at the end without a partial
		// Base64 sequence
		decodedChars = new int[0];
		eofInputStream = true;
	}

	/**
	 * Closes the wrapped input stream.
	 */
	@Override
	public void close() throws IOException {
		in.close();
	}

	/**
	 * Read the next decoded byte value.
	 * 
	 * @return Next decoded byte value from decoded input stream
	 * @throws IOException
	 */
	@Override
	public int read() throws IOException {
		// Refills when the current group is used up. An empty refill means end of data, and -1 is
		// returned from then on.
		if (decodedChars == null || decodedCharsPosition == decodedChars.length) {
			if (eofInputStream) {
				// Reached end of stream, no decoded characters to read
				return -1;
			}
			fillBuffer();
			if (decodedChars.length == 0) {
				// There was no data in the stream (only white space)
				decodedChars = null;
				return -1;
			}
			decodedCharsPosition = 0;
		}
		return decodedChars[decodedCharsPosition++];
	}

	/**
	 * @param b Array of bytes used to buffer data read from the stream.
	 * @return Number of bytes read, or -1 if the end of the stream has been
	 *         reached.
	 * @throws IOException
	 */
	@Override
	public int read(byte[] b) throws IOException {
		// The default InputStream implementation calls read() per byte, which keeps the
		// one-group-at-a-time logic above.
		return super.read(b);
	}

}
