/*
 * Repaints the clock, then reposts the clock's tick task 1000 ms later, forming a once-per-second
 * redraw loop.
 */
package cn.zalvafen.renrotec.ui.antitheft;

class ClockTickRunnable implements Runnable {
	
	private MyQAnalogClock clock;
	
	ClockTickRunnable(MyQAnalogClock clock) {
		this.clock = clock;
	}
	
	public void run() {
		clock.postInvalidate();
		clock.handler.postDelayed(clock.tickRunnable, 1000);
	}
}
