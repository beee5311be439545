/*
 * After loading ends, makes the optimize text clickable with its prompt and sets the circle
 * progress to the current phoneScore.
 */
package cn.zalvafen.renrotec.ui;

class OptimizeButtonUpdater implements Runnable {

	final HomeLoadListener owner;

	OptimizeButtonUpdater(HomeLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.optimizeText.setClickable(true);
		this.owner.activity.optimizeText.setText("点击优化");
		this.owner.activity.circleProgress.setSecond((int) this.owner.activity.phoneScore);
	}

}
