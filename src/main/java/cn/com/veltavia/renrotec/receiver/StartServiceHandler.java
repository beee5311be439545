package cn.com.veltavia.renrotec.receiver;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zalvafen.renrotec.service.BootLockService;

/**
 * 收到消息后启动BootLockService的Handler
 */
final class StartServiceHandler extends Handler {
	
	/** bootReceiver */
	final BootReceiver bootReceiver;

	/**
	 * Instantiates a new start service handler.
	 *
	 * @param bootReceiver the boot receiver
	 */
	StartServiceHandler(BootReceiver bootReceiver) {
		this.bootReceiver = bootReceiver;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		bootReceiver.context.startService(new Intent(bootReceiver.context, BootLockService.class));
	}
}
