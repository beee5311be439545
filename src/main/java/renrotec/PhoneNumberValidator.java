package renrotec;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Phone Number Validator
 */
public class PhoneNumberValidator {
    public static final String[] serviceNumbers = {
        "110",
        "120",
        "119",
        "999",
        "114",
        "10086",
    };

    /**
     * 是否合法的手机号码
     * 以13、14、15（不含154）、17、18开头并且共有11位数字
     *
     * @param inMobileNum 输入的手机号码
     * @return 是否合法的手机号码
     */
    public static boolean isMobileNumber(String inMobileNum) {
        String mobileNum = inMobileNum;
        // inMobileNum must not be null. Spaces are not removed, so "138 1234 5678" does not match.
        mobileNum = mobileNum.replace("+86", "").replaceAll("-", "");
        // 匹配规则
        String regex = "^((13[0-9])|(14[0-9])|(17[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobileNum);
        return m.matches();
    }

    /**
     * 是否不是合法的号码
     *
     * @param inStr 输入的号码字符串
     * @return 为空或含有数字以外的字符时返回true，否则返回false
     */
    public static boolean isNotPhoneNumber(final String inStr) {
        boolean flag = true;
        if (!TextUtils.isEmpty(inStr)) {
            String temp = inStr;
            temp = temp.replace("+86", "");
            temp = temp.replace("+", "");
            // Unlike the normalizer's version, any '#', '*' or space makes this return true.
            if (!TextUtils.isDigitsOnly(temp)) {
                temp = Pattern.compile("[0-9]").matcher(temp).replaceAll("");
                if (TextUtils.isEmpty(temp)) {
                    flag = false;
                }
            } else {
                flag = false;
            }

        }
        return flag;
    }
}
