/*
 * Delivers ProcessLoadTask's start and done messages to a ProcessLoadListener on the Handler's
 * thread.
 */
package renrotec;

import android.os.Message;

import java.util.ArrayList;

class ProcessLoadHandler implements android.os.Handler.Callback {
    private final OptimizeParameters result;
    final OptimizeManager manager;
    private final ArrayList processes;
    private final ProcessLoadListener listener;
    
    ProcessLoadHandler(OptimizeManager manager, ProcessLoadListener listener, ArrayList processes, OptimizeParameters result){
        this.manager = manager;
        this.listener = listener;
        this.processes = processes;
        this.result = result;
    }
    
    @Override
    public boolean handleMessage(Message message){
        switch(message.what){
        case 1:
            listener.onLoading();
            break;

        case 2:
            // The list and result are the same objects the task filled. Message 2 is sent only
            // after the whole loop, so the list is complete here.
            listener.onLoadComplete(processes, result);
            break;
        }
        return false;
    }
}
