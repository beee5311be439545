/*
 * Shows one memory usage percentage and the rising score on HomeActivity's views. The score is
 * phoneScore plus optimizeBonus, capped at 100, and a score of exactly 100 switches the optimize
 * text to the completed message.
 */
package cn.zalvafen.renrotec.ui;

class MemoryUsageUpdater implements Runnable {

	final HomeOptimizeListener owner;
	private final long percent;

	MemoryUsageUpdater(HomeOptimizeListener owner, long percent) {
		this.owner = owner;
		this.percent = percent;
	}

	@Override
	public void run() {
		this.owner.activity.rubbishTips.setText(new StringBuilder(String.valueOf(percent))
				.append("%内存已用").toString());
		int score = (int) (this.owner.activity.phoneScore + this.owner.activity.optimizeBonus);
		if (score >= 100) {
			score = 100;
		}
		this.owner.activity.scoreText.setText(new StringBuilder(String.valueOf(score)).toString());
		if (score == 100) {
			this.owner.activity.optimizeText.setText("优化完成");
		}
		this.owner.activity.optimizeText.setClickable(false);
	}

}
