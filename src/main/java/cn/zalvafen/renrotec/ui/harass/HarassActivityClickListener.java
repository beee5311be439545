/*
 * Clears the harass screen's pending state on click: marks all history read, resets the
 * notification to zero values, and may then close the screen.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.NotificationServiceHelper;

//电话骚扰界面点击之后
class HarassActivityClickListener
  implements View.OnClickListener
{
  HarassActivityClickListener(HarassActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View param)
  {
    this.activity.markAllHistoryRead();
    // Marks all history read first, then updates the notification with fixed arguments.
    NotificationServiceHelper.updateNotification(this.activity.getApplicationContext(), "show_notification", 0L, "0", "0");
    // Both static flags must be true for the screen to close; if either is false it stays open
    // after the reset.
    if ((HarassActivity.smsReady) && (HarassActivity.callReady))
      this.activity.finish();
  }

  final HarassActivity activity;
}
