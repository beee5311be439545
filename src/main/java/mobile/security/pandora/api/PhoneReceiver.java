package mobile.security.pandora.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobile.security.common.SECApplication;
import mobile.security.pandora.constant.CallType;

/**
 * 去电广播：去电不是来电，挂断时不按响一声处理
 */
public class PhoneReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			SECApplication.callType = CallType.TYPE_OUTGOING;
			SECApplication.Flag_Incoming = false;
		}
	}
}
