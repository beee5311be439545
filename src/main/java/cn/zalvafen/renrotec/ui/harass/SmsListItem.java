/*
 * Holds the display fields of one SMS row, which SmsAdapter reads when binding. folded must not be
 * null there.
 */
package cn.zalvafen.renrotec.ui.harass;

class SmsListItem {
  SmsListItem(HarassSmsFragment harasssmsfragment) {
    fragment = harasssmsfragment;
  }

  final HarassSmsFragment fragment;
  public String contact;
  public String content;
  public String number;
  public int pointType;
  public int reported;
  public String type;
  public String date;
  public Boolean folded;
}
