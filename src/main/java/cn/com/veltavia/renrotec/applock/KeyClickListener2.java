/*
 * Handles one keypad key by editing EnterTextPasswrodActivity's pressedKeys and password boxes: -1
 * deletes the last digit, -2 clears all, and any other value appends a digit while fewer than six
 * are entered.
 */
package cn.com.veltavia.renrotec.applock;

import android.os.Message;
import android.view.View;

final class KeyClickListener2 implements
		View.OnClickListener {

	private final int keyValue;

	final KeyboardAdapter2 parent;

	KeyClickListener2(KeyboardAdapter2 keyboardAdapter, int keyValue) {
		this.parent = keyboardAdapter;
		this.keyValue = keyValue;
	}

	@Override
	public final void onClick(View view) {
		if (keyValue == -1) {//点击了删除一个
			if (parent.activity.pressedKeys.size() > 0) {
				parent.activity.pressedKeys.remove(parent.activity.pressedKeys
						.size() - 1);
				// After the removal, size() is the index of the emptied box; with 4 digits,
				// removing one leaves size 3, so box 3 is cleared.
				parent.activity.passwordBoxes.get(parent.activity.pressedKeys
						.size()).setText("");
				// This cancels only the pending masking message for the removed box.
				if (parent.activity.handler.hasMessages(0))
					parent.activity.handler.removeMessages(0,
							Integer.valueOf(parent.activity.pressedKeys.size()));
			}
		} else {//点击了其他按钮
			if (keyValue == -2) {
				parent.activity.pressedKeys.clear();
				for (int i = 0; i < parent.activity.passwordBoxes.size(); i++) {
					parent.activity.passwordBoxes.get(i).setText("");
				}
				if (parent.activity.handler.hasMessages(0))
					parent.activity.handler.removeMessages(0);
				return;
			}
			if (parent.activity.pressedKeys.size() < 6) {
				parent.activity.pressedKeys.add(this.keyValue);
				parent.activity.passwordBoxes.get(parent.activity.pressedKeys.size() - 1).setText("" + parent.activity.pressedKeys.get(parent.activity.pressedKeys.size() - 1));
				Message mMessage = new Message();
				// arg1 is the 0-based box that message 0 masks after 500 ms; obj holds the same
				// index so a later delete can cancel just this message.
				mMessage.arg1 = (parent.activity.pressedKeys.size() - 1);
				mMessage.obj = Integer.valueOf(mMessage.arg1);
				mMessage.what = 0;
				parent.activity.handler.sendMessageDelayed(mMessage, 500L);
				// The sixth digit starts a PasswordVerifyThread, which later asks the handler to
				// check the code.
				if (parent.activity.pressedKeys.size() == 6) {
					new PasswordVerifyThread(this).start();
				}
			}
		}
	}
	
}
