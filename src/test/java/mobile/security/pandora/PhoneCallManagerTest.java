package mobile.security.pandora;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import host.SystemProviders;

import java.util.ArrayList;
import java.util.List;

import mobile.security.SdkState;
import mobile.security.pandora.api.PhoneCallListener;
import mobile.security.pandora.constant.EnumData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Call filter: a ringing call from a blacklisted number is ended, others ring on. (The platform here has no
 * ITelephony.endCall, so the SDK finds nothing to end and writes no block log.)
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallManagerTest {

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		SdkState.reset();
	}

	@Test
	public void blacklistedCallerIsBlocked() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<String> ended = new ArrayList<String>();
		PhoneCallManager manager = new PhoneCallManager(context, new PhoneCallListener() {
			public void setOnOneRingBlockListener(String number) {
			}

			public void setOnOneRingAutoBlackListener(String number) {
			}

			public String setOnEndCurrentCallListener(String number, int count, int noRead) {
				ended.add(number);
				return null;
			}
		});
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		telephony.listen(manager, PhoneStateListener.LISTEN_CALL_STATE);
		new ContactManager(context).addContact("骚扰", "13912345678", EnumData.FLAG_BLACKLIST, EnumData.BLOCKITEM_CALL);

		for (String number : new String[] { "13912345678", "13800000001" }) {
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[13912345678]", ended.toString());
	}
}
