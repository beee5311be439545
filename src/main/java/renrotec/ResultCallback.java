package renrotec;

public interface ResultCallback {
	void onResult(Object result);
}
