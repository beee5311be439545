/*
 * Orders Contact objects by their sort letters. @ comes before every other letter and # after
 * every other letter; all other pairs use plain string order.
 */
package cn.com.veltavia.renrotec.util;

import cn.com.veltavia.renrotec.bean.Contact;

import java.util.Comparator;

/**
 * 联系人排序类
 */
public final class ContactComparator implements Comparator<Object> {

  public final int compare(Object objectA, Object objectB) {
    Contact contactA = (Contact) objectA;
    Contact contactB = (Contact) objectB;
    // Equal letters are checked first, so two @ or two # entries return 0 rather than reaching the
    // special cases.
    if (contactA.getSortLetters().equals(contactB.getSortLetters()))
      return 0;
    else if (contactA.getSortLetters().equals("@") || contactB.getSortLetters().equals("#"))
      return -1;
    else if (contactA.getSortLetters().equals("#") || contactB.getSortLetters().equals("@"))
      return 1;
    else
      return contactA.getSortLetters().compareTo(contactB.getSortLetters());
  }

}
