package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.module.pandora.sms.SmsInboxReader;
import cn.zalvafen.renrotec.module.pandora.sms.SmsHistoryWriter;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsFilterChecker {
    /**
     * 86,400,000 ms = 24 * 60 * 60 * 1000, which is one day.
     */
    public static long ONE_DAY_MS = 86400000;

    /**
     * Returns true when lastMsg has a marker such as "(1/3)" whose second number matches a stored
     * SMS from the last day. Text without a marker is never a repeat.
     */
    public static boolean isRepeatedSms(Context ctx, String phoneNumber, String lastMsg) {
        SmsHistoryWriter.getInstance(ctx);
        String flowNo = extractDigitsGroup(lastMsg);
        if (flowNo.equals("")) {
            return false;
        }
        int[] numOfSmsEachDay = parseIntArray(flowNo);
        SmsHelper dataSource = SmsHelper.getInstance(ctx);
        List<SmsHistory> readList = dataSource.getAllSms();
        // Walks from the end of the list and stops at the first marked message older than one day,
        // so later entries are expected to be newer.
        for (int i = readList.size() - 1; i >= 0; i--) {
            String oldFlowNo = extractDigitsGroup(readList.get(i).getBody());
            if (oldFlowNo.equals("")) {
            } else {
                if (readList.get(i).getDate() + ONE_DAY_MS < System.currentTimeMillis()) {
                    break;
                }
                int j;
                int[] oldNumOfSmsEachDay = parseIntArray(oldFlowNo);
                if (numOfSmsEachDay[1] == oldNumOfSmsEachDay[1]) {
                    List<PandoraDetail> pdList = SmsInboxReader.getInstance(ctx).queryInboxByAddress(phoneNumber);
                    // If there is no inbox message from this number, a matching stored SMS is
                    // enough.
                    if (pdList.size() <= 0) {
                        return true;
                    }
                    for (j = pdList.size() - 1; j >= 0; j--) {
                        String oldMsgFlowNo = extractDigitsGroup(pdList.get(j).getBody());
                        if (oldMsgFlowNo.equals("")) {
                        } else {
                            if (readList.get(i).getDate() + ONE_DAY_MS > System.currentTimeMillis()) {
                                break;
                            }
                            int[] oldMsgNumOfSmsEachDay = parseIntArray(oldMsgFlowNo);
                            // Also requires the inbox message to be older than the stored SMS.
                            if (oldMsgNumOfSmsEachDay[1] == numOfSmsEachDay[1] && pdList.get(j).getDate() < readList.get(i).getDate()) {
                                return true;
                            }
                        }
                    }
                    continue;
                }
            }
        }
        return false;
    }

    /**
     * Splits on '/', so "1/3" gives {1, 3}. A non-numeric part throws NumberFormatException.
     */
    public static int[] parseIntArray(String input) {
        String regEx = "/";
        String[] tempArray = input.split(regEx);
        int[] outArray = new int[tempArray.length];
        for (int i = 0; i < outArray.length; i++) {
            outArray[i] = Integer.parseInt(tempArray[i]);
        }
        return outArray;
    }

    public static String extractDigitsGroup(String str) {
        // Finds a single-digit marker "(d/d)" at the start or end of the text, and a leading one
        // wins. For example, "(2/5)hi" gives "2/5", "hi(4/7)" gives "4/7", and "hi" gives "".
        String pattern = "(^\\(([\\d]/[\\d])\\))?.+?(\\(([\\d]/[\\d])\\))?$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(str);
        if (m.find()) {
            String result = m.group(2);
            if (result != null) {
                return result;
            }
            result = m.group(4);
            if (result != null) {
                return result;
            }
        }
        return "";
    }
}
