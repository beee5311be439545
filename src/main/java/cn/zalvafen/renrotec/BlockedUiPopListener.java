/*
 * Pop-up click handler that uses the type code fixed at construction to pick an action: type 1
 * calls the application's showBlockedCallUI, type 2 calls showBlockedSmsUI, and any other code
 * does nothing. The stored Context is passed to whichever method is called.
 */
package cn.zalvafen.renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.support.SecretaryView;

class BlockedUiPopListener implements SecretaryView.PopListener {
    private final int type;
    private final Context context;
    final SecurityApplication application;

    BlockedUiPopListener(SecurityApplication application, int n, Context context) {
        this.application = application;
        this.type = n;
        this.context = context;
    }

    @Override
    public void onClick() {
        switch (type) {
            case 1: {
                application.showBlockedCallUI(this.context);
                break;
            }
            case 2: {
                application.showBlockedSmsUI(this.context);
                break;
            }
        }
    }
}
