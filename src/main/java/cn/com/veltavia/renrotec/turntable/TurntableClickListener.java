/*
 * Dispatches clicks on the turntable screen by view id: the run button starts a draw, personal
 * center, rule and detail each open their own screen, and back forwards to the fragment's
 * BackBtnListener.
 */
package cn.com.veltavia.renrotec.turntable;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.com.veltavia.renrotec.R;

final class TurntableClickListener implements View.OnClickListener {

	final TurntableFragment owner;

	TurntableClickListener(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.turntable_run: {
			owner.startLottery();
			return;
		}
		case R.id.personal_center: {
			PersonalCenterFragment fragment = new PersonalCenterFragment();
			/* 添加到当前Fragment所在的容器中显示 */
			FragmentTransaction transaction = owner.fragmentManager
					.beginTransaction();
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			// Each sub-screen is added on top of the turntable in the same container and put on
			// the back stack, so popBackStack in that screen returns to the turntable without
			// rebuilding it.
			transaction.add(owner.getId(), fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			return;
		}
		case R.id.rule: {
			RuleFragment fragment = new RuleFragment();
			/* 添加到当前Fragment所在的容器中显示 */
			FragmentTransaction transaction = owner.fragmentManager
					.beginTransaction();
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			transaction.add(owner.getId(), fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			return;
		}
		case R.id.detail: {
			DetailFragment fragment = new DetailFragment();
			/* 添加到当前Fragment所在的容器中显示 */
			FragmentTransaction transaction = owner.fragmentManager
					.beginTransaction();
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			transaction.add(owner.getId(), fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			return;
		}
		case R.id.back: {
			// The listener set through setListener decides the outcome; with EmptyBackBtnListener
			// the button does nothing.
			owner.listener.onBackBtnPressed();
			return;
		}
		}
	}
}
