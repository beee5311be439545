/*
 * Adds one found item to censorItems on the UI thread, then resizes the list (which may also show
 * the finished state) and shows the new count of items waiting to be optimized.
 */
package cn.zalvafen.renrotec.ui.censor;

import cn.com.veltavia.renrotec.R;

import renrotec.AppInfo2;

/** 
 * 已知的使用位置：
 * 安全检测功能的结果显示
 * 
 * 
 * 作用：
 * 显示检测到的项目
 */
class AddItemRunnable implements Runnable {
	final PhoneCensorActivity outerThis;
		private final AppInfo2 censorItem;

		AddItemRunnable(PhoneCensorActivity phoneCensorActivity, AppInfo2 censorItem) {
			this.outerThis = phoneCensorActivity;
			this.censorItem = censorItem;
		}

		@Override
		public void run() {
			outerThis.censorItems
					.add(censorItem);
			outerThis.updateListHeight();
			outerThis.optimizeText
					.setText(outerThis
							.getString(R.string.censor_wait_optimization_num,
									outerThis.censorItems.size()));
		}

	}
