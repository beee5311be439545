/*
 * Phone-state listener that drives call screening. On ringing it stores the number and ring time,
 * blocks the call if the blocker says so, and otherwise shows the attribution window. On off-hook
 * it marks the earliest unanswered ringing number as answered and stamps the start time once. On
 * idle it handles calls that rang without being answered: an unknown number gets a local-remark or
 * cloud lookup, or a short-ring history entry, and a long answered call from a stranger gets a
 * save-to-contacts prompt. State passes between callbacks through lastCallState, firstRinging, the
 * static ringingCalls map and times kept in SecurityApplication, and idle resets it for the next
 * call.
 */
package cn.zalvafen.renrotec.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.NotificationServiceHelper;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallBlocker;
import renrotec.CallBlockerFactory;
import renrotec.CallHistoryManager;
import renrotec.CallLogHelper;
import renrotec.CloudService;
import renrotec.ContactManager2;
import renrotec.PhoneNumberValidator;
import renrotec.RecordStore;
import renrotec.SmsHelper;
import renrotec.WhiteNumberList;

import org.json.JSONException;

public class PhoneCallListener2 extends PhoneStateListener {
	Context context;
	/**
	 * This listener only ever clears this field, at idle or when idle handling throws.
	 */
	public static String pendingNumber;
	/**
	 * Holds the latest ringing number, and is set again when a short-ring entry is recorded.
	 * DeleteMessageHandler reads it. It is static, so all instances share it.
	 */
	public static String currentNumber = "";
	/**
	 * The tracked call's number, set at ringing and nulled at idle. The notification-bar branch
	 * rewrites it in place, and the later idle checks in the same pass see the rewritten text.
	 */
	private String incomingNumber;
	/**
	 * Unmodified copy of the ringing number, read by NumberQueryCallback after incomingNumber may
	 * already be rewritten or nulled.
	 */
	String rawNumber;
	/**
	 * Milliseconds from ring to hang-up, computed at idle. For example, a ring at 10000 and idle
	 * at 13500 give 3500, which is within the 4000 short-ring limit.
	 */
	long ringDuration;
	private RecordStore remarkManager;
	private CallHistoryManager callHistoryDb;
	private SmsHelper blockRecords;
	/**
	 * Set at ringing when the blocker rejects the call. It suppresses the attribution window and
	 * both idle stranger paths.
	 */
	private boolean callBlocked = false;
	private BlacklistManager blacklistManager;
	private BlacklistRepository whiteListChecker;
	private ContactManager2 contactManager;
	private CallLogHelper callLogChecker;
	private CallBlocker callBlocker;
	private CallBlockerFactory callBlockerFactory;
	private PandoraConfig config;
	/**
	 * Static so the previous state survives across instances. It starts at 0, the value of
	 * CALL_STATE_IDLE.
	 */
	private static int lastCallState = 0;
	/**
	 * Ensures only the first off-hook after an idle stamps SecurityApplication.startTime. A later
	 * off-hook in the same session keeps the earlier start time.
	 */
	private boolean firstRinging = true;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Numbers that rang since the last idle, each mapped to whether it was answered. Insertion
	 * order makes "first unanswered" and "first answered" well defined, and the map is cleared at
	 * every idle.
	 */
	public static LinkedHashMap<String, Boolean> ringingCalls = new LinkedHashMap<String, Boolean>();

	/**
	 * Fetches the helper singletons and the configuration once. The call blocker itself is
	 * obtained again on each state change.
	 */
	public PhoneCallListener2(Context context, boolean receiveTimeout) {
		this.context = context;
		remarkManager = RecordStore.getInstance(context);
		callHistoryDb = CallHistoryManager.getInstance(context);
		blockRecords = SmsHelper.getInstance(context);
		blacklistManager = BlacklistManager.getInstance(context);
		whiteListChecker = BlacklistRepository.getInstance(context);
		contactManager = ContactManager2.getInstance(context);
		callLogChecker = CallLogHelper.getInstance(context);
		callBlockerFactory = CallBlockerFactory.getInstance(context);
		config = ConfigManager.createPandoraConfiguration(context);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		callBlocker = callBlockerFactory.createCallBlocker();
		try {
			switch (state) {
			//通话中
			case TelephonyManager.CALL_STATE_OFFHOOK:
				//将第一个未接通的来电标记为已接通
				if(ringingCalls.size() > 0){
					// Marks only the earliest unanswered number. If A then B ring, the first
					// off-hook marks A and a second off-hook marks B.
					for(Map.Entry<String, Boolean> call : ringingCalls.entrySet()){
						if(!call.getValue()){
							ringingCalls.put(call.getKey(), true);
							break;
						}
					}
				}
				// Operation code 101 goes to the attribution window service when the phone moves
				// straight from ringing to off-hook.
				if(lastCallState == TelephonyManager.CALL_STATE_RINGING){
				Intent intent = new Intent(context, AttributionFloatingWindowService.class);
		        intent.putExtra("operation", 101);
		        context.startService(intent);
				}
				if(firstRinging)
				    SecurityApplication.startTime = Calendar.getInstance().getTimeInMillis();
				firstRinging = false;
				lastCallState = state;
				break;
			//通话结束后的状态
			case TelephonyManager.CALL_STATE_IDLE:
				// Resetting here lets the next answered call stamp a fresh start time.
				firstRinging = true;
				Intent intent = new Intent(context, AttributionFloatingWindowService.class);
				intent.putExtra("operation", 101);
				context.startService(intent);
				
				//挂断时间
				long cutTime = Calendar.getInstance().getTimeInMillis();
				//从响铃到挂断的时长
				ringDuration = cutTime - SecurityApplication.ringTime;
				// The stranger paths run only when the service is on and the last state was
				// ringing, that is, the call went idle without ever going off-hook.
				if (config.isServiceEnabled() && lastCallState == TelephonyManager.CALL_STATE_RINGING) {
					// The lookup runs only when every exclusion fails: the number is not
					// blacklisted, not in either whitelist, not a contact, never dialled, cloud
					// query is enabled and the call was not blocked.
					if(!PhoneNumberValidator.isNotPhoneNumber(this.incomingNumber)){
						//不在黑名单
						if(!blacklistManager.isBlacklisted(this.incomingNumber) && 
						   !whiteListChecker.isWhitelisted(this.incomingNumber) && 
						   //不在白名单
						   !SecurityApplication.systemWhiteList.contains(this.incomingNumber)
						   //不在联系人里面
						   && !contactManager.hasContact(this.incomingNumber) && 
						   //未拨打过该号码
						   !callLogChecker.hasOutgoingCall(this.incomingNumber) 
						   && config.isCloudQueryEnabled() && !callBlocked){
							
							if (contactManager.hasContact(this.incomingNumber)) {
								contactManager.getContactName(this.incomingNumber);
								callLogChecker.countNewCallsByNumber(this.incomingNumber);
							} else {
								// A locally saved remark is used instead of the cloud query. Its
								// remarkType picks one of five report strings, and any other type
								// appends nothing after the font tag.
								if (remarkManager.findByNumber(this.incomingNumber) != null) {
									String nameAndNumber = "<font color='"
											+ "#ffafaf" + "'>";
									switch (remarkManager.findByNumber(this.incomingNumber).remarkType) {
										case 2:
											nameAndNumber += context
													.getResources()
													.getString(
															R.string.reprot_call_rb1);
											break;
										case 3:
											nameAndNumber += context
													.getResources()
													.getString(
															R.string.reprot_call_rb2);
											break;
										case 14:
											nameAndNumber += context
													.getResources()
													.getString(
															R.string.reprot_call_rb5);
											break;
										case 13:
											nameAndNumber += context
													.getResources()
													.getString(
															R.string.reprot_call_rb3);
											break;
										case 10:
											nameAndNumber += context
													.getResources()
													.getString(
															R.string.reprot_call_rb4);
											break;
									}
								} else {
									// Without a local remark the number goes to the cloud service,
									// and NumberQueryCallback shows the result asynchronously.
									try {
										//联网查询号码标记
										CloudService.getInstance(context).checkFriendStatus(context, this.incomingNumber, 0, new NumberQueryCallback(this));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				
					if(!PhoneNumberValidator.isNotPhoneNumber(this.incomingNumber)){
						// Call report mode 4 skips the short-ring path entirely.
						if(config.getCallReportMode() != 4){
							//响铃后4秒内挂断
							if(ringDuration <= 4000){
								// Short-ring path: an unblocked call from a number outside every
								// exclusion list that rang at most 4000 ms before idle is saved as
								// history type 6, with zero duration, at the hang-up time.
								if(!callBlocked){
									if(lastCallState == TelephonyManager.CALL_STATE_RINGING){
										if(!blacklistManager.isBlacklisted(this.incomingNumber) && 
										   !whiteListChecker.isWhitelisted(this.incomingNumber) && 
										   !SecurityApplication.systemWhiteList.contains(this.incomingNumber) &&
										   !contactManager.hasContact(this.incomingNumber) && 
										   !callLogChecker.hasOutgoingCall(this.incomingNumber)){
										CallHistory item = new CallHistory();
										item.number = this.incomingNumber;
										item.type = 6;
										item.time = cutTime;
										item.duration = 0;
										callHistoryDb.saveHistory(item);
										// The unread history count includes the entry just saved.
										// The unread SMS count is read only below KitKat and is 0
										// otherwise.
										int historyCount = callHistoryDb.getUnreadHistory()
												.size();
										int smsCount = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? blockRecords
												.getUnreadSms().size() : 0;
										SecurityService.application.showBlocked(
												historyCount, smsCount);
										// currentNumber is set before the rewrite below, so it
										// keeps the original format.
										PhoneCallListener2.currentNumber = this.incomingNumber;
										if (config.isNotificationBarEnabled()) {
											// Strips "+86" first and then any other "+", so
											// "+8612345" becomes "12345". Any non-digit still left
											// replaces the text with the private-number label.
											this.incomingNumber = this.incomingNumber
													.replace("+86", "");
											this.incomingNumber = this.incomingNumber
													.replace("+", "");
											if (!TextUtils
													.isDigitsOnly(this.incomingNumber)) {
												this.incomingNumber = context
														.getString(R.string.private_phone);
											}
											SecurityService.pendingCommand = context
													.getString(R.string.notification_hold_call)
													+ this.incomingNumber;
											// The notification is refreshed only when something is
											// unread.
											if (historyCount != 0
													|| smsCount != 0) {
												NotificationServiceHelper
														.updateNotification(
																context,
																"show_notification",
																0L,
																smsCount + "",
																historyCount
																		+ "");
											}
										}
										CallBlocker.cancelMissedCallsNotification(context);
										}
									}
								}
							}
						}
						
					}
				}
					
				// Measured from the first off-hook to hang-up. startTime is 0 when no off-hook
				// happened since the last reset, and the checks below exclude that case.
				long duration = cutTime - SecurityApplication.startTime;
				if(!PhoneNumberValidator.isNotPhoneNumber(this.incomingNumber)
						&& duration <= 30*1000
						&& SecurityApplication.startTime > 0
						&& lastCallState == TelephonyManager.CALL_STATE_OFFHOOK 
						&& SecurityApplication.Flag_InComing){
						if(!(blacklistManager.isBlacklisted(this.incomingNumber) || 
						   whiteListChecker.isWhitelisted(this.incomingNumber) || 
						   SecurityApplication.systemWhiteList.contains(this.incomingNumber)
						   || contactManager.hasContact(this.incomingNumber) || 
						   callLogChecker.hasOutgoingCall(this.incomingNumber))){
							config.isShortCall2BlackEnabled();
						}
					}
					
				//接通时长超过2分钟的陌生号码，提示加入联系人
				if (ringingCalls.size() > 0) {
					// Picks the first answered number in ring order. With A unanswered and B
					// answered, B is chosen.
					String longCallNumber = null;
					for (Map.Entry<String, Boolean> call : ringingCalls
							.entrySet()) {
						if (call.getValue()) {
							longCallNumber = call.getKey();
							break;
						}
					}
					// The prompt needs a phone-like number, at least 120000 ms from the first
					// off-hook to hang-up, and a recorded start time.
					if (longCallNumber != null
							&& !PhoneNumberValidator
									.isNotPhoneNumber(longCallNumber)
							&& duration >= 120000
							&& SecurityApplication.startTime > 0) {
						// Skipped for numbers in WhiteNumberList or the contacts, and when the
						// long-call prompt setting is off.
						if (!(WhiteNumberList.whiteList
								.contains(longCallNumber)
								|| contactManager.hasContact(longCallNumber))
								&& config.isLongCall2ContactsEnabled()) {
							// A system-alert dialog can appear over other apps from this
							// non-Activity context. Its left button leads to the contact options
							// and its middle button only closes it.
							final DialogFactory dialog = new DialogFactory(
									context);
							dialog.setTitle(R.string.prompt);
							dialog.getWindow().setType(
									WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
							dialog.setMsg(context.getString(
									R.string.long_call_to_contacts_prompt,
									longCallNumber));
							dialog.setButtonOnClickListener(R.id.btn_left,
									new ContactOptionsClickListener(this,
											dialog, longCallNumber));
							dialog.setButtonOnClickListener(
									R.id.btn_middle,
									new DismissClickListener(this, dialog));
							dialog.show();
						}
					}
				}
				// Clears the per-call state so the next ring starts fresh. The catch block repeats
				// this reset when idle handling throws.
				this.incomingNumber = null;
				pendingNumber = null;
				SecurityApplication.startTime = 0;
				lastCallState = state;
				ringingCalls.clear();
				break;
			//响铃中
			case TelephonyManager.CALL_STATE_RINGING:
				// A null number is not added, so the map can hold fewer entries than there were
				// rings.
				if(incomingNumber != null){
				ringingCalls.put(incomingNumber, false);
				}
				// Sends operation 101 when the window is still showing from before this ring.
				if(AttributionFloatingWindowService.isShowing){
					intent = new Intent(context, AttributionFloatingWindowService.class);
					intent.putExtra("operation", 101);
					context.startService(intent);
				}
				// Reset on every ring so an earlier blocked call does not affect this one.
				callBlocked = false;
				this.incomingNumber = incomingNumber;
				rawNumber = incomingNumber;
				PhoneCallListener2.currentNumber = this.incomingNumber;
				//来电时标签
				SecurityApplication.Flag_InComing = true;
				//响铃时间
				SecurityApplication.ringTime = Calendar.getInstance().getTimeInMillis();
				
				// A blocked call updates the blocked counters. If the notification bar is enabled,
				// it also sets the pending text, using the private-number label for numbers that
				// fail the phone-number check.
				if (config.isServiceEnabled() && callBlocker.shouldBlock(context, incomingNumber)) {
					callBlocked = true;
					int historyCount = callHistoryDb.getUnreadHistory().size();
					int smsCount = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? blockRecords.getUnreadSms().size() : 0;
					SecurityService.application.showBlocked(historyCount, smsCount);
					if(config.isNotificationBarEnabled()){
						if(PhoneNumberValidator.isNotPhoneNumber(incomingNumber)){
							SecurityService.pendingCommand = context.getString(R.string.notification_hold_call) + context.getString(R.string.private_phone);
						}else{
							SecurityService.pendingCommand = context.getString(R.string.notification_hold_call) + this.incomingNumber;
						}
						if(historyCount != 0 || smsCount != 0){
							NotificationServiceHelper.updateNotification(context, "show_notification", 0L, smsCount+"", historyCount+"");
						}
				   }
				}
				// The attribution window is requested with operation 100 and the number, and only
				// for calls not blocked above.
				if(ConfigManager.createConfiguration(context).isAttributionShowEnabled()){
					if(!callBlocked){
						intent = new Intent(context, AttributionFloatingWindowService.class);
						intent.putExtra("operation", 100);
						intent.putExtra("number", incomingNumber);
						context.startService(intent);
					}
				}
				
				lastCallState = state;
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		} catch (Exception e) {
			e.printStackTrace();
			if (state == TelephonyManager.CALL_STATE_IDLE) {
				this.incomingNumber = null;
				pendingNumber = null;
				SecurityApplication.startTime = 0;
				ringingCalls.clear();
			}
			lastCallState = state;
		}
	}
}
