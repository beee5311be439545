package renrotec;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.ui.harass.HarassHistoryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the app's SMS history store and edits the system SMS provider. An optional listener is
 * notified when a message is saved or histories are deleted.
 */
public class SmsHelper {
	private static SmsHelper instance;
	private SmsHistoryDao smsStore;
	HarassHistoryCallback listener;
	private Context context;
	private BlacklistManager blacklistManager;
	private SmsHelper (Context context) {
		this.context = context;
		smsStore = SmsHistoryDao.getInstance(context);
	}
	public static SmsHelper getInstance(Context ctx) {
		if (instance == null && ctx == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SmsHelper(ctx);
		}
		return instance;
	}
	public long deleteSms(int id) {
		return smsStore.deleteHistory(id);
	}
	/**
	 * With a listener set, the new row id is cast to int and written into sms.id before the
	 * callback, so the callback sees the id there.
	 */
	public long saveSms(SmsHistory sms) {
		long id = smsStore.insertHistory(sms);
		if (listener != null) {
			sms.id = (int)id;
			listener.onSmsSaved(sms);
		}
		return id;
	}
	public ArrayList<SmsHistory> getAllSms() {
		return smsStore.queryAll();
	}
	public List<SmsHistory> getSmsByAddress(String address) {
		return smsStore.queryByAddress(address);
	}
	public void setListener(HarassHistoryCallback listener) {
		this.listener = listener;
	}
	/**
	 * Copies the first inbox message matching the body and the address, bare or with "+86", into
	 * history. It then deletes matching messages in that thread whose type is not 2. Nothing
	 * happens without a match, and errors are logged.
	 */
	public void deleteSmsByAddressAndBody(String address, String body) {
		try{
			ContentResolver cr = context.getContentResolver();
			Cursor c = cr.query(
			    Uri.parse("content://sms/inbox/"),
			    new String[] {"_id","address","person","body","date","type","thread_id","locked","protocol","reply_path_present","status","service_center"},
			    " ( address =? or address=? )  and ( body=? )", new String[]{"+86"+address, address, body}, null);
			SmsHistory sms = new SmsHistory();
			if (c != null && c.moveToFirst()) {
				sms.address = c.getString(c.getColumnIndexOrThrow("address"));
				sms.body = c.getString(c.getColumnIndexOrThrow("body"));
				sms.date = c.getLong(c.getColumnIndexOrThrow("date"));
				// In history, duration carries the thread id and attempts carries the status
				// column.
				sms.duration = c.getLong(c.getColumnIndexOrThrow("thread_id"));
				sms.attempts = c.getInt(c.getColumnIndexOrThrow("status"));
				sms.errorCode = 0;
				// The copy is saved before the provider delete, so the history keeps the message
				// once it leaves the inbox.
				saveSms(sms);
				cr.delete(Uri.parse("content://sms/"), 
		                   " ( address =? or address=? )  and ( body=? ) and ( thread_id"  +" = ?) and (type" + " <> ?)", 
		                    new String [] {"+86"+address, address, body, c.getString(c.getColumnIndex("thread_id")), "2"});
				cr.update(Uri.parse("content://sms/"), null, " address =? or address=? ", new String[]{"+86"+address, address});
				c.close();
			}
		 } catch (Exception e) {
			 Logger.logException(null, e);
		 }
	}
	
	/**
	 * Deletes the listed histories from the store, then calls the listener's onHistoryDeleted.
	 */
	public void deleteSmsList(List<SmsHistory> hisList) {
		smsStore.deleteHistories(hisList);
		if (listener != null) {
			listener.onHistoryDeleted();
		}

	}
	public long updateSms(SmsHistory sms) {
		return smsStore.updateHistory(sms);
	}
	public void markAllRead() {
		smsStore.markAllAsRead();
	}
	public List<SmsHistory> getUnsyncedSms() {
		return smsStore.queryUnsynced();
	}

	/**
	 * The address goes into the provider's address column and the contact name into person.
	 */
	public void insertSmsToInbox(SmsHistory sms) {
		ContentResolver resolver = context.getContentResolver();
		Uri uri = Uri.parse("content://sms/inbox/");
		ContentValues values = new ContentValues();
		values.put("address", sms.address);
		values.put("person", sms.contactName);
		values.put("body", sms.body);
		values.put("date", Long.valueOf(sms.date));
		resolver.insert(uri, values);
	}
	
	public int countUnread() {
		return smsStore.countUnread();
	}
	public List<SmsHistory> getUnreadSms() {
		return  smsStore.queryUnread();
	}
	
	/**
	 * Returns inbox messages whose normalized address is not a contact number, converted to
	 * PandoraDetail. Columns are matched by name, so absent ones keep their defaults, and a column
	 * that fails to read is printed and skipped. An error before conversion returns an empty list.
	 */
	public List<PandoraDetail> getSystemSmsList() {
		List<PandoraDetail> pandoraList = new ArrayList<PandoraDetail>();
		try {
			List<String> contacts = ContactManager2.getInstance(context).getContactNumbers();
			
			List<SmsRecord> listInfo = new ArrayList<SmsRecord>();
			blacklistManager = BlacklistManager.getInstance(context);
			blacklistManager.getAllBlacklist();
			Uri uri = Uri.parse("content://sms/inbox");
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, null);
			context.getContentResolver();
			if (cursor.moveToFirst()) {
				do {
					SmsRecord sms = new SmsRecord();
					
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						try {
							if (cursor.getColumnName(i).equals("address")) {
								// "+86" is stripped here, before the contact check below.
								sms.address = (cursor.getString(i).replace("+86", ""));
							} else if (cursor.getColumnName(i).equals("body")) {
								sms.body = (cursor.getString(i));
	
							} else if (cursor.getColumnName(i).equals("date")) {
								sms.date = (cursor.getLong(i));
							} else if (cursor.getColumnName(i).equals("person")) {
								sms.person = (cursor.getString(i));
	
							} else if (cursor.getColumnName(i).equals("thread_id")) {
	
								sms.threadId = (cursor.getLong(i));
	
							} else if (cursor.getColumnName(i).equals("status")) {
								sms.status = (cursor.getInt(i));
							} else if (cursor.getColumnName(i).equals("locked")) {
								sms.locked = (cursor.getInt(i));
							} else if (cursor.getColumnName(i).equals("service_center")) {
								sms.serviceCenter = (cursor.getString(i));
	
							} else if (cursor.getColumnName(i).equals("reply_path_present")) {
								sms.replyPathPresent = (cursor.getInt(i));
	
							} else if (cursor.getColumnName(i).equals("protocol")) {
								sms.protocol = (cursor.getInt(i));
							} else if (cursor.getColumnName(i).equals("subject")) {
								sms.subject = (cursor.getString(i));
	
							} else if (cursor.getColumnName(i).equals("report_state")) {
								sms.reportState = (cursor.getInt(i));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					if (!contacts.contains(PhoneNumberNormalizer.normalize(sms.address))) {
						listInfo.add(sms);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
			
			
			for (int i = 0; i < listInfo.size(); i++) {
				SmsRecord sms = listInfo.get(i);
				PandoraDetail pandora = new PandoraDetail();
				pandora.setAddress(sms.address);
				pandora.setBody(sms.body);
				pandora.setContactName(sms.person);
				pandora.setDate(sms.date);
				pandora.setLocked(sms.locked);
				pandora.setProtocol(sms.protocol);
				pandora.setReplyPathPresent(sms.replyPathPresent);
				pandora.setServiceCenter(sms.serviceCenter);
				pandora.setStatus(sms.status);
				pandora.setSubject(sms.subject);
				pandora.type = sms.reportState;
				pandoraList.add(pandora);
			}
			
		} catch (Exception e) {
				
		}
		return pandoraList;
	}

	public void clearListener() {
		listener = null;
	}

}
