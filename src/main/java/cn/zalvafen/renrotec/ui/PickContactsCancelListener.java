package cn.zalvafen.renrotec.ui;

import android.view.View;

/**
 * Result code 0 is Activity.RESULT_CANCELED; the picker then closes.
 */
class PickContactsCancelListener implements android.view.View.OnClickListener {
    final SharedPickContactsActivity owner;

    PickContactsCancelListener(SharedPickContactsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setResult(0);
        owner.finish();
    }
}
