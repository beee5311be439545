/*
 * Handles the activity's delayed Handler messages. Message 0 switches the screen to the finished
 * state, message 4 starts loading installed packages, and any other value is ignored.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.veltavia.renrotec.R;

/** 
 * 已知的使用位置：
 * {@link PhoneCensorActivity}
 * 
 * 作用：
 * 消息处理
 */
class CensorMessageHandler implements Handler.Callback {

	final PhoneCensorActivity outerThis;

	CensorMessageHandler(PhoneCensorActivity phoneCensorActivity) {
		outerThis = phoneCensorActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// updateListHeight sends this one second after the score reaches 100, when pendingFinish
		// is set.
		case 0:
			outerThis.titleText.setText(R.string.censor_over_title);
			outerThis.storageRing.clearAnimation();
			outerThis.storageTable.setPercent(outerThis.score);
			outerThis.titleText
					.setText(R.string.censor_over_well);
			outerThis.infoText.setText(R.string.censor_time);
			outerThis.optimizeButton.setVisibility(View.GONE);
			outerThis.optimizationDoneButton
					.setVisibility(View.VISIBLE);
			break;
		case 4:
			outerThis.cacheManager.loadInstalledPackages(outerThis);
			break;
		default:
			break;
		}
		// Returning false also passes the message on to the Handler's own handleMessage.
		return false;
	}
}
