/*
 * Handles the app's package-update broadcast, which onCreate registers. It reloads the scanned
 * entries that are still installed, writes their labels into every flag 7 item, and counts one
 * repair. When repairedCount reaches virusCount, it gives back the 42 points that computeGrade
 * deducts for flag 7, saves the grade, and refreshes the ring, the text and the list.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import renrotec.AppInfo2;

/** 
 * 已知的使用位置：
 * 安全体检
 * 
 * 
 * 作用：
 * 修复安全完成,安全项打钩
 */
class PackageUpdateReceiver extends BroadcastReceiver {

	final PhoneCensorActivity outerThis;

	PackageUpdateReceiver(PhoneCensorActivity phoneCensorActivity) {
		outerThis = phoneCensorActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("cn.zalvafen.renrotec.PACKAGE_UPDATE".equals(action)) {
			outerThis.installedEntries = outerThis.virusScanner.loadEntries(outerThis.packageNames);
			// 重新设置修复病毒标题的内容
			StringBuffer sb = new StringBuffer();
			for (InstallAPKEntry e : outerThis.installedEntries) {
				sb.append(e.label + " ");
			}
			for (AppInfo2 item : outerThis.censorItems) {
				if (item.flag == 7) {
					item.label = sb.toString();
				}
			}
			outerThis.repairedCount++;
			// Because this is an equality test, the restore runs once, on the broadcast that makes
			// the counts match; with 2 viruses, that is only the second broadcast.
			if (outerThis.repairedCount == outerThis.virusCount) {
				outerThis.optimizedCount++;
				
				outerThis.repairItem.label = outerThis
						.getString(R.string.censor_repair);
				outerThis.score += 42;
				outerThis.gradeEditor.putInt("grade", outerThis.score);
				outerThis.gradeEditor.commit();

				outerThis.optimizeText.setText(outerThis.getString(
						R.string.censor_optimization_num,
						outerThis.censorItems.size()));
				outerThis.storageTable.setPercent(outerThis.score);
				
				outerThis.updateListHeight();
			}
		}

	}
}
