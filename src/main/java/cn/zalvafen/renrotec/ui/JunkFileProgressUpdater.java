/*
 * Runs on the UI thread once for each loaded item. It adds the item's size to junkSize and shows
 * the formatted total. It derives phoneScore as 100 minus the junk share of usedMemory, and keeps
 * the optimize text unclickable while scanning.
 */
package cn.zalvafen.renrotec.ui;

import android.text.format.Formatter;

import renrotec.ProcessItem;

class JunkFileProgressUpdater implements Runnable {

	final HomeLoadListener owner;
	private final ProcessItem junkFile;

	JunkFileProgressUpdater(HomeLoadListener owner, ProcessItem item) {
		this.owner = owner;
		this.junkFile = item;
	}

	@Override
	public void run() {
		// Negative sizes are skipped so that they never lower the running junk total kept in
		// junkSize.
		if (this.junkFile.memorySize >= 0) {
			this.owner.activity.junkSize = 
					this.junkFile.memorySize + this.owner.activity.junkSize;
		}

		String memorySize;
		memorySize = Formatter.formatFileSize(this.owner.activity, this.owner.activity.junkSize);
		this.owner.activity.rubbishText.setText("垃圾文件" + memorySize);

		// Example: junkSize 300 and usedMemory 1000 give 30, so phoneScore is 70; a junkSize above
		// usedMemory is capped at 100 and gives a score of 0.
		long value = 100L * this.owner.activity.junkSize / this.owner.activity.usedMemory;
		if (value > 100L) {
			value = 100L;
		}
		this.owner.activity.phoneScore = 100L - value;
		this.owner.activity.scoreText.setText(new StringBuilder(String
				.valueOf(this.owner.activity.phoneScore)).toString());

		this.owner.activity.optimizeText.setText("正在扫描..");
		this.owner.activity.optimizeText.setClickable(false);
	}

}
