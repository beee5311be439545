package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.ui.harass.HarassHistoryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截发送的短信彩信记录
 */
public class InterceptMessageStore {


	/**
	 * Kept for the process lifetime by the singleton, so it is the context passed on the first
	 * getInstance call.
	 */
	private Context context;
	private static InterceptMessageStore instance;//单例模式
	private InterceptMessageStore(Context context){
		this.context=context;
	}
	/**
	 * Later calls get the existing instance and ignore their context argument.
	 */
	public static InterceptMessageStore getInstance(Context context){
		if(instance==null){
			instance=new InterceptMessageStore(context);
		}
		return instance;
	}
	//获取彩信列表
	public List<SmsHistory> getHistory(int type) {
		List<SmsHistory> items = new ArrayList<SmsHistory>();
		InterceptMmsDbHelper dbHelper=new InterceptMmsDbHelper(context);
		// Each call opens a fresh helper; the first open creates the table through onCreate.
		SQLiteDatabase sqlitedb=dbHelper.getWritableDatabase();
		try{
			Cursor cursor = sqlitedb.rawQuery("select * from " + InterceptMmsDbHelper.tableName, null);
			while(cursor.moveToNext()){
				int isRead=cursor.getInt(cursor.getColumnIndex("read"));
				int isInbox=cursor.getInt(cursor.getColumnIndex("inbox"));
				switch(type){	
				case 0://未处理（收件和发件）
					if(isRead==0){
						SmsHistory item = new SmsHistory();
						item.setAddress(cursor.getString(cursor.getColumnIndex("phoneNo")));
						item.setSubject(cursor.getString(cursor.getColumnIndex("url")));
						item.setReplyTo(cursor.getString(cursor.getColumnIndex("tr_id")));
						item.setSendTime(cursor.getLong(cursor.getColumnIndex("exp")));
						item.setStatus(cursor.getInt(cursor.getColumnIndex("read")));
						item.setProtocol(cursor.getInt(cursor.getColumnIndex("m_size")));
						item.setDisplayName(cursor.getString(cursor.getColumnIndex("sub")));
						item.setDate(cursor.getLong(cursor.getColumnIndex("date")));
						item.setId(cursor.getInt(cursor.getColumnIndex("_id"))); 
						item.setBody("");
						item.setContactName(cursor.getString(cursor.getColumnIndex("contact_name")));
						item.setFlags(cursor.getInt(cursor.getColumnIndex("inbox")));
						item.setBody(cursor.getString(cursor.getColumnIndex("body")));
						items.add(item);
					}
					break;
				case  1://收件箱过滤（收件）
					if(isInbox==0){
						SmsHistory item = new SmsHistory();
						item.setAddress(cursor.getString(cursor.getColumnIndex("phoneNo")));
						item.setSubject(cursor.getString(cursor.getColumnIndex("url")));
						item.setReplyTo(cursor.getString(cursor.getColumnIndex("tr_id")));
						item.setSendTime(cursor.getLong(cursor.getColumnIndex("exp")));
						item.setStatus(cursor.getInt(cursor.getColumnIndex("read")));
						item.setProtocol(cursor.getInt(cursor.getColumnIndex("m_size")));
						item.setDisplayName(cursor.getString(cursor.getColumnIndex("sub")));
						item.setDate(cursor.getLong(cursor.getColumnIndex("date")));
						item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
						item.setBody(cursor.getString(cursor.getColumnIndex("body")));
						item.setContactName(cursor.getString(cursor.getColumnIndex("contact_name")));
						item.setFlags(cursor.getInt(cursor.getColumnIndex("inbox")));
						items.add(item);
					}
					break;
				default:
					break;
				}


			
			}
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return items;
	}
	 HarassHistoryCallback callback;
	public void clearCallback(){
		this.callback=null;
	}
	
	public void setCallback(HarassHistoryCallback callback){
		this.callback=callback;
	}

	/**
	 * markInbox(将一条拦截记录标记为已放入收件箱)
	 * @param trId
	 * @return  void
	 * @exception:    捕捉所有的异常
	 */
	public void markInbox(String trId){
		InterceptMmsDbHelper dbHelper=new InterceptMmsDbHelper(context);
		SQLiteDatabase sqlitedb=dbHelper.getWritableDatabase();
		try{
			ContentValues contentValues=new ContentValues();
			contentValues.put("inbox", 1);
			sqlitedb.update(InterceptMmsDbHelper.tableName, contentValues, "tr_id = ?", new String[] {trId});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * saveInterceptedMms(将一个彩信写入系统彩信收件箱)
	 * @param phoneNo,url,tr_id,exp,m_size,sub,date
	 * @return    参数 
	 *    return:写入成功返回:true,写入失败返回:false
	 * @exception:    捕捉所有的异常
	 */
	public boolean saveInterceptedMms(String phoneNo,String url,String tr_id,long exp,long m_size,String sub,long date){
		boolean isSave = false;
		try{
			// Runs before anything is written to the system providers, so the local row stays
			// marked even if a later insert fails.
			markInbox(tr_id);
			ContentValues contentValues=new ContentValues();
			if(phoneNo!=null){
				//先插入到短信收件箱
				ContentValues values = new ContentValues();
				values.put("address", phoneNo);
				values.put("type", "2");
				values.put("read", "1");
				values.put("body", "this is a test");
				values.put("date", 5211314);
				values.put("person", "test");
				
				Uri uri = context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
				String id = uri.toString().substring(14, uri.toString().length());
				Cursor csr=context.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"}, "_id="+id, null, null);
				// If the lookup finds no row, the placeholder SMS is never deleted and the MMS
				// values go out without a thread_id.
				if(csr.getCount()>0 && csr.moveToNext()){
					contentValues.put("thread_id", csr.getInt(csr.getColumnIndex("thread_id")));
					context.getContentResolver().insert(Uri.parse("content://mms/inbox"), contentValues);

					//不在短信收件箱里存储此记录
					context.getContentResolver().delete(Uri.parse("content://sms"), "_id="+ id, null);
				}
				csr.close();
				
				
				// These fields are added after the insert above, so only the later insert below
				// carries them.
				contentValues.put("date", date);
				
				contentValues.put("ct_l", url);
				contentValues.put("m_cls", "personal");
				contentValues.put("tr_id", tr_id);
				contentValues.put("v", 16);
				contentValues.put("m_type", 130);
				contentValues.put("exp", exp);
				contentValues.put("read", 1);
				contentValues.put("m_size", m_size);
				contentValues.put("sub",sub);
				context.getContentResolver().insert(Uri.parse("content://mms/inbox"), contentValues);
				
			}
			isSave = true;
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return isSave;
	}
	
	/**
	 * delete(删除存储在本地的一条拦截记录)
	 * @param trId
	 * @return  void
	 * @exception:    捕捉所有的异常
	 */
	public void deleteRecord(String trId){
		InterceptMmsDbHelper dbHelper=new InterceptMmsDbHelper(context);
		SQLiteDatabase sqlitedb=dbHelper.getWritableDatabase();
		  try{
			  sqlitedb.execSQL("delete from "+InterceptMmsDbHelper.tableName+" where tr_id=?", new Object[] {trId});
		  }catch(Exception e){
			  e.printStackTrace();
		  }
	}
	
	/**
	 * markRead(将处理完的记录置为已读，表示保留在本地不再删除)
	 * @param trId
	 * @return  void
	 */
	public void markRead(String trId){
		InterceptMmsDbHelper dbHelper=new InterceptMmsDbHelper(context);
		SQLiteDatabase sqlitedb=dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("read", 1);
		sqlitedb.update(InterceptMmsDbHelper.tableName, values, "tr_id = ?", new String[] {trId});
	}
	
	
}
