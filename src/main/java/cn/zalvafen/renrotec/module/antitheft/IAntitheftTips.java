package cn.zalvafen.renrotec.module.antitheft;

import android.content.Intent;

public interface IAntitheftTips {
	// 获取密码成功提示
	public String tipsGetPasswordSuccess();
	
	// 获取密码失败提示
	public String tipsGetPasswordFailed();
	
	// 删除数据成功提示
	public String tipsDeleteDataSuccess();
	
	// 定位成功提示
	public String tipsLocateSuccess();
	
	// 定位失败提示
	public String tipsLocateFaild();
	
	// 密码错误提示
	public String tipsPasswordError();
	
	// 正在删除数据提示
	public String tipsDeletingData();
	
	// 正在定位提示
	public String tipsLocating();
	
	// 手机锁屏提示
	public String tipsLockPhoneSuccess();
	
	// 锁屏Activity
	public Intent getLockPhoneIntent();
}
