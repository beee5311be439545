/*
 * Reads SMS messages whose address starts with a fixed prefix, groups them into conversations by
 * thread id on a background thread, and lists each conversation with its contact names, message
 * count, newest body and time. initData runs from every onResume, so the list is re-queried each
 * time the screen returns, and onPostExecute publishes the result in sessions, which the adapter
 * and the click listener both index by row position. getContactName turns a conversation's numbers
 * into display names with a single contacts query. Tapping a row opens the message list for that
 * thread.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 
 * @Description: 短信会话列表界面
 * @file: FuHaoSMSessionListActivity.java
 */
public class FuHaoSMSessionListActivity extends Activity{
	
	private static final String TAG = "FuHaoSMSessionListActivity";
	

	LinearLayout pb;
	ListView listview;
	private ImageButton back;
	private ImageButton newmsg;//新消息
	
	/**
	 * Null until the first background load finishes; the adapter is only created after it is set.
	 */
	ArrayList<SMSession> sessions;
	SMSImportFloderAdapter adapter;
	
	
	// 短信URI
	public static final Uri CONVERSATION_URI = Uri.parse("content://sms");
	
	// 短信字段名
	public static final String THREAD_ID = "thread_id"; // 列的类型是LONG类型
	public static final String _ID = "_id";
	public static final String ADDRESS = "address";
	public static final String BODY = "body";
	public static final String TYPE = "type";
	public static final String DATE = "date";
	public static final String READ = "read";
	/**
	 * The grouping loop looks columns up by name, so the order here does not matter to it.
	 */
	static final String[] SMS_PROJECTION = new String[] { THREAD_ID, _ID, ADDRESS, BODY, TYPE, DATE, READ };
	
	private void initData(){
		// 在后台线程读取短信并按会话整理
		new AsyncTask<Void, Void, Void>() {

			private ArrayList<SMSession> loaded;

			@Override
			protected Void doInBackground(Void... params) {
				
				// 按会话分类
				Cursor csr = getContentResolver().query(CONVERSATION_URI,
						SMS_PROJECTION, "address like '1183380%'", null,
						" thread_id desc, date asc");
				// A fresh list per load, handed to sessions only in onPostExecute.
				loaded = new ArrayList<SMSession>();

				long lastFinishThreadID = -1;// 上一条未处理的短信的thread_id
				HashSet<String> hs = new HashSet<String>();
				long lasttimeInThread = 0;// 某条消息中最新一次消息时间
				int countInThread = 0;// 某条消息中消息数量
				String lastContentInThread = "";

				// The query orders rows by thread_id, so each conversation's rows are adjacent,
				// which this loop relies on; the ascending date order makes the last row of each
				// group its newest message.
				while (csr != null && csr.moveToNext()) {
					long thread_id = csr.getLong(csr.getColumnIndex(THREAD_ID)); // 列的类型是LONG类型

					// A change of thread id means the previous group is complete. Example: rows
					// with thread ids 5, 5, 3 emit a session for thread 5 with count 2 when the
					// first row of thread 3 is read.
					if (lastFinishThreadID != -1	&& thread_id!=lastFinishThreadID) {
						// 处理短信
						addSession(lastFinishThreadID, hs, lasttimeInThread, countInThread, lastContentInThread);
						hs.clear();
						// lastContentInThread needs no reset because every row overwrites it.
						lasttimeInThread = countInThread = 0;
					}

					// 未处理的短信，整合进会话中
					String number = csr.getString(csr.getColumnIndex(ADDRESS));
					if (TextUtils.isEmpty(number)) {
						number = "未知号码";
					}
					// Stripping "+86" and spaces lets two spellings of the same number count once
					// in the set.
					number = number.replace("+86", "").replace(" ", ""); // 去除+86和空格
					
					hs.add(number);
					countInThread += 1;
					long date = Math.max(lasttimeInThread,
							csr.getLong(csr.getColumnIndex(DATE)));
					lastContentInThread = csr.getString(csr.getColumnIndex(BODY));
					lasttimeInThread = date;

					lastFinishThreadID = thread_id;
				}
				// 处理最后一个会话
				if(csr != null && csr.getCount()>0){
					// The final group is never emitted inside the loop; getCount keeps an empty
					// query from adding a blank session.
					addSession(lastFinishThreadID, hs, lasttimeInThread, countInThread, lastContentInThread);
				}
				// Sorted while still on the background thread.
				Collections.sort(loaded, NetworkUtil.sessionComparator);
				if(csr != null){
					csr.close();
				}

					return null;
				}
				
				// Numbers are joined with ";" exactly as collected, while names are looked up with
				// the prefix removed once from each number.
				private void addSession(long thread_id, HashSet<String> numbers, long lasttimeInThread, int countInThread, String lastContentInThread) {
					SMSession session = new SMSession();

					// 记录会话最新一条消息时间
					session.lasttime = lasttimeInThread;
					session.setLastContent(lastContentInThread, false);
					// 记录ThreadID
					session.thread_id = thread_id;
					// 记录会话成员号码
					
					session.setNumber(NetworkUtil.join(numbers, ";"), false);
					
					// 记录会话成员联系人名
					HashSet<String> temp = new HashSet<String>();
					for(String tempadress : numbers){
						temp.add(tempadress.replaceFirst("1183380", ""));
					}
					session.setContactName(getContactName(temp), false);
					// 记录会话成员号码数量
					session.count = countInThread;
					loaded.add(session);
				}
				
				public void sessionArrQuickSort(ArrayList<SMSession> a, int old_index, int last_index)
				{
					int i=old_index, j=last_index;
					int pivot = old_index;
					while(i<j)
					{
						while(i<j){
							if(a.get(pivot).lasttime<a.get(j).lasttime){
								SMSession r = a.remove(j);
								SMSession s = a.remove(pivot);
								a.add(pivot, r);
								if(j==a.size()){
									a.add(s);
								}else{
									a.add(j, s);
								}
								pivot = j;
								break;
							}else{
								j--;
							}
						}
						
						while(i<j){
							if(a.get(pivot).lasttime>a.get(i).lasttime){
								SMSession r = a.remove(pivot);
								SMSession s = a.remove(i);
								a.add(i, r);
								if(pivot==a.size()){
									a.add(s);
								}else{
									a.add(pivot, s);
								}
								pivot = i;
								break;
							}else{
								i++;
							}
						}
					}
					if(pivot-1 > old_index)
						sessionArrQuickSort(a, old_index, pivot-1);
					if(pivot+1 < last_index)
						sessionArrQuickSort(a, pivot+1, last_index);
				}	
				
				@Override
				protected void onPostExecute(Void result) {
					// This runs on the UI thread, so sessions is replaced here; it must be set
					// before the adapter is built, because the adapter reads it through the
					// activity.
					super.onPostExecute(result);
					
					sessions = loaded;
					adapter = new SMSImportFloderAdapter(FuHaoSMSessionListActivity.this, FuHaoSMSessionListActivity.this);
					listview.setAdapter(adapter);

					// The progress layout is hidden and the list shown only once data exists.
					pb.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}

			}.execute();
		}

	private void initView() {
		pb = (LinearLayout) findViewById(R.id.pb);

		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new MyOnItemClickListener(this));
		
		back = (ImageButton) findViewById(R.id.activity_manager_file_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FuHaoSMSessionListActivity.this.finish();
			}
		});
		//新增按钮
		newmsg = (ImageButton) findViewById(R.id.activity_fuhao_smsession_new);
		newmsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FuHaoSMSessionListActivity.this, FuHaoSMSListActivity.class);
				startActivityForResult(i, 2);
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuhao_smsession_list);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate refreshes the list each time the user returns,
		// for example after opening a thread.
		initData();
	}
	
	/*
	 * 根据号码转换为 联系人名
	 */
	final String getContactName(HashSet<String> lis) {
		// Returns "" for null or empty input; otherwise names joined with ";" in HashMap iteration
		// order.
		String contactName = "";
		if(lis== null || lis.size()==0){
			return contactName;
		}
		String phone = "";
		
		String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.Contacts.DISPLAY_NAME };

		// 查找条件语句，号码作为参数传入
		String[] selectionArgs = lis.toArray(new String[lis.size()]);
		StringBuffer tempNums = new StringBuffer(ContactsContract.CommonDataKinds.Phone.NUMBER);
		// Placeholders match selectionArgs one to one: one number gives "number = ?", three give
		// "number IN (?,?,?)".
		if(lis.size() == 1){
			tempNums.append(" = ?");
		}else{
			tempNums.append(" IN (");
			for(int i = 0; i < selectionArgs.length; i++){
				tempNums.append(i == 0 ? "?" : ",?");
			}
			tempNums.append(")");
		}

		// 号码 -> 联系人名，未找到联系人的号码显示号码本身
		HashMap<String, String> maps = new HashMap<String, String>();
		for(String number : lis){
			// Each number is prefilled as its own name, so numbers without a contact still appear;
			// matching rows overwrite them. Example: for {A, B} where only B belongs to Li, the
			// result joins A and Li.
			maps.put(number, number);
		}

		Cursor cursor = getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
				tempNums.toString(), selectionArgs, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Indexes 1 and 2 follow the projection order (number, display name); if
					// several contacts share a number, the last row read wins.
					phone = cursor.getString(1);
					String name = cursor.getString(2);
					maps.put(phone, name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (!cursor.isClosed())
					cursor.close();
			}
		}

		return NetworkUtil.join(maps.values(), ";");
	}

static final class MyOnItemClickListener implements
		AdapterView.OnItemClickListener {
	final FuHaoSMSessionListActivity activity;

	MyOnItemClickListener(FuHaoSMSessionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View v, final int pos,final long id) {

		final Intent intent = new Intent(this.activity, cn.com.veltavia.renrotec.activity.FuHaoSMSListActivity.class);
		// pos indexes sessions directly, since the adapter shows sessions in the same order.
		intent.putExtra(FuHaoSMSessionListActivity.THREAD_ID, this.activity.sessions.get(pos).thread_id);
		intent.putExtra("name", this.activity.sessions.get(pos).getContactName(false));
		this.activity.startActivity(intent);

	}
}

static final class SMSImportFloderAdapter
		extends
		BaseAdapter {

	private LayoutInflater mInflater;
	final FuHaoSMSessionListActivity activity;
	private long firstSecondOfToday;

	public SMSImportFloderAdapter(FuHaoSMSessionListActivity activity, Context context) {
		this.activity = activity;
		mInflater = LayoutInflater.from(context);

		//计算当天零点的时间戳
		Time today = new Time();
		today.setToNow();
		today.hour = 0;
		today.minute = 0;
		today.second = 0;
		this.firstSecondOfToday = today.toMillis(false);
	}

	@Override
	public final int getCount() {
		return activity.sessions.size();
	}

	@Override
	public final Object getItem(final int pos) {
		return activity.sessions.get(pos);
	}

	@Override
	public final long getItemId(final int pos) {
		return pos;
	}

	@Override
	public final View getView(final int pos, View convertView, final ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.sms_import_floder_item, parent, false);
			holder = new ViewHolder(activity);
			holder.header = (ImageView) convertView.findViewById(R.id.header);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_body = (TextView) convertView.findViewById(R.id.tv_body);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SMSession session = activity.sessions.get(pos);
		final int count = session.count;
		final String last = session.getLastContent(false);
		final long time = session.lasttime;
		final String name = session.getContactName(false);

		//如果此时间戳是今天，则只显示时间，否则显示日期
		String displayTime = null;
		long dtime = time - this.firstSecondOfToday;
		// 86400000 ms is one day. Example: a message at 09:30 today gives a dtime of 34200000 and
		// shows only the time; one from yesterday gives a negative dtime and shows the date, as
		// does a message exactly at midnight.
		if ((0L < dtime) && (dtime < 86400000L)) {
			displayTime = DateFormat.getTimeFormat(activity).format(Long.valueOf(time));
		} else {
			displayTime = DateFormat.getDateFormat(activity).format(Long.valueOf(time));
		}

		// Example: three messages in a thread with Li show as "Li(3)".
		if (count > 1)
			holder.tv_name.setText(new StringBuilder(String.valueOf(name)).append("(").append(count).append(")")
					.toString());
		else {
			holder.tv_name.setText(name);
		}
		holder.tv_date.setText(displayTime);
		holder.tv_body.setText(last);

		return convertView;
	}
}

/**
 * 
 * @Description: 短信文件夹条目
 * @file: FuHaoSMSessionListActivity.java
 */
static final class ViewHolder {

		/**
		 * Holds a row's views so recycled rows skip findViewById.
		 */
		ImageView header;
		TextView tv_name;
		TextView tv_date;
		TextView tv_body; 
		final FuHaoSMSessionListActivity activity;
		ViewHolder(FuHaoSMSessionListActivity activity){
			this.activity = activity;
		}
	}
}
