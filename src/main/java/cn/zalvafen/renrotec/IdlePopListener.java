/*
 * Pop-up click handler whose onClick reads the stored type code but takes no action for any value.
 */
package cn.zalvafen.renrotec;

import cn.zalvafen.renrotec.support.SecretaryView;

class IdlePopListener implements SecretaryView.PopListener {
    private final int type;

    IdlePopListener(int n) {
        this.type = n;
    }

    @Override
    public void onClick() {
        int n = this.type;
    }
}
