/*
 * Makes the three preset radio buttons act as one group: a click clears all of them, then checks
 * only the button whose id was clicked.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class PresetRadioListener implements View.OnClickListener {
	final NoDisturbFragment fragment;

	PresetRadioListener(NoDisturbFragment nodisturbmode) {
		this.fragment = nodisturbmode;
	}

	@Override
	public final void onClick(View v) {
		fragment.allSecretRadio.setChecked(false);
		fragment.allNotSecretRadio.setChecked(false);
		fragment.allRadio.setChecked(false);
		// A view with any other id leaves all three unchecked.
		switch (v.getId()) {
		case R.id.pp_all_secret:
			fragment.allSecretRadio.setChecked(true);
			break;
		case R.id.pp_all_not_secret:
			fragment.allNotSecretRadio.setChecked(true);
			break;
		case R.id.pp_all:
			fragment.allRadio.setChecked(true);
			break;
		}
	}
}
