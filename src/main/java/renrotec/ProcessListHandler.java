/*
 * Routes the installed-package scan's messages to a ProcessListLoadListener on the Handler's
 * thread.
 */
package renrotec;

import android.os.Message;

class ProcessListHandler implements android.os.Handler.Callback {
    final OptimizeManager manager;
    private final ProcessListLoadListener listener;
    
    ProcessListHandler(OptimizeManager manager, ProcessListLoadListener listener){
        this.manager = manager;
        this.listener = listener;
    }
    
    @Override
    public boolean handleMessage(Message message){
        switch(message.what){
        case 1:
            listener.onLoadStart();
            break;

        case 2:
            // Reads the manager's fields when the message arrives, so it hands over whatever they
            // hold at that moment.
            listener.onListLoaded(manager.processes, manager.optimizeResult);
            break;
        }
        return false;
    }
}
