/*
 * Restores ringing for an incoming call after a delay. doInBackground sleeps for the milliseconds
 * given as its first argument. If the owning PhoneCallManager is still marked silenced, it plays a
 * ringtone and puts back the ring and vibration modes that the manager saved before muting.
 */
package mobile.security.pandora;

import android.net.Uri;
import android.os.AsyncTask;

import java.util.Map.Entry;
import java.util.Set;

import mobile.security.utils.Log;

/**
 * 开启异步任务，延时开启铃声。
 * 
 */
class DelayTask extends AsyncTask<Long, String, Integer> {
	final PhoneCallManager manager;
	public DelayTask(PhoneCallManager manager){
		
		this.manager = manager;
	}
	
	/**
	 * The ringtone defaults to phoneCallApi's ring URI. It is replaced by the first entry with a
	 * non-empty value whose key contains the incoming number.
	 */
	private void setNormal(){
		
		if (manager.silenced) {
			try {
				String ringStr = manager.phoneCallApi.getRingUri();
				Set<Entry<String, String>> ringtoneSet = manager.phoneCallApi.getRingStoneSet();
				for(Entry<String, String> entry : ringtoneSet){
					if( ( entry.getValue() != null) && !entry.getValue().equals("") && entry.getKey().contains(manager.mIncomingNumber)){
						ringStr = entry.getValue();
						break;
					}
				}
				Uri ringURI = Uri.parse(ringStr);
				manager.phoneCallApi.playMediaPlayer(ringURI);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs even when parsing or playback throws, so the saved modes are put back in
				// every case.
				manager.phoneCallApi.setRingMode(manager.ringMode);
				manager.phoneCallApi.setVibrationMode(manager.vibrationMode);
			}
			manager.silenced = false;
		}
	}
	
	@Override
	protected Integer doInBackground(Long... params) {
		try {
			Thread.sleep(params[0]);
		} catch (Exception e) {
			Log.e("PhoneCallManager", e);
		}finally{
			// Placed in finally so the ring is restored even if the sleep is interrupted or
			// throws.
			setNormal();
		}
		return  0;
	}
}
