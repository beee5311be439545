/*
 * Stands in for the native library libApkPatchLibrary that cn.com.veltavia.renrotec.view.ApkUpdater loads
 * when its class is first used; the JVM cannot load it. Patches are applied by the stubs/lib stand-in of its
 * Java wrapper, com.cundong.utils.PatchUtils, so loading the library does nothing here. robolectric.properties
 * installs it for every test and the start command.
 */
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cn.com.veltavia.renrotec.view.ApkUpdater", isInAndroidSdk = false)
public class ShadowApkUpdater {

	@Implementation
	protected static void __staticInitializer__() {
	}
}
