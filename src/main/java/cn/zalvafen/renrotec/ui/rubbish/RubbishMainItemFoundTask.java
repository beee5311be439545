/*
 * Puts each scanned item's name in the progress text and appends the item to the list for its
 * type, then refreshes that list's adapter.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

class RubbishMainItemFoundTask implements Runnable {
	final RubbishMainCallback callback;
	private final RubbishItem item;

	RubbishMainItemFoundTask(RubbishMainCallback callback, RubbishItem item) {
		this.callback = callback;
		this.item = item;
	}

	public void run() {
		if (this.item != null) {
			this.callback.activity.proText.setText("正在扫描：" + this.item.name);
			// Types 1 to 4 go to the nei, huan, apk and memory lists; any other type only updates
			// the text.
			switch (this.item.type) {
			case 1:
				this.callback.activity.neiItems.add(this.item);
				this.callback.activity.neiAdapter.notifyDataSetChanged();
				break;
			case 2:
				this.callback.activity.huanItems.add(this.item);
				this.callback.activity.huanAdapter.notifyDataSetChanged();
				break;
			case 3:
				this.callback.activity.apkItems.add(this.item);
				this.callback.activity.apkAdapter.notifyDataSetChanged();
				break;
			case 4:
				// Type 4 items named with an .apk ending are left out, so a.apk is skipped while
				// a.log is added.
				if (!this.item.name.endsWith(".apk")) {
					this.callback.activity.memoryItems.add(this.item);
					this.callback.activity.memoryAdapter.notifyDataSetChanged();
				}
			}
		}

	}
}
