/*
 * Checks an entered pattern against EnterGraphicalPasswordActivity's stored password: a match
 * finishes the activity and marks its package temporarily unlocked through the binder, which must
 * already be connected; a mismatch shows the error state and prompt.
 */
package cn.com.veltavia.renrotec.applock;

final class PasswordCheckCallbackImpl implements PasswordCheckCallback {
	
	private final EnterGraphicalPasswordActivity activity;
	
	PasswordCheckCallbackImpl(EnterGraphicalPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPasswordEntered(String password) {
		if (password.equals(activity.password)) {
			activity.finish();
			activity.binder.addTempUnlocked(activity.packageName);
		} else {
			activity.passwordView.showErrorState();
			activity.passwordView.scheduleClear();
			activity.showError("密码错误，请重新绘制", "请绘制解锁图案");
		}
	}

}
