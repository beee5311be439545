/*
 * On each broadcast it stores the context and schedules a CleanupExitTask 30 seconds later on a
 * new Timer. The static checkSimSerial compares the current SIM serial with the saved one. It
 * starts a LockForLossThread only when the SIM is missing or changed and the lock-for-loss setting
 * is YES.
 */
package cn.com.veltavia.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import cn.com.veltavia.renrotec.bean.Setting;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.util.StringUtil;

import java.util.Timer;

public class DataBaseObserver extends BroadcastReceiver {

	Context context;

	// 比较当前SIM卡序列号与已保存的序列号，SIM卡被更换且开启了丢失锁定时启动锁定线程
	static void checkSimSerial(DataBaseObserver observer) {
		String simSerialNumber = ((TelephonyManager) observer.context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
		String savedSerialNumber = MediaDao.getSetting(Setting.SIM_SERIAL_NUM);
		// A stored "-1001" is replaced by the current serial, even if that serial is empty, and no
		// lock check runs.
		if (savedSerialNumber.equals("-1001")) {
			MediaDao.saveSetting(Setting.SIM_SERIAL_NUM, simSerialNumber);
		} else {
			// 十位：当前序列号为空；个位：已保存的序列号为空
			switch ((StringUtil.isEmpty(simSerialNumber) ? 1 : 0) * 10
					+ (StringUtil.isEmpty(savedSerialNumber) ? 1 : 0)) {
				case 0:
					// Both serials are present here: a different serial falls through to the lock
					// check, and an equal one returns.
					if (!simSerialNumber.equals(savedSerialNumber)) {
						break;
					}
					return;
				case 1:
					MediaDao.saveSetting(Setting.SIM_SERIAL_NUM, simSerialNumber);
					return;
				// For example, no current serial with a saved one gives 1*10+0 = 10, which leads
				// to the lock check.
				case 10:
					break;
				// Case 11, where both serials are empty, changes nothing.
				default:
					return;
			}
			if (Setting.YES.equals(MediaDao.getSetting(Setting.LOCK_4_LOSS))) {
				new LockForLossThread(observer).start();
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;

		Timer timer = new Timer();
		timer.schedule(new CleanupExitTask(DataBaseObserver.this), 30000);
	}

}
