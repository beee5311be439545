/*
 * Decides whether an incoming number should be blocked, ends the call when it should, and also
 * wraps ringer, vibration, ringtone playback and block-log counts. holdCall cleans up the number
 * and exempts numbers stored with type 0. It then checks the weekday mask and time window from the
 * configuration and applies the configured intercept mode. A block goes through endCurrentCall,
 * which writes the block log and deletes system call logs only after a successful end. The
 * constructor fills the audio manager, configuration, contact store and ringtone observer that the
 * other methods use.
 */
package mobile.security.pandora.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.telecom.TelecomManager;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.common.SECApplication;
import mobile.security.database.ContactDal;
import mobile.security.pandora.CallBlockLogManager;
import mobile.security.pandora.ContactManager;
import mobile.security.pandora.constant.InterceptMode;
import mobile.security.pandora.entity.ListEntity;
import mobile.security.utils.FileUtil;
import mobile.security.utils.Log;

public class PhoneCallApi {
	private static final String TAG = "PhoneCallApi";
	
	/**
	 * Static and shared by all instances; every holdCall that passes the time check overwrites it
	 * with the configured block type.
	 */
	private static int mode = 0;
	/**
	 * Static, so each new PhoneCallApi replaces the AudioManager that every instance uses.
	 */
	private static AudioManager mAudioManger ;
	private Context context ;
	private Configuration.EngineConfiguration config ;
	private ContactDal contactDal;
	private MediaPlayer mPlayer;
	/**
	 * Supplies the contact ringtone map and the default ringtone; this class never registers it
	 * with a ContentResolver.
	 */
	private  RingStoneObserver rings ;
	
	public PhoneCallApi(Context context){
		this.context = context;
		initialize();
	}
	private  void initialize() {
		rings = new RingStoneObserver(context,new Handler());
		mAudioManger = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		config = Configuration.createEngineConfiguration(context);
		contactDal = ContactDal.getInstance(context);
	}
	
	/** -------- Public_API -------- **/
	public int getRingMode() {
		return mAudioManger.getRingerMode();
	}
	public int getVibrationMode() {
		return mAudioManger.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
	}
	public void setRingMode(int mode) {
		mAudioManger.setRingerMode(mode);
	}
	public void setVibrationMode(int mode) {
		mAudioManger.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, mode);
	}
	
	/**
	 * A player left from an earlier call is reused. Exceptions from setting the source, preparing
	 * or starting are only printed, so a failure leaves playback silent.
	 */
	public void playMediaPlayer(Uri uri){
		Log.d("当前铃声："+uri);
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}
		try {
			mPlayer.setDataSource(context, uri);
			// Looping keeps the tone playing until stopMediaPlayer is called.
			mPlayer.setLooping(true);
			mPlayer.prepare();
			mPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Stops, resets and releases the player, then drops it so the next playMediaPlayer builds a
	 * fresh one; it does nothing when no player exists.
	 */
	public void stopMediaPlayer(){
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
	}
	
	/**
	 * Entries map a contact phone number to that contact's custom ringtone string, built lazily by
	 * the observer.
	 */
	public Set<Map.Entry<String,String>> getRingStoneSet(){
		return rings.getRingStoneMap().entrySet();
	}
	public String getRingUri(){
		return rings.getDefaultRingStone();
	}
	
	
	/**
	 * Returns false when the service switch is off, the number is null or empty, the number has a
	 * type-0 entry, the time is outside the window, or no rule matches. The number is first
	 * cleaned up, so "+8612-34" becomes "1234".
	 */
	public boolean holdCall(Context context, String number) {
		if (config.getServiceSwitch() && null != number && !number.equals("") ) {
			number = number.replace("+86", "").replaceAll("-", "");
			// A number with a type-0 entry is never blocked in any mode.
			if (contactDal.exits(number, 0))
				return false;
			String startTime = config.getBlocktimeStart();
			String endTime = config.getBlocktimeEnd();
			
			// The window is passed as "start-end", for example "22:00-7:00", together with the
			// weekday bit mask.
			if(amountInterceptTime(startTime+"-"+endTime ,config.getBlockCycle())){
				// The block type must be numeric; anything else makes Integer.valueOf throw
				// NumberFormatException.
				mode = Integer.valueOf(config.getBlockType());
				ListEntity blackListEntity = contactDal.getContact(number, 1);
				switch (mode) {
				case InterceptMode.TYPE_BLACK:
					// Only a type-1 entry whose intercept_flag is 1 or 2 triggers a block, and
					// numbers found by specialNumber are still let through.
					if (blackListEntity != null
							&& (blackListEntity.intercept_flag == 1 || blackListEntity.intercept_flag == 2)) {
						if (!specialNumber(context, number)) {
							// 电话拦截
							return endCurrentCall(context, number, 1);	
						}
					}
					break;

				// Ends the call with flag 2 unless onlyAcceptWhite accepts the number, and reports
				// true even if ending the call failed.
				case InterceptMode.TYPE_WHITE:
					if (!onlyAcceptWhite(contactDal, number)) {
						endCurrentCall(context, number, 2);
						return true;
					}
					break;
				// Blocks type-1 entries just as TYPE_BLACK does. The else-if branch and the
				// fall-through both end in false, so this mode blocks nothing else.
				case InterceptMode.TYPE_SMART:
					if ((blackListEntity != null
							&& (blackListEntity.intercept_flag == 1 || blackListEntity.intercept_flag == 2))) {
						if(!specialNumber(context, number)){
							// 电话拦截
							return endCurrentCall(context, number, 1);
						}
					} else if (!specialNumber(context, number)
							&& !SysProvider.createContactsProvider(context).isContact(number)
							&& !SysProvider.createCallLogsProvider(context).exitsCallOutLog(number)
							&& onlyAcceptWhite(contactDal, number)) {
						return false;
					}
					break;

				// Blocks, with flag 5, any number that is not in the system contacts.
				case InterceptMode.TYPE_CONTACTOR:
					if (!SysProvider.createContactsProvider(context).isContact(number)) {
						// 电话拦截
						endCurrentCall(context, number, 5);
						return true;
					}
					break;

				// Blocks, with flag 6, only when the number is neither a system contact nor
				// accepted by onlyAcceptWhite.
				case InterceptMode.TYPE_CONTACTOR_AND_WHITE:
					if (!SysProvider.createContactsProvider(context).isContact(number) 
					&& !onlyAcceptWhite(contactDal, number)) {
						endCurrentCall(context, number, 6);
						return true;
					}
					break;

				// Blocks every number that reached this point, with flag 3.
				case InterceptMode.TYPE_ALL:
					// 电话拦截
					endCurrentCall(context, number, 3);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Ends the ringing call through TelecomManager. Returns true also when nothing was ended;
	 * returns false only when ending throws.
	 */
	private boolean endCurrentCall(Context context, String number, int intercept_flag) {
		try {
			// The shared callType is set to 1 before ending the call and stays set even when
			// endCall fails or returns false.
			SECApplication.callType = 1 ;
			// The hidden ITelephony.endCall is gone from the platform; TelecomManager ends the call
			// (ANSWER_PHONE_CALLS).
			TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			if (telecomManager.endCall()) {
				// The block log entry and the system call-log deletion happen only after endCall
				// reported success.
				add2HoldHistory(context, number, intercept_flag);
				deleteSysCallLogs(context, number);
				// A failure to clear the missed-call notification is only printed and does not
				// change the result.
				try {
					telecomManager.cancelMissedCallsNotification();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	

	/**
	 * Writes a block-log row with the current time in milliseconds, a fixed 0 and the given
	 * intercept flag.
	 */
	public static void add2HoldHistory(Context context, String number, int intercept_flag) {
		// 被拦截信息在通话记录中显示:号码、时间、呼叫类型
		CallBlockLogManager manager = new CallBlockLogManager(context);
		manager.insertCallBlock(number, System.currentTimeMillis(), 0, intercept_flag);
	}

	// 本地通话记录删除
	public static void deleteSysCallLogs(Context context, String number) {
		// 清除系统通话记录
		SysProvider.createCallLogsProvider(context).delete(context, number);
	}

	/**
	 * True only when today's bit is set in cycle and the current time of day falls inside the
	 * window. For "22:00-7:00" at 23:10, now >= start, so the call is inside the window; at 12:00,
	 * both tests fail and the result is false.
	 */
	private static boolean amountInterceptTime(String time , int cycle){
		boolean isOk = getInterceptCycles(cycle);
		// Both "0:00-0:00" and "0:0-0:0" mean the whole day on allowed weekdays.
		if (isOk && ("0:00-0:00".equals(time) || "0:0-0:0".equals(time))) {
			return true;
		}
		String[] timeSplit = time.split("-");
		String startTime = timeSplit[0];
		String endTime = timeSplit[1];
		// An end of midnight is read as the last second of the day, so "8:00-0:00" covers 8:00
		// through 23:59:59.
		if ("0:00".equals(endTime) || "0:0".equals(endTime) || "00:00".equals(endTime)) {
			endTime = "23:59:59";
		}
		if (startTime.split(":").length == 2) {
			startTime = startTime + ":00";
		}
		if (endTime.split(":").length == 2) {
			endTime = endTime + ":00";
		}
		// All three times are parsed on the same reference date, so only the time of day is
		// compared; a ParseException is only printed and leaves that Calendar at the current date
		// and time.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		Calendar  now = Calendar.getInstance();
		try {
			start.setTime(format.parse(startTime));
			end.setTime(format.parse(endTime));
			Date date = new Date();
			// The hour, minute and second are not zero-padded, for example "9:5:7", which
			// SimpleDateFormat still parses.
			now.setTime(format.parse(date.getHours()+":"+date.getMinutes()+":"+date.getSeconds()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		boolean s = now.compareTo(start) >= 0;
		boolean e = now.compareTo(end) <= 0;
		// A start later than the end means the window crosses midnight, so either bound is enough.
		if (start.compareTo(end) > 0) {
			return isOk && (s || e);
		}
		return isOk && (s &&  e);
	}
	/**
	 * Bit 0 is Monday through bit 6 for Sunday. For example, 31 (binary 0011111) allows Monday to
	 * Friday and 127 allows every day.
	 */
	private static boolean getInterceptCycles(int cycle){
		boolean isOk = true;
		switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			if((cycle & (1 << 0)) == 0){
				isOk = false;
			}
			break;
		case Calendar.TUESDAY:
			if((cycle & (1 << 1)) == 0){
				isOk = false;
			}
			break;
		case Calendar.WEDNESDAY:
			if((cycle & (1 << 2)) == 0){
				isOk = false;
			}
			break;
		case Calendar.THURSDAY:
			if((cycle & (1 << 3)) == 0){
				isOk = false;
			}
			break;
		case Calendar.FRIDAY:
			if((cycle & (1 << 4)) == 0){
				isOk = false;
			}
			break;
		case Calendar.SATURDAY:
			if((cycle & (1 << 5)) == 0){
				isOk = false;
			}
			break;
		case Calendar.SUNDAY:
			if((cycle & (1 << 6)) == 0){
				isOk = false;
			}
			break;
		default :
			isOk = false;
			break;
		}
		return isOk;
	}
	public boolean addOneRingToCallLog(Context context,String callInNumberStr){
		// A null or empty number is logged under a fixed placeholder label, with intercept flag 3.
		callInNumberStr = callInNumberStr==null || callInNumberStr.equals("")?"未知号码":callInNumberStr;
		CallBlockLogManager manager = new CallBlockLogManager(context);
		return manager.insertCallBlock(callInNumberStr, System.currentTimeMillis(), 0, 3);
		
	}

	public int getTotalBlockCallCount(Context context){
		CallBlockLogManager manager = new CallBlockLogManager(context);
		return manager.getCount();
	}
	public int getNoReadBlockCallCount(Context context){
		CallBlockLogManager manager = new CallBlockLogManager(context);
		return manager.getNoReadCount();
	}
	
	/**
	 * Passes an empty first argument and 1, 1 to ContactManager.addContact and returns its result.
	 */
	public  boolean addOneRingToBlackList(Context context, String callInNumberStr) {
		ContactManager manager = new ContactManager(context);
		return manager.addContact("", callInNumberStr, 1, 1);
	}
	/**
	 * Accepts the number if a type-2 or type-3 entry has intercept_flag 1 or 2, or if any type-0
	 * entry exists.
	 */
	private static boolean onlyAcceptWhite(ContactDal dao, String number) {
		
		ListEntity whitelistEntity = dao.getContact(number, 2);
		ListEntity specialEntity = dao.getContact(number, 3);
		ListEntity contactEntity = dao.getContact(number, 0);
		return (whitelistEntity != null
						&& (whitelistEntity.intercept_flag == 1 || whitelistEntity.intercept_flag == 2))
				|| (specialEntity != null
						&& (specialEntity.intercept_flag == 1 || specialEntity.intercept_flag == 2))
				|| contactEntity != null;
	}

	/**
	 * Numbers in w2.sec match exactly and those in w1.sec match as prefixes. Both files are read
	 * again on every call.
	 */
	private static boolean specialNumber(Context context, String number) {
		ArrayList<String> list1 = FileUtil.readFile2List(context, "w1.sec");
		ArrayList<String> list2 = FileUtil.readFile2List(context, "w2.sec");
		for(int i=0;i<list2.size();i++){
			if(number.equals(list2.get(i)))
				return true;
		}
		for(int i=0;i<list1.size();i++){
			if(number.startsWith(list1.get(i)))
				return true;
		}
		return false;
	}

	
}
