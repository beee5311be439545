package cn.zalvafen.renrotec.module.rubbish;

import static org.junit.Assert.assertEquals;

import cn.zalvafen.renrotec.ui.optimize.Phone;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancel (the screens' cancel and back) stops the scan: onPause, and no list arrives after it. */
@RunWith(RobolectricTestRunner.class)
public class RubbishManagerTest {

	@Test
	public void pausedScanReportsPauseAndNoLists() throws Exception {
		Phone.reset();
		Phone.storageFile("Download/game.apk", 3000);
		final List<String> calls = new ArrayList<String>();
		RubbishScanListener listener = new RubbishScanListener() {
			public void onStart() {
			}

			public void onItemFound(RubbishItem item) {
			}

			public void onListReady(List<RubbishItem> list) {
				calls.add("caches");
			}

			public void onPause() {
				calls.add("pause");
			}

			public void onAppsCollected(List<RubbishItem> list) {
				calls.add("leftovers");
			}

			public void onFilesCollected(List<RubbishItem> list) {
				calls.add("files");
			}

			public void onApksCollected(List<RubbishItem> list) {
				calls.add("apks");
			}
		};
		RubbishManager manager = new RubbishManager();
		manager.startScanning(listener, Phone.context());
		manager.pauseScanning(Phone.context());
		Thread.sleep(200);
		Phone.idle();
		assertEquals("[pause]", calls.toString());
	}
}
