/*
 * Holds one white-list row: a package name and its signature text, both null until set.
 */
package renrotec;

public class WhiteListEntry
{
  //包名
  public String packageName = null;
  //签名信息
  public String sign = null;
  
  public WhiteListEntry()
  {
  }
}
