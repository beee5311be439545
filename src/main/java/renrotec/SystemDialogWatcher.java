/*
 * Registers a receiver for the close-system-dialogs broadcast on the given context. setListener
 * must be called before register, because it creates the receiver, and register and unregister do
 * nothing while the receiver is null.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SystemDialogWatcher {
	private SystemDialogReceiver receiver;
	private Context context;
	private IntentFilter filter;
	SystemDialogListener listener;
	
	public SystemDialogWatcher(Context context) {
		this.context = context;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}
	
	public void register() {
		if(receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}
	
	/**
	 * Each call builds a new receiver that refers to this watcher, and unregister always targets
	 * the most recent one.
	 */
	public void setListener(SystemDialogListener listener){
		this.listener = listener;
		receiver = new SystemDialogReceiver(this);
	}
	
	
	public void unregister() {
		if(receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}
}
