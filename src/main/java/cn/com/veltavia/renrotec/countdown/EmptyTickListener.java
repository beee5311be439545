/*
 * No-op TickListener used as the timer's default, so ticks before setListener do nothing instead
 * of failing on a null listener.
 */
package cn.com.veltavia.renrotec.countdown;

final class EmptyTickListener implements TickListener {

	final CodeCountDownTimer timer;

	EmptyTickListener(CodeCountDownTimer timer) {
		this.timer = timer;
	}
	@Override
	public final void onFinish() {

	}
	@Override
	public final void onTick(long lastMilliseconds) {

	}
}
