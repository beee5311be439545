/*
 * Click handler for one keypad key that edits the password screen's shared digit list and password
 * boxes. Key -1 deletes the last digit, -2 clears all digits, and any other value appends a digit
 * until there are six. Each new digit is masked half a second later by message 0, and reaching six
 * digits starts one delayed check.
 */
package cn.com.veltavia.renrotec.applock;

import android.os.Message;
import android.view.View;

final class KeyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {

        int k = keyValue;
        if (k == -1) {
            if (adapter.activity.inputDigits.size() > 0) {
                adapter.activity.inputDigits
                        .remove(adapter.activity.inputDigits.size() - 1);
                adapter.activity.passwordBoxes.get(
                        adapter.activity.inputDigits.size()).setText("");
                if (adapter.activity.handler.hasMessages(0)) {
                    adapter.activity.handler.removeMessages(0,
                            Integer.valueOf(adapter.activity.inputDigits.size()));
                }
            }
        } else if (k == -2) {

            adapter.activity.inputDigits.clear();
            for (int l = 0; l < adapter.activity.passwordBoxes.size(); l++) {

                adapter.activity.passwordBoxes.get(l).setText("");
            }

            if (adapter.activity.handler.hasMessages(0)) {
                adapter.activity.handler.removeMessages(0);
            }
            // Returns early, so clearing never reaches the six-digit check below.
            return;
        } else if (adapter.activity.inputDigits.size() < 6) {

            adapter.activity.inputDigits.add(Integer.valueOf(k));
            adapter.activity.passwordBoxes.get(
                    adapter.activity.inputDigits.size() - 1).setText(
                    (new StringBuilder()).append(
                            adapter.activity.inputDigits
                                    .get(adapter.activity.inputDigits.size() - 1))
                            .toString());

            Message message2 = new Message();
            // arg1 is the index of the box just filled, so message 0 later replaces that digit
            // with a star.
            message2.arg1 = adapter.activity.inputDigits.size() - 1;
            message2.obj = Integer.valueOf(message2.arg1);
            message2.what = 0;
            adapter.activity.handler.sendMessageDelayed(message2, 500L);
        }
        // isFirstInput stays false until the handler re-arms it after message 2, so only one check
        // thread starts per entry.
        if (adapter.activity.inputDigits.size() == 6
                && adapter.activity.isFirstInput) {
            adapter.activity.isFirstInput = false;
            new DelayedCheckThread(this).start();
        }
    }

    private final int keyValue;
    final KeyboardAdapter adapter;

    KeyClickListener(KeyboardAdapter keyboardAdapter, int keyValue) {
        adapter = keyboardAdapter;
        this.keyValue = keyValue;
    }
}
