/*
 * Shows one picture from a list passed in the starting intent, with buttons that cycle through the
 * list and touch gestures to drag and pinch-zoom it. drawPicture reads the encrypted file and
 * decodes it on a worker thread, shrunk to fit the screen. It reports progress to mHandler, which
 * updates the views on the thread that created the activity. The touch handler and the load result
 * share one Matrix: dragging and zooming add to it, and each newly loaded picture resets it to a
 * centred translation.
 */
package cn.com.veltavia.renrotec.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.file.MediaConstants;
import cn.com.veltavia.renrotec.file.config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PictureDetailActivity extends CommActivity implements View.OnTouchListener {
	private static final String TAG = "guard_dev";

	ArrayList<Picture> picturesList;
	int index;
	ImageView imageview;
	Bitmap bmp;
	ImageButton buttonLeft, buttonRight;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF first = new PointF(); // 触摸的第一个坐标
	PointF start = new PointF();
	PointF mid = new PointF();
	private float oldDist;
	ProgressBar progressBar;
	/**
	 * Gesture state: a first finger down starts DRAG, a second finger more than 10 pixels away
	 * switches to ZOOM, and lifting any extra finger ends the gesture with NONE.
	 */
	int mode = NONE;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;

	private static final int WHAT_LOAD_START = 10;
	private static final int WHAT_LOAD_COMPLETED = 20;
	private static final int WHAT_LOAD_ERROR = 30;
	/**
	 * Built as a field of the activity, so its messages are handled on the thread that created the
	 * activity, which is where the views may be changed; the worker thread only sends what codes.
	 */
	Handler mHandler = new Handler() {
		/**
		 * 
		 * @param flag
		 *            为true表示可用
		 */
		private void setStatus(boolean flag) {
			// While loading, the spinner shows and both arrows are disabled, so index cannot
			// change under a running decode.
			if (flag) {
				progressBar.setVisibility(View.INVISIBLE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
			}
			buttonLeft.setEnabled(flag);
			buttonRight.setEnabled(flag);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_LOAD_START:
				setStatus(false);
				break;
			case WHAT_LOAD_COMPLETED:
				// Centres the bitmap: a 360-pixel-wide bitmap on a 720-pixel screen gives dx =
				// 180; a bitmap larger than the screen gives a negative offset.
				int dx = (MediaConstants.screenWidth - bmp.getWidth()) / 2;
				int dy = (MediaConstants.screenHeight - bmp.getHeight()) / 2;
				// setTranslate replaces the whole matrix, so any earlier drag or zoom is dropped
				// for the new picture.
				matrix.setTranslate(dx, dy);
				imageview.setImageMatrix(matrix);
				imageview.setImageBitmap(bmp);
				setStatus(true);
				break;
			case WHAT_LOAD_ERROR:
				Toast.makeText(PictureDetailActivity.this,
						R.string.PictureDetailActivity_java_load_picture_error,
						Toast.LENGTH_SHORT).show();
				setStatus(true);
				break;
			}
		}
	};

	private void drawPicture() {

		new Thread() {
			@Override
			public void run() {
				String path = picturesList.get(index).getCurrentPath();

				BitmapFactory.Options options = new BitmapFactory.Options();
				// With this set, the first decode only fills outWidth and outHeight and does not
				// build a bitmap.
				options.inJustDecodeBounds = true; // 只读取图片尺寸
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				mHandler.sendEmptyMessage(WHAT_LOAD_START);

				// The whole decrypted file is held in memory, and both decodes read from the same
				// bytes.
				baos = FileUtils.readEncryptedFile(path);
				bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
						baos.toByteArray().length, options);

				int width = options.outWidth;
				int height = options.outHeight;
				int widthRatio = width / MediaConstants.screenWidth;
				int heightRatio = height / MediaConstants.screenHeight;
				// Integer division plus one: a 2000×1500 image on a 720×1280 screen gives max(2,
				// 1) + 1 = 3, and an image smaller than the screen still gets 1.
				int ratio = Math.max(widthRatio, heightRatio) + 1;

				options.inJustDecodeBounds = false; // 按缩放比例解码整张图片
				options.inSampleSize = ratio;

				if (bmp != null) {
					bmp.recycle();
				}
				bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
						baos.toByteArray().length, options);
				// A failed full decode leaves bmp null, which is reported as a load error instead
				// of being drawn.
				mHandler.sendEmptyMessage(bmp != null ? WHAT_LOAD_COMPLETED
						: WHAT_LOAD_ERROR);
			}
		}.start();
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		// The list and the start position come from the extras "pictures" and "picturesindex"; the
		// position defaults to 0.
		picturesList = (ArrayList<Picture>) getIntent().getSerializableExtra(
				"pictures");
		index = getIntent().getIntExtra("picturesindex", 0);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "PictureDetailActivity.onCreate()");

		// Must run before drawPicture, which reads picturesList and index.
		initData();

		setContentView(R.layout.picture_detail);

		imageview = (ImageView) findViewById(R.id.myImageView);
		buttonLeft = (ImageButton) findViewById(R.id.buttonLeft);
		buttonRight = (ImageButton) findViewById(R.id.buttonRight);
		progressBar = (ProgressBar) findViewById(R.id.progressBarCircle);
		progressBar.setVisibility(View.INVISIBLE);

		drawPicture();

		imageview.setOnTouchListener(this);
		imageview.setLongClickable(true);
		savedMatrix.set(matrix);

		// Shows the first-use hint only while the stored count for this key is below 2.
		if (config.getCount(this, "picturedetail_in_count") < 2) {
			Toast.makeText(this, R.string.PictureDetailActivity_first_in,
					Toast.LENGTH_LONG).show();
		}
	}

	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.buttonLeft:
			index++;
			break;
		case R.id.buttonRight:
			index--;
			break;
		}
		// Wraps the position in both directions: with 5 pictures, -1 becomes (−1 + 5) % 5 = 4 and
		// 5 becomes 10 % 5 = 0.
		index = (index + picturesList.size()) % picturesList.size();
		drawPicture();
	}

	private float spacing(MotionEvent event) {
		// Straight-line distance between the first two pointers, used as the pinch span.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer-index bits, so second-finger events match
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			first.set(event.getX(), event.getY());
			start.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			Log.d("touch_dev", "mid.x " + mid.x + "  mid.y " + mid.y);
			if (mode == DRAG) {
				// Moves by the change since the last event and then resets start, so each move
				// adds only its own delta.
				matrix.postTranslate(event.getX() - start.x, event.getY()
						- start.y);
				start.set(event.getX(), event.getY());
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				// Scales by the ratio of spans around the pinch centre, e.g. a span growing from
				// 100 to 200 pixels doubles the size; updating oldDist makes each step relative to
				// the last one.
				if (newDist > 10f) {
					float scale = (newDist / oldDist);
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
				oldDist = newDist;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 手指抬起后不再缩放，避免单指时读取第二个触点
			mode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Fingers 10 pixels apart or less do not start a zoom, which keeps the ratio from
			// being taken against a tiny divisor.
			if (oldDist > 10f) {
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;
		}

		imageview.setImageMatrix(matrix);
		// Returning false leaves the event to the ImageView's own handling, which is where the
		// long-click setting applies.
		return false;
	}

}
