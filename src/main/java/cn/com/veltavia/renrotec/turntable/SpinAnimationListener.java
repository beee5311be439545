/*
 * When the spin animation ends, closes the loading dialog and shows a win dialog naming the prize
 * or a no-prize dialog, based on the stored draw result.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.animation.Animation;

final class SpinAnimationListener implements Animation.AnimationListener {
	final TurntableFragment owner;

	SpinAnimationListener(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.cancelLoadingDialog();
		if (owner.luckJoy != null && owner.luckJoy.isAwarded()) {
			owner.showWinDialog(owner.luckJoy.getPrizeName());
		} else {
			owner.showNoPrizeDialog();
		}
		// Cleared so a later spin cannot reuse this result.
		owner.luckJoy = null;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
