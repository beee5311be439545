/*
 * Fetches the current phone number's protection period through the HTTP client and hands its type
 * and end time to HomeFragment's handler as message 20000. run makes the network call itself, so
 * it is meant to be executed away from the handler's thread.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Bundle;
import android.os.Message;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.zalvafen.renrotec.sdk.entiy.VipEntiy;
import cn.zalvafen.renrotec.sdk.http.HttpVipUtils;

/**
 * 获取保护周期
 * 
 */
final class VipInfoTask implements Runnable {

	final HomeFragment fragment;

	VipInfoTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {

		// The fragment must still be attached, because its activity is passed to the client; the
		// phone number comes from SecretApplication's static field.
		VipEntiy obj = (new HttpVipUtils(fragment.getActivity())).cludeProtect(fragment.getActivity(), SecretApplication.phoneNumber);
		Bundle data = new Bundle();
		data.putInt("type", obj.getType());
		// Both values go into the Bundle under the keys "type" and "endTime", which the receiving
		// handler must read back.
		data.putLong("endTime", obj.getEndDate());

		Message msg = new Message();
		// 20000 is the code by which fragment.handler tells this result apart from its other
		// messages.
		msg.what = 20000;
		msg.setData(data);
		fragment.handler.sendMessage(msg);
	}
}
