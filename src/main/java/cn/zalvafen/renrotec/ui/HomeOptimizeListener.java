/*
 * Tracks optimization progress for HomeActivity. clearProgress adds each reported amount to
 * totalCleared, raises the shared optimizeBonus, and posts a MemoryUsageUpdater with the
 * recalculated usage percentage. Completion posts OptimizeCompleteUpdater.
 */
package cn.zalvafen.renrotec.ui;

import renrotec.OptimizeParameters;

class HomeOptimizeListener implements renrotec.OptimizeProgressListener {

	/**
	 * Running sum of every allCleanMemory value reported so far; nothing in this class resets it.
	 */
	private long totalCleared;
	final HomeActivity activity;

	HomeOptimizeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clearProgress(long allCleanMemory) {
		totalCleared += allCleanMemory;
		int bonus = 0;
		// Until optimizeBonus passes 100, each callback adds a random bonus of 1 to 5 after a 30 ms
		// pause.
		if (activity.optimizeBonus <= 100) {
			bonus = (int) (Math.random() * 5D) + 1;
			try {
				Thread.sleep(30L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.optimizeBonus = bonus + activity.optimizeBonus;
		}
		
		// Integer division truncates at each step. Example: totalCleared 104857600 with
		// totalMemory 1000 gives 10485760000 / 1000 / 1024 / 1024 = 10, and with
		// memoryUsagePercent 60 the shown value is 50.
		long percentage = (totalCleared * 100) / activity.totalMemory / 1024 / 1024;
		percentage = activity.memoryUsagePercent - percentage;
		activity.runOnUiThread(new MemoryUsageUpdater(this, percentage));
	}
	
	@Override
	public void onOptimizing() {}
	
	@Override
	public void onOptimizeComplete(OptimizeParameters parameters) {
		activity.runOnUiThread(new OptimizeCompleteUpdater(this));
	}

}
