package cn.zalvafen.renrotec.ui.virus;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.ScanState;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.module.virus.VirusScanner;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.support.DialogFactory;

import host.FreshProcess;
import host.CloudServer;
import host.SystemProviders;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import renrotec.InstallApkDao;
import renrotec.VirusDatabase;

import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
	static final String VIRUS_HASH = "427780AC1B575A1D2EB54EE57FDAF2CB";

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		VirusScanner.scanState = new ScanState();
		SystemProviders.register();
		CloudServer.start();
	}

	/** Installs an app whose APK is the sample (asking for these permissions), as the package manager would report it. */
	static void install(String packageName, String sample, String... permissions) throws Exception {
		File apk = VirusSamples.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName), sample);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.sourceDir = apk.getPath();
		info.signatures = new Signature[] { new Signature(Base64.getDecoder().decode(VirusSamples.CERTIFICATE)) };
		info.requestedPermissions = permissions;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(0xFF3366CC));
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
		return scan(R.id.btn_fast_antivirus, cloudButton);
	}

	static SpeedScanActivity scan(int scanButton, int cloudButton) throws Exception {
		ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
		main.findViewById(scanButton).performClick();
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

	/** Job 2: the full scan also walks the storage volumes: a package file listed in the database is reported and deleted. */
	@Test
	public void fullScanFindsTheVirusFileOnStorageAndDeletesIt() throws Exception {
		prepare();
		File storage = Environment.getExternalStorageDirectory();
		shadowOf((StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
				new StorageVolumeBuilder("emulated", storage, "内部存储", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
		File apk = VirusSamples.writePackage(new File(storage, "Download/game.apk"), VirusSamples.VIRUS);
		SpeedScanActivity scanning = scan(R.id.btn_all_antivirus, R.id.btn_middle);
		waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
		Intent result = shadowOf(scanning).getNextStartedActivity();
		ArrayList<InstallAPKEntry> viruses = result.getParcelableArrayListExtra("virus_Num");
		assertEquals(2, viruses.size());
		assertEquals(apk.getPath(), viruses.get(1).path);

		ScanFinishedActivity finished = Robolectric.buildActivity(ScanFinishedActivity.class, result).setup().get();
		finished.findViewById(R.id.scan_result_virus_count).performClick();
		ListView list = (ListView) finished.findViewById(R.id.virus_uninstall_listview);
		shadowOf(list).populateItems();
		list.getChildAt(1).findViewById(R.id.unload_app).performClick();
		assertFalse(apk.exists());
	}

	/** The result list as the full scan hands it over with one virus package file: deleting it takes it off the list. */
	@Test
	public void deletedVirusFileLeavesTheResultList() throws Exception {
		InstallAPKEntry file = new InstallAPKEntry();
		file.path = VirusSamples.writePackage(new File(Environment.getExternalStorageDirectory(), "Download/game.apk"), VirusSamples.VIRUS).getPath();
		ArrayList<InstallAPKEntry> none = new ArrayList<>();
		Intent result = new Intent().putStringArrayListExtra("listMd5", new ArrayList<>()).putParcelableArrayListExtra("InstallAPKEntry", none)
				.putParcelableArrayListExtra("pseudoNum", none).putParcelableArrayListExtra("whiteNum", none)
				.putParcelableArrayListExtra("virus_Num", new ArrayList<>(java.util.List.of(file))).putParcelableArrayListExtra("normal_list", none);
		ScanFinishedActivity finished = Robolectric.buildActivity(ScanFinishedActivity.class, result).setup().get();
		finished.findViewById(R.id.scan_result_virus_count).performClick();
		ListView list = (ListView) finished.findViewById(R.id.virus_uninstall_listview);
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.unload_app).performClick();
		assertEquals(0, list.getAdapter().getCount());
	}

	/** Quick scan from ScanMainActivity, paused with its cancel button before the first app is checked. */
	static SpeedScanActivity pausedScan(ScanMainActivity main) throws Exception {
		return pausedScreen(main).get();
	}

	static ActivityController<SpeedScanActivity> pausedScreen(ScanMainActivity main) throws Exception {
		main.findViewById(R.id.btn_fast_antivirus).performClick();
		ActivityController<SpeedScanActivity> screen;
		SpeedScanActivity scanning;
		synchronized (VirusScanner.scanState) {
			screen = Robolectric.buildActivity(SpeedScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
			scanning = screen.get();
			Thread engine = scanning.scanThread;
			// the scan thread has marked the state running and waits for this lock
			waitFor(() -> engine.getState() == Thread.State.BLOCKED);
			scanning.findViewById(R.id.virus_cancel_button).performClick();
		}
		Thread engine = scanning.scanThread;
		waitFor(() -> engine.getState() == Thread.State.WAITING);
		return screen;
	}

	/** Job 4: the cancel dialog pauses the scan; continue runs it to the end; stop ends it, logs the cancel and leaves. */
	@Test
	public void cancelDialogPausesResumesAndStops() throws Exception {
		prepare();
		ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
		SpeedScanActivity paused = pausedScan(main);
		Dialog cancel = ShadowDialog.getLatestDialog();
		assertTrue(paused.resultEntries.isEmpty());
		cancel.findViewById(R.id.btn_left).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != cancel && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, paused.resultEntries.size());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		waitFor(() -> shadowOf(paused).peekNextStartedActivity() != null);
		assertEquals(ScanFinishedActivity.class.getName(), shadowOf(paused).getNextStartedActivity().getComponent().getClassName());

		SpeedScanActivity stopped = pausedScan(main);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		stopped.scanThread.join(5000);
		assertFalse(stopped.scanThread.isAlive());
		assertTrue(stopped.isFinishing());
		assertNull(shadowOf(stopped).peekNextStartedActivity());
		assertEquals(stopped.getString(R.string.cancel_virus), new VirusManager(main).getRecords().get(0).name);
	}

	/** A later scan is stopped, and the screen is gone before its thread reports the app it was on: the thread ends without a crash. */
	@Test
	public void stoppedScanLeftAtOnceEndsWithoutACrash() throws Exception {
		prepare();
		SpeedScanActivity first = quickScan(R.id.btn_middle);
		waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
		ActivityController<SpeedScanActivity> screen = pausedScreen(Robolectric.buildActivity(ScanMainActivity.class).setup().get());
		Thread engine = screen.get().scanThread;
		Throwable[] crash = new Throwable[1];
		engine.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		synchronized (VirusScanner.scanState) {
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
			screen.destroy();
		}
		engine.join(5000);
		assertFalse(engine.isAlive());
		assertNull(crash[0]);
	}

	/** The screen is destroyed (turned, or closed by the system) while its scan waits: the scan thread ends. */
	@Test
	public void destroyedScanScreenStopsItsScan() throws Exception {
		prepare();
		ActivityController<SpeedScanActivity> screen = pausedScreen(Robolectric.buildActivity(ScanMainActivity.class).setup().get());
		Thread engine = screen.get().scanThread;
		screen.destroy();
		engine.join(5000);
		assertFalse(engine.isAlive());
	}

	static final String CLEAN_HASH = "3B89C0B4A00AFA10DAC792D9E71383F7";

	/** Job 3: with the cloud scan accepted, the installed apps' hashes go to the cloud and its verdict counts. */
	@Test
	public void cloudScanReportsWhatTheCloudKnows() throws Exception {
		prepare();
		CloudServer.viruses.put(CLEAN_HASH, "云端新发现的木马");
		SpeedScanActivity scanning = quickScan(R.id.btn_left);
		waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
		Intent result = shadowOf(scanning).getNextStartedActivity();
		assertTrue(ConfigManager.createVirusConfiguration(scanning).isAutoCloudScanEnabled());
		JSONObject query = CloudServer.received.get(109).get(0);
		assertEquals(109, query.getInt("UUID"));
		assertTrue(query.getJSONArray("Message-body").toString().contains(CLEAN_HASH));
		assertTrue(result.getStringArrayListExtra("listMd5").contains(CLEAN_HASH));
	}

	/** Job 5 and 6: a finished scan adds a log row, clear all empties the log; the cloud switch is stored and obeyed. */
	@Test
	public void scanLogAndSettings() throws Exception {
		prepare();
		SpeedScanActivity scanning = quickScan(R.id.btn_middle);
		waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
		ScanFinishedActivity finished = Robolectric.buildActivity(ScanFinishedActivity.class,
				shadowOf(scanning).getNextStartedActivity()).setup().get();
		finished.findViewById(R.id.btn_kill).performClick();

		ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
		main.findViewById(R.id.log_bt).performClick();
		ScanLogActivity log = Robolectric.buildActivity(ScanLogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) log.findViewById(R.id.lv);
		assertEquals(1, rows.getAdapter().getCount());
		log.findViewById(R.id.tb_rightbtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(0, ((ListView) log.findViewById(R.id.lv)).getAdapter().getCount());

		main.findViewById(R.id.tb_rightbtn).performClick();
		ScanSettingActivity settings = Robolectric.buildActivity(ScanSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		VirusConfig config = ConfigManager.createVirusConfiguration(settings);
		boolean monitor = config.isMonitorEnabled(), update = config.isDbAutoUpdateEnabled();
		settings.findViewById(R.id.cloud_kill).performClick();
		settings.findViewById(R.id.help_phone).performClick();
		settings.findViewById(R.id.update_virus).performClick();
		assertTrue(config.isAutoCloudScanEnabled());
		assertEquals(!monitor, config.isMonitorEnabled());
		assertEquals(!update, config.isDbAutoUpdateEnabled());
		settings.findViewById(R.id.tb_leftbtn).performClick();

		int asked = CloudServer.received.getOrDefault(109, java.util.List.of()).size();
		main.findViewById(R.id.btn_fast_antivirus).performClick();
		SpeedScanActivity again = Robolectric.buildActivity(SpeedScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(asked + 1, CloudServer.received.getOrDefault(109, java.util.List.of()).size());
	}

	/** Job 7: the database version is checked with the cloud; a newer list is downloaded, added and its version kept. */
	@Test
	public void virusDatabaseUpdate() throws Exception {
		CloudServer.virusDbVersion = "20261201";
		CloudServer.virusMd5s.add(CLEAN_HASH);
		ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
		VirusConfig config = ConfigManager.createVirusConfiguration(main);
		main.findViewById(R.id.lib_bt).performClick();
		waitFor(() -> "20261201".equals(config.getDbVersion()));
		assertEquals(3, new VirusDatabase(main).queryVirusStatus(CLEAN_HASH));

		main.findViewById(R.id.lib_bt).performClick();
		waitFor(() -> CloudServer.received.get(29).size() == 2);
		assertEquals("20261201", CloudServer.received.get(29).get(1).getJSONArray("Message-body").getJSONObject(0).getString("version"));
	}
}
