package renrotec;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and edits the system call log through the content resolver. The single shared instance
 * keeps the context it was first created with.
 */
public class CallLogHelper {
	private Context context;
	private List<String> numbers = new ArrayList<String>();
	private Calendar calendar;
	private static volatile CallLogHelper instance;
	private BlacklistManager2 blackList;
	private ContactManager2 contactManager;
	private WhitelistDao whiteList;
	private  CallLogHelper (Context context) {
		this.context = context;
		whiteList = WhitelistDao.getInstance(context);
		blackList = BlacklistManager2.getInstance(context);
		contactManager = ContactManager2.getInstance(context);
		calendar = Calendar.getInstance();
	}
	/**
	 * The instance is created under the class lock and checked again inside it. The null-context
	 * check applies only before an instance exists.
	 */
	public  static CallLogHelper getInstance(Context ctx) {
		if (instance == null && ctx == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			synchronized(CallLogHelper.class) {
				if (instance == null) {
					instance = new CallLogHelper(ctx);
				}
			}
		}
		return instance;
	}
	/**
	 * Deletes every log row for this exact number except outgoing calls, and returns the
	 * provider's deleted-row count.
	 */
	public int deleteCallsByNumber(String number) {
		return context.getContentResolver().delete(Calls.CONTENT_URI, 
				Calls.NUMBER + " = ? AND " + Calls.TYPE + " != " + Calls.OUTGOING_TYPE, 
				new String[] { number});
	}
	/**
	 * Lists incoming and missed calls from callers with no cached name, one entry per distinct
	 * number. The shared numbers field is cleared on each call. Any exception ends the scan, and a
	 * null cursor gives an empty list.
	 */
	public List<PandoraInfo> getCallHistory() {
		numbers.clear();
		List<PandoraInfo> calls = new ArrayList<PandoraInfo>();
		
		try {
			
			Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, 
					new String[] {
					Calls.NUMBER, 
					Calls.DATE,
					Calls.DURATION, 
					Calls.CACHED_NAME,
			},
					Calls.TYPE + " = ? OR " + Calls.TYPE + " = ?",
					new String[] {String.valueOf(Calls.INCOMING_TYPE),
					String.valueOf(Calls.MISSED_TYPE)}, 
					Calls.DEFAULT_SORT_ORDER);
			while (cursor.moveToNext()) {
				String number = cursor.getString(0);
				// A non-null cached name means the caller is a known contact, so that row is
				// skipped.
				if (cursor.getString(3) != null) {
					continue;
				}
				// The default order is newest first, so the first row kept for each number is its
				// most recent call.
				if (!numbers.contains(number) && 
						!PhoneNumberValidator.isNotPhoneNumber(number)) {
					PandoraInfo call = new PandoraInfo();
					numbers.add(number);
					call.setNumber(number);
					call.setDate(cursor.getLong(1));
					call.setDuration(cursor.getLong(2));
					calls.add(call);
				}
			}
			cursor.close();
		}catch (Exception e) {
			
		}
		return calls;
		
	}
	/**
	 * Builds one entry per distinct number, newest first. When self is true, blacklisted and
	 * whitelisted numbers are left out. The display name is the contact name found under the number
	 * with "+86" removed, otherwise the raw number. Errors end the scan silently.
	 */
	public synchronized List<PandoraInfo> getContactCallLogs(boolean self) {
		List<String> blacklist = blackList.getAllBlacklistPhoneNumbers();
		List<String> whitelist = whiteList.getAllPhoneNumbers();
		List<String> items = new ArrayList<String>();
		Map<String, String> nameMaps = getContactNameMap();
		List<PandoraInfo> historys = new ArrayList<PandoraInfo>();
		ContentResolver cr = context.getContentResolver();
		try {
			Cursor cursor = cr.query(Calls.CONTENT_URI,
	                  new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE, Calls._ID, Calls.DURATION },
	                  null, null, "date DESC"
	          );
		
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				String number = cursor.getString(0);
				// List matching uses exact strings, so "+8613..." and "13..." count as different
				// numbers.
				if (self && (blacklist.indexOf(number) >= 0)) {
					continue;
				}
				if (self && (whitelist.indexOf(number) >= 0)) {
					continue;
				}
				String name = cursor.getString(0);
	            if (!items.contains(name)
	            		&& !PhoneNumberValidator.isNotPhoneNumber(number)) {
	            	
		            items.add(name);
		            PandoraInfo call = new PandoraInfo();

		            call.setNumber(name);
		            // The body does not use j, so it makes at most one lookup. An empty map skips
		            // it.
		            for (int j = 0; j < nameMaps.size(); j++) {
		            	if (nameMaps.containsKey(cursor.getString(0)
		            			.replace("+86", ""))) {
		            		name = nameMaps.get(cursor.getString(0)
		            				.replace("+86", ""));
		            		break;
		            	}
		            }
		            call.setDisplayName(name);
		            call.setDate(cursor.getLong(2));
		            // 该字段为通话时长
		            call.setDuration(cursor.getLong(4));
		            historys.add(call);
	            }
	        }
			cursor.close();
		} catch (Exception e) {
			
		}
        return historys;
    }
	/**
	 * Stores each entry as an incoming call with zero duration. Insert results are not checked.
	 */
	public void insertCallHistory(List<CallHistory> historys) {
		for (CallHistory call : historys) {
			ContentValues cv = new ContentValues(); 
			cv.put(Calls.DURATION, Integer.valueOf(0));
			cv.put(Calls.NUMBER, call.number);
			cv.put(Calls.DATE, Long.valueOf(call.time));
			cv.put(Calls.TYPE, Integer.valueOf(Calls.INCOMING_TYPE));
			context.getContentResolver().insert(Calls.CONTENT_URI, cv);
		}
	}
	/**
	 * Returns non-outgoing calls for this exact number, newest first. Type is always set to 1 and
	 * duration to 0, whatever the stored values. On an error it returns the rows read so far.
	 */
	public List<CallHistory> getCallHistoryByNumber (
			String number) {
		List<CallHistory> historys = new ArrayList<CallHistory>();
		
				try {
					ContentResolver cr = context.getContentResolver();
					if (cr != null) {
						Cursor cursor = cr.query(Calls.CONTENT_URI,
				                  new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE },
				                  Calls.NUMBER + " = ? AND " + Calls.TYPE + " != " + Calls.OUTGOING_TYPE, new String[] {number},
				                  "date DESC"
				          );
						
				        if (cursor != null) { 
				            while(cursor.moveToNext()) {
				            	CallHistory call = new CallHistory();
				            	call.number = (cursor.getString(0));
				            	call.time = (cursor.getLong(2));
				            	call.name = (cursor.getString(1));
				            	call.type =  1;
				            	call.duration = (0);
				            	historys.add(call);
				            }
				            cursor.close();
				        }
					}
				} catch (Exception e) {
					
				}
		return historys;
	}
	
	/**
	 * Uses the same filtering as getContactCallLogs, but there is no try block here. A provider
	 * error or a null cursor reaches the caller as an exception.
	 */
	public synchronized List<CallRecord> getRecentContacts(boolean self) {
		List<String> blacklist = blackList.getAllBlacklistPhoneNumbers();
		List<String> whitelist = whiteList.getAllPhoneNumbers();
		List<String> items = new ArrayList<String>();
		Map<String, String> nameMaps = getContactNameMap();
		List<CallRecord> historys = new ArrayList<CallRecord>();
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(Calls.CONTENT_URI,
                  new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE, Calls._ID, Calls.DURATION },
                  null, null, "date DESC"
          );
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			String number = cursor.getString(0);
			// Non-phone numbers are dropped before any list checks.
			if (PhoneNumberNormalizer.isNotPhoneNumber(number)) {
				continue;
			}
			if (self && (blacklist.indexOf(number) >= 0)) {
				continue;
			}
			if (self && (whitelist.indexOf(number) >= 0)) {
				continue;
			}
			String name = cursor.getString(0);
            if (!items.contains(name)) {
            	
	            items.add(name);
	            CallRecord call = new CallRecord();

	            // Remarks keep the raw number, and from gets the resolved contact name.
	            call.setRemarks(name);
	            for (int j = 0; j < nameMaps.size(); j++) {
	            	if (nameMaps.containsKey(cursor.getString(0)
	            			.replace("+86", ""))) {
	            		name = nameMaps.get(cursor.getString(0)
	            				.replace("+86", ""));
	            		break;
	            	}
	            }
	            call.setFrom(name);
	            call.setDate(cursor.getLong(2));
	            historys.add(call);
            }
        }
		cursor.close();
        return historys;
    }
	/**
	 * Maps each contact number, stripped of separators by PhoneNumberUtils and of "+86", to its
	 * display name. A later row with the same key overwrites an earlier one. On an error it prints
	 * the trace and returns the entries gathered so far.
	 */
	public synchronized Map<String, String> getContactNameMap() {
		String[] projection    = new String[] {Phone.NUMBER, Phone.DISPLAY_NAME};
		Map<String, String> names = new HashMap<String, String>();
		try {
			Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, projection, 
					 "((" + Phone.DISPLAY_NAME + " NOTNULL) AND (" + Phone.DISPLAY_NAME + " != '' ) AND (" + Phone.NUMBER  + " NOTNULL) AND (" + Phone.NUMBER + " != ''))",
					  null, Phone.SORT_KEY_ALTERNATIVE);
			if(cursor.moveToFirst()) {
				do{ 
					String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
					String nameStr = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
					number = PhoneNumberUtils.stripSeparators(number);
					names.put(number.replace("+86", ""), nameStr);
				}while(cursor.moveToNext()); 
			}
			cursor.close();
		} catch (Exception e){
			e.printStackTrace();
		}
		return names;
	}
	
	/**
	 * Returns a label for the most recent call with this number: today, yesterday, this week or a
	 * week ago. A null number or no log row gives the no-call-log text.
	 */
	public String getLastCallTime(String number) {
		if (number == null) {
			return context.getString(R.string.no_call_log);
		}
		
		String callDate = null;
		// Sets the shared calendar to now as the reference for the comparisons below.
		calendar.setTime(new Date());
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, 
				new String[] {Calls.DATE},
				Calls.NUMBER + " = ?",
				new String[] {number}, 
				Calls.DEFAULT_SORT_ORDER);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				callDate = cursor.getString(0);
			}
			cursor.close();
		}
		
		if (callDate == null) {
			return context.getString(R.string.no_call_log);
		}
		
		long callTime = 0;
		try {
			// Dates are normally epoch milliseconds. Text in yyyy-MM-dd HH:mm:ss form is parsed as
			// a fallback. If both fail, callTime stays 0, the epoch.
			callTime = Long.parseLong(callDate);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date   date2=null;   
			try   {         
				date2   =   formater.parse(callDate);   
				callTime = date2.getTime();

				}   catch   (ParseException   e1)   {         
					e1.printStackTrace();   
					}   

		}
		
		Calendar callCalendar = Calendar.getInstance();
        callCalendar.setTimeInMillis(callTime);
        // A call from another year gets the week-ago label; otherwise day-of-year and week-of-year
        // are compared. For example, day 45 now and day 44 give yesterday, and days 45 and 41 in
        // the same week give the week label.
        if (calendar.get(Calendar.YEAR) != callCalendar.get(Calendar.YEAR)) {
        	return context.getString(R.string.a_week_ago);
        }
        int curYearDay = calendar.get(Calendar.DAY_OF_YEAR);
        int calYearDay = callCalendar.get(Calendar.DAY_OF_YEAR);
        int curWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int calWeek = callCalendar.get(Calendar.WEEK_OF_YEAR);
        if (calYearDay == curYearDay) {
        	return context.getString(R.string.today);

        } else if (Math.abs(curYearDay - calYearDay) == 1) {
        	return context.getString(R.string.yestoday);
        } else if (curWeek == calWeek) {
        	return context.getString(R.string.a_week);
        } else if (Math.abs(curWeek - calWeek) <= 0 && Math.abs(curWeek - calWeek) <= 0) {
        	return context.getString(R.string.a_week_ago);
        }
		return context.getString(R.string.a_week_ago);
	}
	/**
	 * Counts non-missed calls for this exact number. Returns 0 when the provider gives no cursor.
	 */
	public int countCallsByNumber(String number) {
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, 
				new String[] {Calls.NUMBER},
				Calls.NUMBER + " = ? AND " + Calls.TYPE + " != " + Calls.MISSED_TYPE,
				new String[] {number}, 
				Calls.DEFAULT_SORT_ORDER);
		int count = 0;
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}
	
	/**
	 * Counts only non-missed calls for this number whose new flag is 1.
	 */
	public int countNewCallsByNumber(String number) {
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, 
				new String[] {Calls.NUMBER},
				Calls.NUMBER + " = ? AND " + Calls.NEW + " = ? AND " + Calls.TYPE + " != " + Calls.MISSED_TYPE,
				new String[] {number, String.valueOf(1)}, 
				Calls.DEFAULT_SORT_ORDER);
		int count = 0;
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}
	/**
	 * True when the normalized number has any log row of type 2, Calls.OUTGOING_TYPE. On an
	 * exception the same query runs once more, and a second failure propagates.
	 */
	public boolean hasOutgoingCall(String number) {
		number = PhoneNumberNormalizer.normalize(number);
		int count = 0;
		ContentResolver cr = context.getContentResolver();
		Cursor cursor;
		try {
			cursor  = cr.query(Calls.CONTENT_URI, new String[] {Calls.NUMBER, Calls.TYPE},
					  Calls.NUMBER + " = ?  and type=2",
					  new String[]{number}, Calls.DEFAULT_SORT_ORDER);
			if (cursor == null) {
				count = 0;
			} else {
				count = cursor.getCount();
				cursor.close();
			}
		} catch (Exception e) {
            cursor = cr.query(Calls.CONTENT_URI, new String[] {Calls.NUMBER, Calls.TYPE},
  				  Calls.NUMBER + " = ?  and type=2",
  				  new String[]{number}, Calls.DEFAULT_SORT_ORDER);
            if (cursor == null) {
    			count = 0;
    		} else {
    			count = cursor.getCount();
    			cursor.close();
    		}
		}
		
		return (count > 0);
	}

	/**
	 * Deletes the single row with the highest _id in the whole log. The limit rides in the
	 * sort-order string because this query form has no separate limit argument.
	 */
	public void deleteLastCall (String number) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(Calls.CONTENT_URI,
                new String[] { Calls._ID },
                null, null, "_id desc limit 1"
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(0);
                cr.delete(Calls.CONTENT_URI, "_id=?", new String[] { id + "" });
            }
            cursor.close();
        }
	}
}
