package cn.com.veltavia.renrotec.nodisturb;

/**
 * Receives a bucket row's user actions, each keyed by that row's index.
 */
public interface TimeBucketCallback {
	void onTimeLineDoubleClick(int buckid);

	void onUserTypeSet(int buckid);

	void onSwitchBucketType(int buckid);
}
