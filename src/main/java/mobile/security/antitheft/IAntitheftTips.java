package mobile.security.antitheft;

import android.content.Intent;

/**
 *用于显示不同语言的短信内容
 */
public interface IAntitheftTips {
	String tipsLocateFaild();
	String tipsLocateSuccess();
	String tipsLocating();
	String tipsGetPasswordSuccess();
	String tipsGetPasswordFailed();
	String tipsPasswordError();
	String tipsLockPhoneSuccess();
	String tipsDeletingData();
	String tipsDeleteDataSuccess();
	Intent getLockPhoneIntent();
}
