/*
 * Plain holder of a device ID, user name, activityname, num and a long time value.
 */
package cn.com.veltavia.renrotec.bean;

/** 用户 */
public class UserData
{
  public String activityname;
  /** 设备ID */
  public String devicedid;
  /** 用户名 */
  public String username;
  public int num;
  /** 时间 */
  public long time;
}
