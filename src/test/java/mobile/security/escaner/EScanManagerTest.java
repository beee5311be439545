package mobile.security.escaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.security.database.EScanData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renrotec.FileMd5;
import renrotec.HashEncoder;

/** Scanner: an installed package whose (encoded) APK digest is in the virus library is a virus, others are safe. */
@RunWith(RobolectricTestRunner.class)
public class EScanManagerTest {

	static String install(Context context, String name, String content) throws Exception {
		File apk = new File(context.getCacheDir(), name + ".apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write(content.getBytes("UTF-8"));
		out.close();
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.sourceDir = apk.getPath();
		shadowOf(context.getPackageManager()).installPackage(info);
		return apk.getPath();
	}

	@Test
	public void listedDigestIsAVirus() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String bad = install(context, "com.example.trojan", "恶意代码");
		install(context, "com.example.notes", "记事本");
		EScanData library = new EScanData(context);
		library.getDatabase();
		library.insertDataTable(HashEncoder.digestString(FileMd5.fileMd5(bad)));
		library.closeDatabase();

		final List<String> finished = new ArrayList<String>();
		ArrayList<EScanResultEntity> results = new EScanManager(context).scanPackages(
				Arrays.asList("com.example.trojan", "com.example.notes"), new EScanListener() {
					public void onScanStarted() {
					}

					public void onScanCanceled() {
					}

					public void onPackageScanProgress(int progress, EScanResultEntity info) {
					}

					public void onScanFinished(List<EScanResultEntity> scanned) {
						finished.add(String.valueOf(scanned.size()));
					}

					public void onCloudScan() {
					}

					public void onCloudScanError(String message) {
					}

					public void onScanPaused() {
					}

					public void onScanContinue() {
					}

					public void onSdcardScanProgress(int progress, EScanResultEntity data) {
					}
				}, false);
		assertEquals("[2]", finished.toString());
		assertEquals(EScanConstants.TYPE_VIRUS, results.get(0).type);
		assertEquals(EScanConstants.ADVICE_CLEAR, results.get(0).advice);
		assertEquals(EScanConstants.TYPE_OK, results.get(1).type);
	}
}
