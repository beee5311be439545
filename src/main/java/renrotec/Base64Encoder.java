package renrotec;

class Base64Encoder {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        .toCharArray();

    /**
     * Base64编码，每输出60个字符插入一个空格
     *
     * @param data 待编码的数据
     * @return 编码后的字符串
     */
    public static String encodeBase64(final byte[] data) {
        int start = 0;
        final int len = data.length;
        // Rough capacity; the real length is about 4/3 of the input plus the spaces.
        final StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        int end = len - 3;
        int i = start;
        int n = 0;

        // Each full group of 3 bytes becomes 4 characters; empty input yields "".
        while (i <= end) {
            final int d = ((data[i] & 0x0ff) << 16) | ((data[i + 1] & 0x0ff) << 8)
                | (data[i + 2] & 0x0ff);

            buf.append(Base64Encoder.ALPHABET[(d >> 18) & 63]);
            buf.append(Base64Encoder.ALPHABET[(d >> 12) & 63]);
            buf.append(Base64Encoder.ALPHABET[(d >> 6) & 63]);
            buf.append(Base64Encoder.ALPHABET[d & 63]);

            i += 3;

            // n is tested before it is incremented, so a space follows every 15th group, i.e.
            // every 60 characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Two leftover bytes give 3 characters and "=", e.g. "Ma" becomes "TWE="; one byte gives 2
        // characters and "==", e.g. "M" becomes "TQ==".
        if (i == start + len - 2) {
            final int d = ((data[i] & 0x0ff) << 16) | ((data[i + 1] & 255) << 8);

            buf.append(Base64Encoder.ALPHABET[(d >> 18) & 63]);
            buf.append(Base64Encoder.ALPHABET[(d >> 12) & 63]);
            buf.append(Base64Encoder.ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            final int d = (data[i] & 0x0ff) << 16;

            buf.append(Base64Encoder.ALPHABET[(d >> 18) & 63]);
            buf.append(Base64Encoder.ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }
}
