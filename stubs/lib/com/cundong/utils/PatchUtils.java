// Stands in for com.cundong.utils.PatchUtils (the ApkPatchLibrary JNI wrapper): applies a bsdiff
// patch (BSDIFF40 format, bzip2-compressed blocks) to an old file, in plain Java.
package com.cundong.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class PatchUtils {
	/**
	 * Writes newApk = oldApk patched with patch.
	 *
	 * @return 0 on success, -1 on failure
	 */
	public static int patch(String oldApk, String newApk, String patch) {
		try {
			byte[] oldData = readFile(oldApk);
			byte[] patchData = readFile(patch);
			byte[] newData = applyPatch(oldData, patchData);
			FileOutputStream out = new FileOutputStream(newApk);
			try {
				out.write(newData);
			} finally {
				out.close();
			}
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	static byte[] applyPatch(byte[] oldData, byte[] patch) throws IOException {
		if (patch.length < 32 || !new String(patch, 0, 8, "US-ASCII").equals("BSDIFF40")) {
			throw new IOException("not a BSDIFF40 patch");
		}
		long ctrlLen = offtin(patch, 8);
		long diffLen = offtin(patch, 16);
		long newSize = offtin(patch, 24);
		if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
			throw new IOException("corrupt patch header");
		}
		int ctrlStart = 32;
		int diffStart = ctrlStart + (int) ctrlLen;
		int extraStart = diffStart + (int) diffLen;
		byte[] ctrl = BZip2.decompress(Arrays.copyOfRange(patch, ctrlStart, diffStart));
		byte[] diff = BZip2.decompress(Arrays.copyOfRange(patch, diffStart, extraStart));
		byte[] extra = BZip2.decompress(Arrays.copyOfRange(patch, extraStart, patch.length));

		byte[] newData = new byte[(int) newSize];
		int ctrlPos = 0, diffPos = 0, extraPos = 0;
		long oldPos = 0;
		int newPos = 0;
		while (newPos < newSize) {
			if (ctrlPos + 24 > ctrl.length) {
				throw new IOException("corrupt patch control block");
			}
			long addLen = offtin(ctrl, ctrlPos);
			long copyLen = offtin(ctrl, ctrlPos + 8);
			long seek = offtin(ctrl, ctrlPos + 16);
			ctrlPos += 24;
			if (addLen < 0 || copyLen < 0 || newPos + addLen > newSize || diffPos + addLen > diff.length) {
				throw new IOException("corrupt patch");
			}
			// The diff block holds bytewise differences from the old file.
			for (int i = 0; i < addLen; i++) {
				byte b = diff[diffPos + i];
				long o = oldPos + i;
				if (o >= 0 && o < oldData.length) {
					b += oldData[(int) o];
				}
				newData[newPos + i] = b;
			}
			diffPos += addLen;
			newPos += addLen;
			oldPos += addLen;
			// The extra block holds new bytes copied as they are.
			if (newPos + copyLen > newSize || extraPos + copyLen > extra.length) {
				throw new IOException("corrupt patch");
			}
			System.arraycopy(extra, extraPos, newData, newPos, (int) copyLen);
			extraPos += copyLen;
			newPos += copyLen;
			oldPos += seek;
		}
		return newData;
	}

	/** bsdiff's 8-byte little-endian sign-magnitude integer. */
	private static long offtin(byte[] buf, int off) {
		long y = buf[off + 7] & 0x7F;
		for (int i = 6; i >= 0; i--) {
			y = (y << 8) | (buf[off + i] & 0xFF);
		}
		return (buf[off + 7] & 0x80) != 0 ? -y : y;
	}

	private static byte[] readFile(String path) throws IOException {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int off = 0;
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					throw new IOException("short read: " + path);
				}
				off += n;
			}
		} finally {
			in.close();
		}
		return data;
	}

	/** A bzip2 decompressor (no CRC check, no randomised blocks). */
	static final class BZip2 {
		private static final long BLOCK_MAGIC = 0x314159265359L;
		private static final long END_MAGIC = 0x177245385090L;
		private static final int MAX_CODE_LEN = 20;

		private final byte[] src;
		private int pos;
		private long bitBuf;
		private int bitCount;

		private BZip2(byte[] src) {
			this.src = src;
		}

		static byte[] decompress(byte[] src) throws IOException {
			BZip2 bz = new BZip2(src);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			do {
				if (bz.bits(8) != 'B' || bz.bits(8) != 'Z' || bz.bits(8) != 'h') {
					throw new IOException("not bzip2 data");
				}
				int level = bz.bits(8) - '0';
				if (level < 1 || level > 9) {
					throw new IOException("bad bzip2 block size");
				}
				int[] tt = new int[level * 100000];
				while (true) {
					long magic = ((long) bz.bits(24) << 24) | bz.bits(24);
					bz.bits(32); // CRC
					if (magic == END_MAGIC) {
						break;
					}
					if (magic != BLOCK_MAGIC) {
						throw new IOException("bad bzip2 block");
					}
					bz.decodeBlock(tt, out);
				}
				bz.bitCount = 0; // streams start on a byte boundary
			} while (bz.pos < src.length);
			return out.toByteArray();
		}

		private int bits(int n) throws IOException {
			while (bitCount < n) {
				if (pos >= src.length) {
					throw new IOException("unexpected end of bzip2 data");
				}
				bitBuf = (bitBuf << 8) | (src[pos++] & 0xFF);
				bitCount += 8;
			}
			bitCount -= n;
			return (int) ((bitBuf >>> bitCount) & ((1L << n) - 1));
		}

		private void decodeBlock(int[] tt, ByteArrayOutputStream out) throws IOException {
			if (bits(1) != 0) {
				throw new IOException("randomised bzip2 blocks are not supported");
			}
			int origPtr = bits(24);

			// Symbol map: the bytes that occur in this block.
			byte[] seqToUnseq = new byte[256];
			int inUse = 0;
			int used16 = bits(16);
			for (int i = 0; i < 16; i++) {
				if ((used16 & (0x8000 >> i)) != 0) {
					int used = bits(16);
					for (int j = 0; j < 16; j++) {
						if ((used & (0x8000 >> j)) != 0) {
							seqToUnseq[inUse++] = (byte) (i * 16 + j);
						}
					}
				}
			}
			int alphaSize = inUse + 2;

			// Huffman table selectors, move-to-front coded.
			int groups = bits(3);
			int selectorCount = bits(15);
			if (groups < 2 || groups > 6 || selectorCount < 1) {
				throw new IOException("bad bzip2 tables");
			}
			byte[] groupMtf = new byte[groups];
			for (int i = 0; i < groups; i++) {
				groupMtf[i] = (byte) i;
			}
			byte[] selectors = new byte[selectorCount];
			for (int i = 0; i < selectorCount; i++) {
				int j = 0;
				while (bits(1) == 1) {
					if (++j >= groups) {
						throw new IOException("bad bzip2 selector");
					}
				}
				byte v = groupMtf[j];
				System.arraycopy(groupMtf, 0, groupMtf, 1, j);
				groupMtf[0] = v;
				selectors[i] = v;
			}

			// Code lengths, delta coded, and the canonical decoding tables built from them.
			int[][] limit = new int[groups][MAX_CODE_LEN + 2];
			int[][] base = new int[groups][MAX_CODE_LEN + 2];
			int[][] perm = new int[groups][alphaSize];
			int[] minLen = new int[groups];
			for (int t = 0; t < groups; t++) {
				int[] length = new int[alphaSize];
				int curr = bits(5);
				for (int i = 0; i < alphaSize; i++) {
					while (bits(1) == 1) {
						curr += bits(1) == 0 ? 1 : -1;
					}
					if (curr < 1 || curr > MAX_CODE_LEN) {
						throw new IOException("bad bzip2 code length");
					}
					length[i] = curr;
				}
				minLen[t] = buildTable(length, alphaSize, limit[t], base[t], perm[t]);
			}

			// Symbols: RUNA/RUNB runs of the front byte, move-to-front indexes, end of block.
			byte[] mtf = new byte[256];
			for (int i = 0; i < 256; i++) {
				mtf[i] = (byte) i;
			}
			int[] counts = new int[256];
			int blockLen = 0;
			int run = 0;
			int runBit = 1;
			int groupIndex = -1;
			int groupLeft = 0;
			int t = 0;
			while (true) {
				if (groupLeft == 0) {
					if (++groupIndex >= selectorCount) {
						throw new IOException("bad bzip2 data");
					}
					groupLeft = 50;
					t = selectors[groupIndex];
				}
				groupLeft--;
				int n = minLen[t];
				int code = bits(n);
				while (code > limit[t][n]) {
					if (++n > MAX_CODE_LEN) {
						throw new IOException("bad bzip2 code");
					}
					code = (code << 1) | bits(1);
				}
				int index = code - base[t][n];
				if (index < 0 || index >= alphaSize) {
					throw new IOException("bad bzip2 code");
				}
				int sym = perm[t][index];
				if (sym <= 1) {
					run += (sym + 1) * runBit;
					runBit <<= 1;
					continue;
				}
				if (run > 0) {
					int b = seqToUnseq[mtf[0] & 0xFF] & 0xFF;
					if (blockLen + run > tt.length) {
						throw new IOException("bzip2 block too long");
					}
					counts[b] += run;
					while (run-- > 0) {
						tt[blockLen++] = b;
					}
					run = 0;
					runBit = 1;
				}
				if (sym == alphaSize - 1) {
					break;
				}
				int k = sym - 1;
				byte v = mtf[k];
				System.arraycopy(mtf, 0, mtf, 1, k);
				mtf[0] = v;
				int b = seqToUnseq[v & 0xFF] & 0xFF;
				if (blockLen >= tt.length) {
					throw new IOException("bzip2 block too long");
				}
				counts[b]++;
				tt[blockLen++] = b;
			}
			if (origPtr >= blockLen) {
				throw new IOException("bad bzip2 origin pointer");
			}

			// Inverse Burrows-Wheeler transform: the high bits of tt[i] link to the next entry.
			int[] start = new int[256];
			for (int i = 1; i < 256; i++) {
				start[i] = start[i - 1] + counts[i - 1];
			}
			for (int i = 0; i < blockLen; i++) {
				int b = tt[i] & 0xFF;
				tt[start[b]++] |= i << 8;
			}
			// Undo the initial run-length coding: four equal bytes are followed by a repeat count.
			int p = tt[origPtr] >> 8;
			int last = -1;
			int same = 0;
			for (int i = 0; i < blockLen; i++) {
				p = tt[p];
				int ch = p & 0xFF;
				p >>= 8;
				if (same == 4) {
					for (int r = 0; r < ch; r++) {
						out.write(last);
					}
					same = 0;
					continue;
				}
				if (ch == last) {
					same++;
				} else {
					last = ch;
					same = 1;
				}
				out.write(ch);
			}
		}

		/** Fills bzip2-style canonical Huffman decoding tables and returns the shortest length. */
		private static int buildTable(int[] length, int alphaSize, int[] limit, int[] base, int[] perm) {
			int minLen = MAX_CODE_LEN;
			int maxLen = 0;
			for (int i = 0; i < alphaSize; i++) {
				minLen = Math.min(minLen, length[i]);
				maxLen = Math.max(maxLen, length[i]);
			}
			int pp = 0;
			for (int len = minLen; len <= maxLen; len++) {
				for (int i = 0; i < alphaSize; i++) {
					if (length[i] == len) {
						perm[pp++] = i;
					}
				}
			}
			for (int i = 0; i < alphaSize; i++) {
				base[length[i] + 1]++;
			}
			for (int i = 1; i < base.length; i++) {
				base[i] += base[i - 1];
			}
			int vec = 0;
			for (int len = minLen; len <= maxLen; len++) {
				vec += base[len + 1] - base[len];
				limit[len] = vec - 1;
				vec <<= 1;
			}
			for (int len = minLen + 1; len <= maxLen; len++) {
				base[len] = ((limit[len - 1] + 1) << 1) - base[len];
			}
			// Lengths above maxLen never match.
			for (int len = maxLen + 1; len < limit.length; len++) {
				limit[len] = Integer.MAX_VALUE;
			}
			return minLen;
		}
	}
}
