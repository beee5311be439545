/*
 * Runs a BackgroundTask's work on this thread, then sends message 0 to the task's handler. No
 * message is sent if the work throws.
 */
package cn.com.veltavia.renrotec.util;

/**
 * 任务线程
 */
final class TaskThread extends Thread {

  TaskThread(BackgroundTask task) {
    this.task = task;
  }

  public final void run() {
    task.doInBackground();
    task.handler.sendEmptyMessage(0);
  }
  
  final BackgroundTask task;
}
