package mobile.security.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import mobile.security.SdkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renrotec.GarbageNumberDao;

/** MobilePhoneGuard.db is opened by the SDK's helper and by renrotec's, each with its own tables: whichever comes first, both work. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteDbHelperTest {

	static void useBoth(Context context) {
		assertTrue(ContactDal.getInstance(context).insertContact("", "13912345678", 1, 2));
		GarbageNumberDao.getInstance(context).addNumber("95501");
		assertTrue(ContactDal.getInstance(context).exits("13912345678", 1));
		assertEquals("[95501]", GarbageNumberDao.getInstance(context).getNumbers().toString());
	}

	@Test
	public void eitherHelperMayCreateTheFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SdkState.reset();
		GarbageNumberDao.getInstance(context);
		useBoth(context);

		SdkState.reset();
		context.deleteDatabase("MobilePhoneGuard.db");
		ContactDal.getInstance(context).exits("10086");
		useBoth(context);
	}
}
