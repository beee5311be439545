/*
 * Maps each user-type radio button to a code on the fragment's current bucket and redraws the
 * screen: none 0, all 1, all contacts 2, all secret 3, custom 7. updateView then checks the
 * matching radio and shows the contact list only for code 7.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class UserTypeClickListener implements View.OnClickListener {

	UserTypeClickListener(
			NDContactSelectFragment fragment) {
		this.fragment = fragment;
	}

	final NDContactSelectFragment fragment;

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio_user_type_none:
			fragment.selection.setUserType(0);
			fragment.updateView();
			break;
		case R.id.radio_user_type_all:
			fragment.selection.setUserType(1);
			fragment.updateView();
			break;
		case R.id.radio_user_type_all_contact:
			fragment.selection.setUserType(2);
			fragment.updateView();
			break;
		case R.id.radio_user_type_all_secret:
			fragment.selection.setUserType(3);
			fragment.updateView();
			break;
		case R.id.radio_user_type_self_define:
			fragment.selection.setUserType(7);
			fragment.updateView();
			break;
		}

	}

}
