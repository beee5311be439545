/*
 * Click handler for the rule fragment: a view with the back id pops the fragment back stack, and
 * any other id is ignored.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(RuleFragment owner) {
        this.owner = owner;
    }

    BackClickListener(RuleFragment owner, byte unused) {
        this(owner);
    }

    final RuleFragment owner;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                owner.fragmentManager.popBackStack();
                break;
        }
    }
}
