/*
 * Reports true for null or zero length; a string of only whitespace counts as non-empty.
 */
package cn.com.veltavia.renrotec.util;

/**
 * 字符串工具类
 */
public final class StringUtil {

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }
}
