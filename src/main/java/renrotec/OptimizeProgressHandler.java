/*
 * Turns the start and done messages from BatchKillTask into OptimizeProgressListener calls on the
 * thread that built the Handler. On done it also logs the freed memory as a share of total memory.
 */
package renrotec;

import android.os.Message;

import java.text.DecimalFormat;

class OptimizeProgressHandler implements android.os.Handler.Callback {
    final OptimizeManager manager;
    private final OptimizeProgressListener listener;
    private final OptimizeParameters result;
    
    OptimizeProgressHandler(OptimizeManager manager, OptimizeProgressListener listener, OptimizeParameters result){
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
            // result.size is a long, so both divisions are integer divisions and drop the fraction
            // before the float conversion: 5,767,168 bytes gives 5, not 5.5.
            float freedMb =  result.size/1024/1024;
            float totalMb =  (float)DeviceInfo.getTotalMemoryMb(manager.context);
            DecimalFormat df = new DecimalFormat("0");
            // The format "0" rounds half-even, so 30 MB freed of 2000 MB gives 1.5, which becomes
            // 2.
            int grade = Integer.valueOf(df.format(100.0F * freedMb / totalMb)).intValue();
          
            Logger.logErrorWithTag("1","清理了内存"+freedMb+" 总内存大小"+totalMb+" 提升性能指数"+grade);
            break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
