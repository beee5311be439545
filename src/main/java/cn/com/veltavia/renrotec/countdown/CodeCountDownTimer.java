/*
 * Counts down three minutes in one-second steps and forwards each tick and the finish to a
 * TickListener. The listener starts as a no-op until setListener replaces it.
 */
package cn.com.veltavia.renrotec.countdown;

import android.os.CountDownTimer;

public final class CodeCountDownTimer extends CountDownTimer {
	private TickListener listener;

	public CodeCountDownTimer() {
		// 180000 ms is three minutes, and with a 1000 ms interval onTick fires about once a
		// second.
		super(180000, 1000);
		this.listener = new EmptyTickListener(this);
	}
	public final void setListener(TickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onFinish() {
		this.listener.onFinish();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.listener.onTick(millisUntilFinished);
	}
}
