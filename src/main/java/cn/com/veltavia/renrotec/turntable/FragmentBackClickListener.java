/*
 * Click handler for the detail fragment: a view with the back id pops the fragment back stack and
 * returns to the previous fragment, and any other id is ignored.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class FragmentBackClickListener implements View.OnClickListener {
    FragmentBackClickListener(DetailFragment owner) {
        this.owner = owner;
    }

    FragmentBackClickListener(DetailFragment owner, byte unused) {
        this(owner);
    }

    final DetailFragment owner;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                owner.fragmentManager.popBackStack();
                break;
        }
    }
}
