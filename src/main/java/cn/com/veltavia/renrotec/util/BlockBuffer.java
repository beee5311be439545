package cn.com.veltavia.renrotec.util;

/**
 * 把任意长度的读入数据整理成1024字节的块（加密按块进行）
 */
public class BlockBuffer {

	private static final int BLOCK_SIZE = 1024;

	private byte[] data = new byte[BLOCK_SIZE * 2];
	private int size = 0;

	/** 追加len个字节 */
	public void feed(byte[] src, int len) {
		if (size + len > data.length) {
			byte[] bigger = new byte[Math.max(data.length * 2, size + len)];
			System.arraycopy(data, 0, bigger, 0, size);
			data = bigger;
		}
		System.arraycopy(src, 0, data, size, len);
		size += len;
	}

	/**
	 * 取出一块到out。满一块时返回1024；不足一块时返回0，flush为true则取出剩余的字节并返回其个数。
	 */
	public int drainBlock(byte[] out, boolean flush) {
		int n;
		if (size >= BLOCK_SIZE) {
			n = BLOCK_SIZE;
		} else if (flush) {
			n = size;
		} else {
			return 0;
		}
		System.arraycopy(data, 0, out, 0, n);
		System.arraycopy(data, n, data, 0, size - n);
		size -= n;
		return n;
	}
}
