/*
 * Plain record of a user account: login ID and password, second phone, auth code, status and three
 * password_del strings, with no logic.
 */
package cn.com.veltavia.renrotec.bean;

public class User
{
  public int id;// id
  public String password_del_all;
  public String password_del_secret;
  public String password_del_sys;
  public String second_phone;//第二手机号
  public String authcode; //认证码
  public String userID;//用户账号
  public String userPWD;//用户密码
  public int status; //状态
}
