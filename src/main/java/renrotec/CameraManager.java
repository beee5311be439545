/*
 * Owns the single Camera used for barcode scanning and the geometry of the scan box. init creates
 * the singleton and openDriver opens and configures the camera. startPreview and stopPreview
 * toggle the previewing flag, which requestPreviewFrame and requestAutoFocus need before they do
 * anything, and closeDriver releases the camera. The scan box is computed in screen coordinates,
 * scaled into preview-frame coordinates by getPreviewFramingRect, and used by buildLuminanceSource
 * to crop each frame. All three rects are cached on first use and never reset, so a later change
 * of size or resolution is not picked up.
 */
package renrotec;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/***
 * 解码API
 * <br>(1)根据屏幕高度和屏幕宽度计算出二维码扫描框（Rect意义：以屏幕左上角为原点，二维码扫描框在屏幕中的四个坐标位置），
 *    同时将屏幕的二维码扫描框转换为画布的二维码扫描框（屏幕的二维码扫描框与画布的二维码扫描框，意义相同，大小不同，
 *     这也是为什么将其转换的意义所在）。当外部发出绘制二维码扫描框时，就会以转换后（画布坐标为原点）的二维码扫描
 *     框坐标进行绘制二维码扫描框：这样就可以理解为为何二维码扫描框在屏幕中始终是一样的垂直居中。
 * <br>(2)根据屏幕的二维码扫描框位置，来得到在屏幕的二维码扫描框所扫描的部分位图
 * <br>(3)将屏幕的二维码扫描框坐标，转换为预览位图的坐标
 */
public final class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();

    /** 设置二维码图片的宽度与屏幕比 */
    private static final double widthRatio = 0.58;
    /** 设置二维码图片的长度与宽度比 */
    private static final double heightRatio = 2.7;
    /** 设置二维码图片离标题栏的距离 */
    private static final float bottomMargin = 45.0F;
    
    /* 本类对象 */
    private static CameraManager instance;
    /* 设置相机 */
    private final CameraConfigurationManager configManager;
    /**
     * Null until openDriver succeeds and again after closeDriver; each camera method checks it
     * before use.
     */
    private Camera camera;
    /* 是否初始化成功 */
    private boolean initialized;
    /* 是否开始预览 */
    private boolean previewing;
    /* 设置预览回调 */
    private final PreviewCallbackHandler previewCallback;
    /* 设置摄像头自动对焦回调 */
    private final AutoFocusHandler autoFocusCallback;
    /* 是否使用单次预览回调 */
    private final boolean oneShotPreview;
    /** 此矩形相对于整个屏幕完全位置 */
    private Rect screenFramingRect;
    /** 此矩形相对于画布的屏幕裁剪部分的范围，见CameraManager类注释。（二维码扫描框可以设得宽大点，这个不会影响效率） */
    private Rect framingRect;
    /** 此矩形相对于画布的预览位图裁剪部分的范围。（二维码扫描框可以设得宽大点，这个不会影响效率） */
    private Rect previewFramingRect;

    /* Android SDK版本 */
    static final int SDK_INT;
    static {
        // Stays 10000 when Build.VERSION.SDK does not parse as an integer.
        int sdkVersion = 10000;
        try {
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        }
        catch (NumberFormatException e) {
            
        }
        SDK_INT = sdkVersion;
    }

    /**
     * 构造方法
     * @param context
     */
    private CameraManager(Context context) {
        this.configManager = new CameraConfigurationManager(context);
        // True on any API level above CUPCAKE (3). This parse has no fallback, so a non-numeric
        // SDK string throws NumberFormatException out of the constructor.
        this.oneShotPreview = Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE;
        this.previewCallback = new PreviewCallbackHandler(configManager, oneShotPreview);
        this.autoFocusCallback = new AutoFocusHandler();
    }

    /***
     * 获取单例
     * @return
     */
    public static CameraManager getInstance() {
        // Returns null until init has been called.
        return instance;
    }
    
    /**
     * 初始化单例
     * @param context
     */
    public static void init(Context context) {
        // Later calls keep the instance built with the first Context.
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    /***
     * 获取二维码图片的区域范围，即二维码框的坐标位置。
     * @param screenWidth 屏幕宽度
     * @param screenHeight 屏幕高度
     * @param context 上下文环境
     * @return 获取当前屏幕范围内的二维码框的坐标位置
     */
    public final Rect getFramingRect(int screenWidth, int screenHeight, Context context) {
        // Computed once; later calls return the cached rect whatever sizes are passed.
        if (this.framingRect == null) {
            // Example on a 1080x1920 screen where 45 dp converts to 135 px: xcrop = 626, ycrop =
            // 1785 / 2.7 = 661, the smaller side gives 626, the height becomes 626 * 2.7 / 3 =
            // 563, left = 227 and top = 1222 / 3 = 407, giving Rect(227, 407, 853, 970).
            int xcrop = (int) ((screenWidth) * this.widthRatio);
            int ycrop = (int) ((screenHeight - DisplayUtil.dipToPx(context, this.bottomMargin)) / this.heightRatio);
            
            //二维框宽高一样，由较小的一边决定
            if (xcrop < ycrop) {
                ycrop = xcrop;
            }
            else {
                xcrop = ycrop;
            }
            // After the equal-sides step, the height is reset to 0.9 times the width (2.7 / 3), so
            // the box ends slightly shorter than it is wide.
            ycrop = (int) ((xcrop * this.heightRatio) / 3);
            int leftOffset = (screenWidth - xcrop) / 2;
            // Using one third of the leftover height as the top offset places the box above the
            // vertical center.
            int topOffset = (screenHeight - DisplayUtil.dipToPx(context, this.bottomMargin) - ycrop) / 3;
            
            this.framingRect = new Rect(leftOffset, topOffset, leftOffset + xcrop, topOffset + ycrop);//与屏幕坐标一致，以左上角为原点
        }
        return this.framingRect;
    }

    /***
     * 加载图片资源。【重要方法】
     * @param data 图片资源
     * @param screenWidth 屏幕宽度
     * @param screenHeight 屏幕高度
     * @param context 上下文环境
     * @return 要解析的位图区域
     */
    public final PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int screenWidth, int screenHeight, Context context) {
        PlanarYUVLuminanceSource source = null;
        //获取位图的二维码图片框区域的坐标位置，与屏幕坐标位置不一样「左上角为原点」
        Rect rect = this.getPreviewFramingRect(context);
        //图片格式；图片格式名称
        int imageFormat = this.configManager.getPreviewFormat();
        String imageFormatName = this.configManager.getPreviewFormatString();

        // Only NV16, NV21 or a format named yuv420p is accepted; any other format throws
        // IllegalArgumentException.
        switch (imageFormat) {
            //ImageFormat.NV16 & ImageFormat.NV21
            case ImageFormat.NV16:
            case ImageFormat.NV21: {
                // The rect is passed with its axes swapped to match the rotated preview: its top
                // plus 45 goes to the left parameter, its left to top, its height plus 45 to width
                // and its width to height. The 45 is bottomMargin used as raw pixels, and the
                // constructor throws if the result runs past screenWidth by screenHeight.
                source = new PlanarYUVLuminanceSource(
                        data, 
                        screenWidth, 
                        screenHeight, 
                        //换成屏幕坐标系
                        rect.top + (int) bottomMargin, 
                        rect.left, 
                        rect.height() + (int) bottomMargin, 
                        rect.width());
                break;
            }
            default: {
                // The format name is checked only when the numeric code is neither NV16 nor NV21,
                // and it builds the same crop.
                if ("yuv420p".equals(imageFormatName)) {
                    source = new PlanarYUVLuminanceSource(
                            data, 
                            screenWidth, 
                            screenHeight, 
                            //换成屏幕坐标系
                            rect.top + (int) bottomMargin, 
                            rect.left, 
                            rect.height() + (int) bottomMargin, 
                            rect.width());
                    break;
                }
                //如果不支持，抛出异常
                throw new IllegalArgumentException("Unsupported picture format: " + imageFormat + '/' + imageFormatName);
                
            }
        }

        return source;
    }

    /***
     * 设置Camera回调。
     * @param handler ：接收一帧图片数据的handler
     * @param what ：标识
     */
    public final void requestPreviewFrame(Handler handler, int what) {
        // Does nothing unless the camera is open and previewing. The handler is armed before the
        // callback is registered, so the first frame delivered finds it.
        Camera camera = this.camera;
        if (camera != null) {
            if (this.previewing) {
                this.previewCallback.setHandler(handler, what);
                if (this.oneShotPreview) {
                    // A one-shot callback delivers a single frame. Otherwise a continuous callback
                    // is registered, and PreviewCallbackHandler unregisters it when the first
                    // frame arrives.
                    this.camera.setOneShotPreviewCallback(this.previewCallback);
                    return;
                }
                this.camera.setPreviewCallback(this.previewCallback);
            }
        }
    }

    /***
     * 打开摄像头
     * @param holder
     * @throws IOException
     */
    public final void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open does nothing.
        if (this.camera == null) {
            this.camera = Camera.open();
            if (this.camera == null) {
                // Camera.open returns null on a device without a back-facing camera; that case is
                // reported as an IOException.
                throw new IOException();
            }
            // The display is rotated 90 degrees for portrait, which is why the crop math elsewhere
            // swaps the x and y axes.
            this.camera.setDisplayOrientation(90);
            this.camera.setPreviewDisplay(holder);
            // The camera's own parameters are read only on the first open for this singleton; the
            // desired parameters are reapplied on every open.
            if (!this.initialized) {
                this.initialized = true;
                this.configManager.initFromCameraParameters(this.camera);
            }
            this.configManager.setDesiredCameraParameters(this.camera);
            CameraHooks.onCameraOpened();
        }
    }

    /***
     * 获取屏幕范围内的二维码框的坐标位置。
     * @param context 上下文环境
     * @return 获取当前屏幕范围内的二维码框的坐标位置
     */
    public final Rect getScreenFramingRect(Context context) {
        // Returns null while no rect is cached and the camera is closed; once computed, the cached
        // rect is returned even after the camera closes.
        Point screenResolution = this.configManager.getScreenResolution();
        if (this.screenFramingRect == null) {
            if (this.camera == null) {
                return null;
            }
            // Same arithmetic as getFramingRect, but it uses the resolution held by configManager
            // instead of passed sizes.
            int xcrop = (int) ((screenResolution.x) * this.widthRatio);
            int ycrop = (int) ((screenResolution.y - DisplayUtil.dipToPx(context, this.bottomMargin)) / this.heightRatio);
            
            //二维框宽高一样，由较小的一边决定
            if (xcrop < ycrop) {
                ycrop = xcrop;
            }
            else {
                xcrop = ycrop;
            }
            ycrop = (int) ((xcrop * this.heightRatio) / 3);
            int leftOffset = (screenResolution.x - xcrop) / 2;
            int topOffset = (screenResolution.y - DisplayUtil.dipToPx(context, this.bottomMargin) - ycrop) / 3;
            
            this.screenFramingRect = new Rect(leftOffset, topOffset, leftOffset + xcrop, topOffset + ycrop);//与屏幕坐标一致，以左上角为原点
            Log.d(TAG, "Calculated framing rect: " + this.screenFramingRect);
        }
        return this.screenFramingRect;
    }

    /***
     * 关闭摄像头
     */
    public final void closeDriver() {
        if (this.camera != null) {
            CameraHooks.onCameraReleased();
            this.camera.release();
            // Clearing the field lets openDriver open again, while initialized stays true.
            // previewing is not reset here, so stopPreview has to run before this for the next
            // camera to start previewing.
            this.camera = null;
        }
    }

    /***
     * 摄像头的自动对焦
     * @param handler ：接收对焦结果的handler
     * @param what ：标识
     */
    public final void requestAutoFocus(Handler handler, int what) {
        // Armed only while previewing. AutoFocusHandler drops its handler after one result, so
        // each focus needs a new call.
        if (camera != null) {
            if (previewing) {
                autoFocusCallback.setHandler(handler, what);
                camera.autoFocus(autoFocusCallback);
            }
        }
    }

    /**
     * 根据上面解码筐在屏幕中的坐标位置和屏幕的宽度和摄像头获得的预览位图的宽度获取位图的解码框坐标位置。
     * @param context 上下文环境
     * @return 获取预览位图范围内的二维码框的坐标位置
     */
    public final Rect getPreviewFramingRect(Context context) {
        if (previewFramingRect == null) {
            // getScreenFramingRect supplies the screen-space box; this copy is scaled so the
            // cached screen rect itself is not changed.
            Rect rect = new Rect(this.getScreenFramingRect(context));
            Point cameraResolution = this.configManager.getCameraResolution();
            Point screenResolution = this.configManager.getScreenResolution();
            // Screen x scales by camera y and screen y by camera x because the preview is rotated.
            // Example: with camera 1280x720 and screen 1080x1920, left 227 becomes 227 * 720 /
            // 1080 = 151 and top 407 becomes 407 * 1280 / 1920 = 271.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;// y x 有颠倒
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            this.previewFramingRect = rect;
        }
        return previewFramingRect;
    }

    /***
     * 开始预览
     */
    public final void startPreview() {
        if (this.camera != null) {
            if (!this.previewing) {
                this.camera.startPreview();
                this.previewing = true;
            }
        }
    }

    /***
     * 停止预览
     */
    public final void stopPreview() {
        if (this.camera != null) {
            if (previewing) {
                // In continuous mode the callback is cleared before stopping so that no further
                // frames are delivered.
                if (this.oneShotPreview == false) {
                    this.camera.setPreviewCallback(null);
                }
                this.camera.stopPreview();
                // Both callbacks are disarmed, so any callback that arrives late is only logged.
                previewCallback.setHandler(null, 0);
                this.autoFocusCallback.setHandler(null, 0);
                this.previewing = false;
            }
        }
    }
}
