/*
 * Runs the QR scanning screen: onCreate sets up CameraManager, computes the framing rectangle and
 * prepares a looping scan-line animation. onResume opens the camera at once if the preview surface
 * still exists, and otherwise waits for surfaceCreated. A CaptureActivityHandler exists while the
 * camera is open; onPause stops it, drops it and closes the camera driver, so each resume builds a
 * fresh one. A decoded Result enters through handleDecode, which beeps and vibrates and then
 * forwards the text to QrCodeResultActivity as the "url" extra, or shows a network tip and
 * finishes when offline.
 */
package cn.zalvafen.renrotec.qrcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import renrotec.CameraManager;
import renrotec.CaptureActivityHandler;
import renrotec.CloudService;
import renrotec.DisplayUtil;
import renrotec.InactivityTimer;

/**
 * Opens the camera preview and scans for a QR code. The decoded text is passed to QrCodeResultActivity.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Non-null only between a successful initCamera and the next onPause, so getHandler may return
     * null.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether the
     * camera can open now or must wait for the callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private ImageView scanLineView;
    private TranslateAnimation scanLineAnimation;
    private int scanLineRange;
    /**
     * Seeks back to the start after each beep so the next start() plays the whole sound.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new RewindCompletionListener(this);
    private TitleBarNew titleBar;
    private View.OnClickListener backClickListener = new FinishClickListener(this);
    private View.OnClickListener inputUrlClickListener = new OpenInputUrlClickListener(this);

    /**
     * Only builds and stores the animation; initViews starts it, so this must run before
     * initViews.
     */
    private void createScanLineAnimation(final int top, final int bottom) { // / 创建扫描线移动动画
        TranslateAnimation animation = null;
        LinearInterpolator lin = new LinearInterpolator();// 线性变化
        int marginVer = (DisplayUtil.getScreenHeight(this) - DisplayUtil.dipToPx(this, 50)) / 2;// 计算动画移动范围
        // Offsets are measured from a centre line at (screen height minus 50dp)/2. Example: a
        // 1920px screen at density 3 gives marginVer (1920-150)/2 = 885, and with top 600 and
        // bottom 1200 the line moves from -255 to +315 px.
        animation = new TranslateAnimation(0, 0, -(marginVer - top - 30), bottom - marginVer);// 计算动画移动范围
        scanLineAnimation = animation;
        animation.setDuration(1250);// 设置动画持续时间
        animation.setInterpolator(lin);
        animation.setRepeatCount(Animation.INFINITE);// 循环
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If the camera fails to open, the method returns without a handler, so no decoding
            // starts until a later resume retries.
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            // the camera could not be opened
            return;
        }
        // An existing handler is kept, so a repeated call before onPause does not create a second
        // one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private void initViews() { // 初始化
        hasSurface = false;
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        scanLineView = (ImageView) findViewById(R.id.qrcode_scan_line);
        titleBar = (TitleBarNew) findViewById(R.id.titlebar_qrcode);
        titleBar.setLeftButtonShowAndClick(0, backClickListener);
        titleBar.setRightButtonShowAndClick(0, inputUrlClickListener);
        inactivityTimer = new InactivityTimer(this);
        // 开始扫描线
        scanLineView.startAnimation(scanLineAnimation);
    }

    private void initBeepSound() {
        // Built once per activity; later resumes reuse the prepared player.
        if (playBeep && beepPlayer == null) {
            // the beep is played on the music stream
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // With no player, playBeepAndVibrate skips the sound but still vibrates.
                beepPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Resets the inactivity timer and passes on only the decoded text; the offline branch finishes
     * this screen, while the online branch leaves it in the back stack.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        if (CloudService.isNetworkAvailable(this)) {// 判断网络是否可用
            Intent intent = new Intent(this, QrCodeResultActivity.class);// 页面跳转到结果页
            intent.putExtra("url", result.getText());
            startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_tips), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() { // 扫描结果
        viewfinderView.clearResult();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.te_activity_capture);
        // 图像处理初始化,扫描框初始化,扫描线动画
        CameraManager.init(getApplication());
        Rect frame = CameraManager.getInstance().getFramingRect(DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this), this);
        scanLineRange = (frame.bottom - frame.top - 10) / 2;
        createScanLineAnimation(frame.top, frame.bottom);
        initViews();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        // Recycles the last bitmap held by the handler, if a handler still exists.
        if ((handler != null) && (handler.bitmap != null)) {
            handler.bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Stops the handler before closeDriver, and clearing the field lets the next
            // initCamera create a new one.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            // Older Android versions require this type for a camera preview surface; newer ones
            // ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;// 事件声音
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off; vibration stays on regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Runs after playBeep is set, because initBeepSound builds nothing when it is false.
        initBeepSound();
        vibrate = true;// 事件震动
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated again.
        hasSurface = false;
    }
}
