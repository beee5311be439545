/*
 * Supplies the fixed Chinese user messages required by the anti-theft module's IAntitheftTips
 * interface. Most methods return constant strings. getLockPhoneIntent returns a new Intent with
 * nothing set on it. The password-recovery success message appends the password currently held by
 * AntitheftManager.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.antitheft.IAntitheftTips;

public class AntitheftTips implements IAntitheftTips {

	/**
	 * The context is kept only so that tipsGetPasswordSuccess can reach AntitheftManager.
	 */
	private Context mContext;

	public AntitheftTips(Context context) {
		mContext = context;
	}

	@Override
	public Intent getLockPhoneIntent() {
		return new Intent();
	}

	@Override
	public String tipsDeleteDataSuccess() {
		return "丢失手机的隐私数据已删除完毕，请放心！";
	}

	@Override
	public String tipsDeletingData() {
		return "丢失手机正在执行隐私数据删除操作...";
	}

	@Override
	public String tipsGetPasswordFailed() {
		return "安全号码错误，找回密码失败！";
	}

	@Override
	public String tipsGetPasswordSuccess() {
		// The password is looked up through the stored context on each call, so the message
		// carries the latest saved password.
		return "找回密码成功，密码为"
				+ AntitheftManager.getInstanse(mContext).getPassword();
	}

	@Override
	public String tipsLocateFaild() {
		return "丢失手机未开启网络,定位失败！";
	}

	@Override
	public String tipsLocateSuccess() {
		return "丢失手机定位成功，位于：";
	}

	@Override
	public String tipsLocating() {
		return "正在定位丢失手机...";
	}

	@Override
	public String tipsLockPhoneSuccess() {
		return "丢失手机锁屏成功！";
	}

	@Override
	public String tipsPasswordError() {
		return "你发送的命令密码不对，请找回密码后再尝试！";
	}

}
