/*
 * Receives a camera preview frame and forwards it once to a Handler, with the camera resolution as
 * arg1 and arg2 and the raw frame bytes as obj. setHandler arms it. After one frame the handler is
 * dropped, so CameraManager.requestPreviewFrame must be called again for every frame. In
 * continuous-callback mode it also unregisters itself from the camera on the first frame, which
 * keeps further frames from arriving.
 */
package renrotec;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/***
 * 解析位图处理句柄
 */
final class PreviewCallbackHandler implements Camera.PreviewCallback {
    private static final String TAG = PreviewCallbackHandler.class.getSimpleName();
    
    /* 配置Camera */
    private final CameraConfigurationManager configManager;
    /* 是否使用单次预览回调 */
    private final boolean useOneShotPreview;
    /* 一帧图片的信息显示handler */
    private Handler handler;
    /* 一帧图片完整数据时包装在消息中标识 */
    private int what;

    PreviewCallbackHandler(CameraConfigurationManager config, boolean useOneShotPreview) {
        this.configManager = config;
        this.useOneShotPreview = useOneShotPreview;
    }

    final void setHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.what = previewMessage;
    }

    @Override
    public final void onPreviewFrame(byte[] yuvData, Camera camera) {
        //得到的画布宽度和高度
        Point cameraResolution = this.configManager.getCameraResolution();
        
        if (this.useOneShotPreview == false) {
            camera.setPreviewCallback(null);
        }
        
        if (this.handler != null) {
            //发消息，取得一帧图片
            Message message = this.handler.obtainMessage(this.what, 
                    cameraResolution.x, cameraResolution.y, yuvData);
            
            message.sendToTarget();
            //只处理一帧，需再次请求才会回调
            this.handler = null;
        }
        else {
            Log.d(TAG, "Got preview callback, but no handler for it");
        }
    }
}
