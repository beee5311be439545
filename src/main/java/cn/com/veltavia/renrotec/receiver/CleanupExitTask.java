package cn.com.veltavia.renrotec.receiver;

import java.util.TimerTask;

/**
 * TimerTask的实现类，为监听器添加清理工作
 */
final class CleanupExitTask extends TimerTask {
	
	/** dataBaseObserver */
	final DataBaseObserver dataBaseObserver;

	/**
	 * Instantiates a new cleanup exit task.
	 *
	 * @param dataBaseObserver the data base observer
	 */
	CleanupExitTask(DataBaseObserver dataBaseObserver) {
		this.dataBaseObserver = dataBaseObserver;
	}

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public final void run() {
		DataBaseObserver.checkSimSerial(dataBaseObserver);
	}
}
