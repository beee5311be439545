package renrotec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-alone utility class to wrap an OutputStream and write any data written
 * to the OutputStream in a MIME Base64 encoded format.
 * 
 * The Base64OutputStream will write encoded data to the wrapped OutputStream,
 * adding line breaks if requested. You must call <code>close()</code> or
 * <code>flushBuffer()</code> when you are done writing data to the stream, to
 * ensure that the final <code>=</code> padding is written properly.
 * 
 */
public class Base64OutputStream extends OutputStream {

	// Underlying output stream
	private OutputStream out = null;

	// Left-shifted buffer of decoded bytes, and the number of bytes in the
	// buffer.
	private int buffer = 0;
	/**
	 * Between writes this stays 0 to 2; the third byte triggers a flush.
	 */
	private int bufferedBytes = 0;

	// Number of characters written to the current line
	private int charsOnLine = 0;

	// Maximum length of a line.
	private int maxLineLength = 0;

	/**
	 * Constructs a Base64OutputStream.
	 * 
	 * If a max-line-length is specified then a CR+LF is written before a new
	 * line is started. If no maximum line-length is specified then lines are
	 * not broken.
	 * 
	 * @param out OutputStream to write encoded data to
	 * @param maxLineLength Maximum length for lines in Base64 encoded data, 0
	 *        to disable line breaks.
	 */
	public Base64OutputStream(OutputStream out, int maxLineLength) {
		this.out = out;
		this.maxLineLength = maxLineLength;
	}

	/**
	 * Flushes out the buffered bytes, if we have anything worth flushing.
	 * Flushing is not needed at end-of-stream if we've already written the
	 * last triplet, but it is cheap to test for it!
	 * 
	 * @throws IOException
	 */
	protected void flushBuffer() throws IOException {
		// A break is written before a group only when the line is already full, so output never
		// ends with CRLF. charsOnLine grows in steps of 4, so breaks occur only when maxLineLength
		// is a multiple of 4.
		if (bufferedBytes > 0) {
			// If we're writing each line-break then check if it's time to
			// write one again.
			if ((maxLineLength > 0) && (charsOnLine == maxLineLength)) {
				out.write("\r\n".getBytes());
				charsOnLine = 0;
			}
			// Determine the bit patterns for encoding the characters
			char b0 = CodeTable.alphabet.charAt((buffer << 8) >>> 26);
			char b1 = CodeTable.alphabet.charAt((buffer << 14) >>> 26);
			// One buffered byte gives two characters plus "=="; two give three characters plus
			// "=".
			char b2 = bufferedBytes < 2 ? CodeTable.padChar : CodeTable.alphabet.charAt((buffer << 20) >>> 26);
			char b3 = bufferedBytes < 3 ? CodeTable.padChar : CodeTable.alphabet.charAt((buffer << 26) >>> 26);
			// Write the Base64 output quadruplet
			out.write(b0);
			out.write(b1);
			out.write(b2);
			out.write(b3);
			charsOnLine += 4;

			// Clear the buffer.
			bufferedBytes = 0;
			buffer = 0;
		}
	}

	/**
	 * Close this OutputStream and stops writing further data frames. <em>Also
	 * closes the underlying OutputStream!</em>.
	 * 
	 * @throws IOException
	 */
	@Override
	public void close() throws IOException {
		// Also closes the wrapped stream.
		flushBuffer();
		out.close();
	}

	/**
	 * Write an int character to the stream. The activity of writing bytes
	 * output is implemented by this single method.
	 * 
	 * @param b int character to write, from 0 to 255
	 * @throws IOException
	 */
	@Override
	public void write(int b) throws IOException {
		// The mask keeps 0 to 255, so a byte value of -1 is encoded as 255.
		b &= 0xff;
		// Bytes fill from the top: the first is shifted 16, the second 8, the third 0.
		buffer = buffer | (b << (16 - (bufferedBytes * 8)));
		bufferedBytes++;
		if (bufferedBytes == 3) {
			flushBuffer();
		}
	}
}
