/*
 * One shared wrapper that passes number additions and reads straight to GarbageNumberDao. The
 * first getInstance call needs a non-null Context, and after that the argument is ignored. No call
 * adds checks or caching.
 */
package renrotec;

import android.content.Context;

import java.util.List;

public class NumberListManager {

	private static NumberListManager instance;
	private GarbageNumberDao numberDao;

	private NumberListManager(Context c) {
		numberDao = GarbageNumberDao.getInstance(c);
	}

	public static NumberListManager getInstance(Context c) {
		if (c == null && instance == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		} else if (instance == null)
			instance = new NumberListManager(c);
		return instance;
	}

	public long addNumber(String number) {
		return numberDao.addNumber(number);
	}

	public List<String> getAllNumbers() {
		return numberDao.getNumbers();
	}

}
