/*
 * Formats a millisecond timestamp as a full date and time with Chinese unit characters. It creates
 * a new formatter on each call, so no formatter is shared.
 */
package cn.com.veltavia.renrotec.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化类
 */
public final class TimeFormatUtil {

  public static String formatDateTime(long timeMillis) {
    return new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒").format(new Date(timeMillis)) ;
  }

}
