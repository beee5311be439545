/*
 * Connects the BackBtnListener callback to the activity's own back handling: a back-button event
 * calls the activity's onBackPressed.
 */
package cn.com.veltavia.renrotec.turntable;

final class TurntableBackListener implements BackBtnListener {
    TurntableBackListener(TurntableActivity owner) {
        this.owner = owner;
    }

    TurntableBackListener(TurntableActivity owner, byte unused) {
        this(owner);
    }

    final TurntableActivity owner;

    @Override
    public final void onBackBtnPressed() {
        owner.onBackPressed();
    }
}
