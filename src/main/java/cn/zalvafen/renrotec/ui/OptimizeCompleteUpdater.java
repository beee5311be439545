/*
 * When optimization completes, shows the no-junk-files message and sets the circle progress to
 * 100.
 */
package cn.zalvafen.renrotec.ui;

import android.text.format.Formatter;

class OptimizeCompleteUpdater implements Runnable {

	final HomeOptimizeListener owner;

	OptimizeCompleteUpdater(HomeOptimizeListener optimizeListener) {
		this.owner = optimizeListener;
	}

	@Override
	public void run() {
		Formatter.formatFileSize(this.owner.activity, this.owner.activity.junkSize);
		this.owner.activity.rubbishText.setText("暂无垃圾文件");
		this.owner.activity.circleProgress.setSecond(100);
	}

}
