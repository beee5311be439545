/*
 * Location notify callback that vibrates the device for 1000 ms each time it fires and ignores
 * both arguments; SecurityApplication.mVibrator01 must already be set when a notification arrives.
 */
package cn.zalvafen.renrotec;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class VibrateOnNotifyListener
        extends BDNotifyListener {
    @Override
    public void onNotify(BDLocation bDLocation, float f) {
        SecurityApplication.mVibrator01.vibrate(1000L);
    }
}
