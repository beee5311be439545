/*
 * Pop-up click handler that keeps a reference to the application and does nothing when clicked.
 */
package cn.zalvafen.renrotec;

import cn.zalvafen.renrotec.support.SecretaryView;

class NoOpPopListener implements SecretaryView.PopListener {
    final SecurityApplication application;

    NoOpPopListener(SecurityApplication application) {
        this.application = application;
    }

    @Override
    public void onClick() {
    }
}
