package cn.zalvafen.renrotec.ui.harass;

import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.Comparator;

/**
 * Orders SmsHistory by date descending, newest first.
 */
public class TimeComparator implements Comparator<SmsHistory> {
  final HarassSmsFragment fragment;
  
  public TimeComparator(HarassSmsFragment harasssmsfragment)
  {
      fragment = harasssmsfragment;
  }

  public int compareByTime(SmsHistory history1, SmsHistory history2) {
    // Example: dates 5000 and 3500 give a negative result, so the first sorts ahead. Only
    // equal dates compare equal.
    return Long.compare(history2.date, history1.date);
  }

  @Override
  public int compare(SmsHistory history1, SmsHistory history2) {
    return compareByTime(history1, history2);
  }
}
