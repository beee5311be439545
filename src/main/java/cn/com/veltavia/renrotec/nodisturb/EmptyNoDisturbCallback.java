/*
 * No-op NoDisturbCallback that the fragment holds until a real callback is set, so code that fires
 * events never meets a null callback.
 */
package cn.com.veltavia.renrotec.nodisturb;

final class EmptyNoDisturbCallback implements NoDisturbCallback {

	@Override
	public final void onCancel() {}

	@Override
	public final void onAdd(NDTaskEntity settings) {}

	@Override
	public final void onBucketSelected(NDTimeBucket bucket) {}

	@Override
	public final void onUpdate(NDTaskEntity settings) {}
	
	private EmptyNoDisturbCallback() {}
	
	EmptyNoDisturbCallback(NoDisturbFragment2 frag, byte b) {
		this();
	}
}
