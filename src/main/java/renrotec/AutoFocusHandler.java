/*
 * Forwards one camera auto-focus result to a Handler. setHandler arms it with a target and a
 * message code; onAutoFocus posts the success flag 1.5 s later and then drops the handler, so
 * later callbacks are only logged until setHandler is called again.
 */
package renrotec;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/***
 * 摄像头自动对焦
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    private Handler handler;
    private int what;
    
    final void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            //发消息取得一帧图片
            Message message = handler.obtainMessage(what, Boolean.valueOf(success));
            handler.sendMessageDelayed(message, 1500L);//隔1.5秒取得一帧图片
            handler = null;
        }
        else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
