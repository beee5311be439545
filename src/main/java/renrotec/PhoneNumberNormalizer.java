package renrotec;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * normalize and cleanNumber apply the same steps; only normalize accepts null.
 */
public class PhoneNumberNormalizer {
    /**
     * 真正的规范化号码
     *
     * @param num 未经过的号码
     * @return 规范化后到号码
     */
    public static String normalize(String num) {
        if (num == null) {
            return null;
        }

        // 清除前缀
        if (num.startsWith("+86")) {
            // Removes every "+86" in the string, not only the leading one.
            num = num.replace("+86", "");
        }
        if (num.startsWith("086")) {
            num = num.substring(3, num.length());
        }
        if (num.startsWith("0086")) {
            num = num.substring(4, num.length());
        }

        // 清除结尾
        if (num.endsWith("68+")) {
            // 注意这个加号
            num = num.substring(0, num.length() - 3);
        }
        // Example: the 14-character "13812345678680" becomes "13812345678".
        if (num.endsWith("680") && num.length() == 14) {
            // 注意这里补全规则区分不是大于14，结果是等于14
            num = num.substring(0, num.length() - 3);
        }
        if (num.endsWith("6800") && num.length() == 15) {
            num = num.substring(0, num.length() - 4);
        }

        // Non-digits are dropped last, so the suffix checks above see the raw length including any
        // spaces or dashes.
        final Pattern p = Pattern.compile("[^0-9]");
        final Matcher m = p.matcher(num);
        num = m.replaceAll("");

        return num;
    }

    /**
     * 是否不是合法的号码
     *
     * @param str 输入的号码字符串
     * @return 为空或含有号码以外的字符时返回true
     */
    public static boolean isNotPhoneNumber(final String str) {
        // Null or empty input counts as not a phone number.
        boolean flag = true;
        if (!TextUtils.isEmpty(str)) {
            String temp = str;
            temp = temp.replace("+86", "");
            if (!TextUtils.isDigitsOnly(temp)) {
                // 去除 0-9、#、空格、* 和 | 之后若不剩字符，则视为号码
                temp = Pattern.compile("[0-9|#| |*]").matcher(temp).replaceAll("");
                if (TextUtils.isEmpty(temp)) {
                    flag = false;
                }
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 号码规范化
     *
     * @param num 未经过的号码，不能为null
     * @return 规范化后到号码
     */
    public static String cleanNumber(String num) {
        if (num.startsWith("+86")) {
            num = num.replace("+86", "");
        }
        if (num.startsWith("086")) {
            num = num.substring(3, num.length());
        }
        if (num.startsWith("0086")) {
            num = num.substring(4, num.length());
        }

        if (num.endsWith("68+")) {
            num = num.substring(0, num.length() - 3);
        }
        if (num.endsWith("680") && num.length() == 14) {
            num = num.substring(0, num.length() - 3);
        }
        if (num.endsWith("6800") && num.length() == 15) {
            num = num.substring(0, num.length() - 4);
        }

        final Pattern p = Pattern.compile("[^0-9]");
        final Matcher m = p.matcher(num);
        num = m.replaceAll("");

        return num;
    }
}
