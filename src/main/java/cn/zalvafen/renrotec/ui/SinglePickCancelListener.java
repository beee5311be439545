/*
 * Cancel button of the single contact picker, which hands no selection back to the caller.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.view.View;

/**
 * Sets Activity.RESULT_CANCELED; the picker then closes.
 */
class SinglePickCancelListener implements android.view.View.OnClickListener {
    final SinglePickContactsActivity owner;

    SinglePickCancelListener(SinglePickContactsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // setResult must come before finish(), because the result is delivered as the activity
        // finishes.
        owner.setResult(Activity.RESULT_CANCELED);
        owner.finish();
    }
}
