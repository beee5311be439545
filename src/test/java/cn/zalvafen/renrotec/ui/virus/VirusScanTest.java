package cn.zalvafen.renrotec.ui.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.support.DialogFactory;

import host.HarassCloudServer;
import host.SystemProviders;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import renrotec.InstallApkDao;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
	static final String VIRUS_HASH = "427780AC1B575A1D2EB54EE57FDAF2CB";

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		HarassCloudServer.start();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Installs an app whose APK is the sample, as the package manager would report it. */
	static void install(String packageName, String sample) throws Exception {
		File apk = VirusSamples.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName), sample);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.sourceDir = apk.getPath();
		info.signatures = new Signature[] { new Signature(Base64.getDecoder().decode(VirusSamples.CERTIFICATE)) };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The first-use preparation (VirusloadService) hashes the installed apps. */
	static void prepare() throws Exception {
		install("com.sample.virus", VirusSamples.VIRUS);
		install("com.sample.clean", VirusSamples.CLEAN);
		Robolectric.buildService(VirusloadService.class).create().startCommand(0, 1);
		waitFor(() -> InstallApkDao.getInstance(RuntimeEnvironment.getApplication()).getAppByMd5(VIRUS_HASH) != null);
	}

	/** ScanMainActivity's quick scan → SpeedScanActivity, the cloud prompt answered with the button given. */
	static SpeedScanActivity quickScan(int cloudButton) throws Exception {
		ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
		main.findViewById(R.id.btn_fast_antivirus).performClick();
		Intent scan = shadowOf(main).getNextStartedActivity();
		SpeedScanActivity scanning = Robolectric.buildActivity(SpeedScanActivity.class, scan).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogFactory && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(cloudButton).performClick();
		return scanning;
	}

	/** Job 1: quick scan of installed apps: the app in the database is a virus, the other is not; uninstall. */
	@Test
	public void quickScanFindsTheInstalledVirusAndOffersUninstall() throws Exception {
		prepare();
		SpeedScanActivity scanning = quickScan(R.id.btn_middle);
		waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
		Intent result = shadowOf(scanning).getNextStartedActivity();
		assertEquals(ScanFinishedActivity.class.getName(), result.getComponent().getClassName());
		ArrayList<InstallAPKEntry> viruses = result.getParcelableArrayListExtra("virus_Num");
		assertEquals(1, viruses.size());
		assertEquals("com.sample.virus", viruses.get(0).packageName);

		ScanFinishedActivity finished = Robolectric.buildActivity(ScanFinishedActivity.class, result).setup().get();
		finished.findViewById(R.id.scan_result_virus_count).performClick();
		ListView list = (ListView) finished.findViewById(R.id.virus_uninstall_listview);
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.unload_app).performClick();
		Intent delete = shadowOf(finished).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.sample.virus", delete.getDataString());
	}
}
