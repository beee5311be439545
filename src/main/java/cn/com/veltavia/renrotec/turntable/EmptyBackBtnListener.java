/*
 * Back-button listener tied to the turntable fragment whose callback does nothing.
 */
package cn.com.veltavia.renrotec.turntable;

final class EmptyBackBtnListener implements BackBtnListener {

	final TurntableFragment owner;

	EmptyBackBtnListener(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onBackBtnPressed() {
	}
}
