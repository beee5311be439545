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
    // Example: dates 5000 and 3500 give (3500-5000)/1000 = -1, so the first sorts ahead. Gaps
    // under 1000 compare equal.
    return (int) ((history2.date - history1.date) / 1000L);
  }

  @Override
  public int compare(SmsHistory history1, SmsHistory history2) {
    return compareByTime(history1, history2);
  }
}
