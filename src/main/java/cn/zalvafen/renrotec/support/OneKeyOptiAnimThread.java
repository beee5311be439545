/*
 * Runs OneKeyOptiAnim's frame loop, drawing a frame after each 1 ms sleep until stopThread clears
 * the flag.
 */
package cn.zalvafen.renrotec.support;

import java.util.concurrent.TimeUnit;

public class OneKeyOptiAnimThread extends Thread
{
	private volatile boolean isRunning = false;
	final OneKeyOptiAnim mOneKeyOptiAnim;

	public OneKeyOptiAnimThread(OneKeyOptiAnim mOneKeyOptiAnim)
	{
		this.mOneKeyOptiAnim = mOneKeyOptiAnim;
		this.isRunning = true;
	}

	@Override
	public void run()
	{
		while (isRunning)
		{
			try
			{
				TimeUnit.MILLISECONDS.sleep(1);
				OneKeyOptiAnim.runFrame(mOneKeyOptiAnim);
			}
			catch (InterruptedException e)
			{
				isRunning = false;
			}
		}
	}

	public void stopThread()
	{
		isRunning = false;
		// Interrupting wakes a sleeping loop, ending it at once.
		interrupt();
	}

}
