/*
 * Routes personal-center clicks by view id: back and go-turntable pop the back stack, modify
 * pushes an address form fragment, and the record button selects the record tab. Other ids do
 * nothing.
 */
package cn.com.veltavia.renrotec.turntable;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.com.veltavia.renrotec.R;

final class PersonalClickListener implements View.OnClickListener {

	final PersonalCenterFragment owner;

	PersonalClickListener(PersonalCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.go_turntable: {
			owner.fragmentManager.popBackStack();
			return;
		}
		case R.id.modify: {
			AddressFormFragment fragment = new AddressFormFragment();
			/* 添加到当前Fragment所在的容器中显示 */
			FragmentTransaction transaction = owner.fragmentManager
					.beginTransaction();
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// Added over the current fragment in its container and put on the back stack, so back
			// returns here.
			transaction.add(owner.getId(), fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			return;
		}
		case R.id.btn_record: {
			owner.recordTabSelected = true;
			owner.updateTabs();
			return;
		}
		case R.id.back: {
			owner.fragmentManager.popBackStack();
			return;
		}
		}
	}
}
