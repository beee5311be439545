/*
 * Processes EnterTextPasswrodActivity's messages: code 0 masks box arg1 with an asterisk, code 1
 * restores the black prompt, and code 2 joins pressedKeys into a string, so 1, 2, 3 becomes "123",
 * and compares it with the stored password. A match finishes the activity and temporarily unlocks
 * its package through lockManager. A mismatch shows red error text, shakes the title and vibrates
 * for 200 ms. It also clears all digits and boxes and posts code 1 after 1500 ms to restore the
 * prompt.
 */
package cn.com.veltavia.renrotec.applock;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

final class TextPasswordHandler extends Handler {

    private final EnterTextPasswrodActivity activity;

    TextPasswordHandler(EnterTextPasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.passwordBoxes.get(message.arg1).setText("*");
        }
        if (message.what == 1) {
            activity.titleView.setTextColor(Color.BLACK);
            activity.titleView.setText("请输入6位解锁密码");
        }
        if (message.what == 2) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < activity.pressedKeys.size(); i++) {
                buffer.append("" + activity.pressedKeys.get(i));
            }
            if (buffer.toString().equals(activity.password)) {
                activity.finish();
                activity.lockManager.addTempUnlocked(activity.packName);
                return;
            }
            activity.titleView.setTextColor(Color.RED);
            activity.titleView.setText("密码错误");
            activity.titleView.startAnimation(activity.shakeAnimation);
            activity.vibrator.vibrate(200L);
            activity.pressedKeys.clear();
            for (int j = 0; j < activity.passwordBoxes.size(); j++) {
                activity.passwordBoxes.get(j).setText("");
            }
            Message resetMessage = new Message();
            resetMessage.what = 1;
            activity.handler.sendMessageDelayed(resetMessage, 1500L);
            return;
        }
    }

}
