/*
 * Logs the size reported for one cleaning step to the debug log, without changing any view or
 * state.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.util.Log;

class RubbishSizeLogTask implements Runnable {
   final RubbishSizeCallback callback;
   private final long size;

   RubbishSizeLogTask(RubbishSizeCallback callback, long size) {
      this.callback = callback;
      this.size = size;
   }

   public void run() {
      Log.d("TESTER", "size+" + this.size);
   }
}
