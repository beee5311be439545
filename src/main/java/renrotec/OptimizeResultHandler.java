/*
 * Turns ProcessKillTask's start and done messages into OptimizeProgressListener calls on the
 * Handler's thread. On done it also logs the result object and the freed memory as a share of
 * total memory.
 */
package renrotec;

import android.os.Message;

import java.text.DecimalFormat;

class OptimizeResultHandler implements android.os.Handler.Callback {
    final OptimizeManager manager;
    private final OptimizeParameters result;
    private final OptimizeProgressListener listener;
    
    OptimizeResultHandler(OptimizeManager manager, OptimizeProgressListener listener, OptimizeParameters result){
        this.manager = manager;
        this.listener = listener;
        this.result = result;
    }
    
    @Override
    public boolean handleMessage(Message message){
        switch(message.what){
        case 1:
            listener.onOptimizing();
            break;

        case 2:
            listener.onOptimizeComplete(result);
            Logger.logErrorWithTag("1","enrey:" + result .toString());
           // Integer division on the long size drops the fraction first, so 3,670,016 bytes gives
           // 3, not 3.5.
           float freedMb =  result.size/1024/1024;
           float totalMb =  (float)DeviceInfo.getTotalMemoryMb(manager.context);
           DecimalFormat df = new DecimalFormat("0");
           // With 3 MB freed of 3000 MB the share is 0.1, which formats to 0.
           int grade = Integer.valueOf(df.format(100.0F * freedMb / totalMb)).intValue();
          
            Logger.logErrorWithTag("1","清理了内存"+freedMb+" 总内存大小"+totalMb+" 提升性能指数"+grade);
            break;
        }
        return false;
    }
}
