package renrotec;

import java.util.Random;

/**
 * 随机字符串生成器
 *
 */
public class RandomStringUtil {

    /**
     * 获得一个随机字符串
     *
     * @param length 字符串长度
     * @return 随机字符串
     */
    public static String randomString(final int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each character is drawn from 62 letters and digits; a length of 0 or less gives an empty
        // string.
        final Random random = new Random();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            final int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
