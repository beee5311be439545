/*
 * Takes images shared to it through a single or multiple send intent. Each shared URI is resolved
 * through MediaDao and imported with PictureImporter, and a toast is shown. Any exception from
 * these steps shows an error toast instead. In every case an ExitTask is scheduled one second
 * later.
 */
package cn.com.veltavia.renrotec.receiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.util.PictureImporter;

import java.util.ArrayList;
import java.util.Timer;

// 接收共享的图片
public class HideReceiveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		try {
			// 接收发送单张图片
			if (Intent.ACTION_SEND.equals(intent.getAction())
					&& intent != null) {
				// The single-image URI comes from the stream extra. A missing URI skips the import
				// and the toast.
				Uri shareImgUri = intent
						.getParcelableExtra(Intent.EXTRA_STREAM);

				if (shareImgUri != null) {

					// 导入图片
					PictureImporter.importPicture(this,
							MediaDao.getPicture(HideReceiveActivity.this, shareImgUri));

					Toast.makeText(HideReceiveActivity.this,
							"OK " + "it's hide ! ", Toast.LENGTH_SHORT)
							.show();
				}
			}


			// 接收发送多张图片
			if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
				// For a multiple send, the stream extra is read as a list of URIs. The images are
				// imported one by one, and a single toast follows the whole batch.
				ArrayList<Uri> imageUris = (ArrayList<Uri>) intent.getExtras()
						.get(Intent.EXTRA_STREAM);
				
				
				if(imageUris != null){
					for (Uri uri : imageUris) {
						PictureImporter.importPicture(this,
								MediaDao.getPicture(this, uri));
					}

					Toast.makeText(HideReceiveActivity.this,
							"OK " + "it's hide ! ", Toast.LENGTH_SHORT).show();
				}

			}

		} catch (Exception e) {
			// The catch covers both branches, so an error partway through a batch leaves the
			// earlier images imported.
			Toast.makeText(HideReceiveActivity.this, "Error ! ",
					Toast.LENGTH_SHORT).show();
		}

		// The timer is scheduled after the try block, so it runs whether the import succeeded or
		// failed.
		Timer timer = new Timer();
		timer.schedule(new ExitTask(HideReceiveActivity.this), 1000);
	}
}
