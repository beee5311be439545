package cn.com.veltavia.renrotec.receiver;

import java.util.TimerTask;

/**
 * 定时退出程序
 */
final class ExitTask extends TimerTask {
	
	/** activity */
	final HideReceiveActivity activity;

	/**
	 * Instantiates a new exit task.
	 *
	 * @param act the act
	 */
	ExitTask(HideReceiveActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public final void run() {
		System.exit(0);
	}

}
