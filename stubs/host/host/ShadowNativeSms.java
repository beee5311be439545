/*
 * Stands in for the native library libencryptionanddecryption behind
 * cn.zalvafen.renrotec.module.smsfilter.NativeSms, which no registry serves and the JVM cannot load. It
 * decodes nothing: the project ships no smsfilter.dat or smsgreyfilter.dat, and with its input absent the
 * decoder writes no output file, so the SMS filter reads no patterns, as the app does on a phone where the
 * files are missing. The SMS tests install it as a Robolectric shadow.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cn.zalvafen.renrotec.module.smsfilter.NativeSms", isInAndroidSdk = false)
public class ShadowNativeSms {

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	public static String decodingDataFromJNI(String in, String out) {
		return null;
	}
}
