/*
 * Shows the phone's SMS messages grouped into one row per conversation thread, and opens the
 * messages of a thread when its row is tapped. onCreate binds the views, then initData reads the
 * SMS provider on a background thread, folds consecutive rows of each thread into an SMSession,
 * resolves contact names and sorts the list. When loading finishes, the adapter reads the shared
 * sessions list and the progress view is swapped for the list. The click listener indexes the same
 * list, and the activity finishes once the opened thread screen returns RESULT_OK.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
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
import android.content.Context;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 从手机送短信文件夹中导入短信并显示导入列表
 */
public class SMSImportFloderActivity extends Activity {

	private static final String TAG = "SMSImportFloderActivity";

	/**
	 * 短信会话会话列表
	 */
	ArrayList<SMSession> sessions;

	/**
	 * 联系人名集合
	 */
	private Map<Integer, String> names;
	/**
	 * 所有有效短信的会话
	 */
	private ArrayList<SMSession> allSessions;
	/**
	 * 退出按钮
	 */
	private ImageButton back;

	private static final String[] CONTACT_PROJECTION = new String[] { Phone.DISPLAY_NAME };
	/**
	 * 短信集合
	 */
	public static final Uri CONVERSATION_URI = Uri.parse("content://sms");
	public static final String THREAD_ID = "thread_id";
	public static final String _ID = "_id";
	public static final String TYPE = "type";
	public static final String BODY = "body";
	public static final String ADDRESS = "address";
	public static final String READ = "read";
	public static final String DATE = "date";

	/**
	 * Columns read from the SMS provider; the loader looks each one up by name with
	 * getColumnIndex, so their order here does not matter.
	 */
	static final String[] SMS_PROJECTION = new String[] { THREAD_ID, // 短信会话号
			_ID, // 短信ID号
			ADDRESS, // 短信收件号码
			BODY, // 短信正文
			TYPE, // 短信回复或发送类型1收件，2发送
			DATE, // 短信时间
			READ,// 短信已读标志
	};
	/**
	 * 短信列表显示UI
	 */
	ListView listview;
	/**
	 * Progress layout that stays visible until onPostExecute hides it and shows the list.
	 */
	LinearLayout pb;
	/**
	 * listview适配器
	 */
	SMSImportFloderAdapter adapter;

	/**
	 * 根据电话号码查询联系人名，查不到的号码保留号码本身
	 * 
	 * @param numbers 电话号码集合
	 * @return 以";"分隔的联系人名
	 */
	final String getContactName(HashSet<String> numbers) {
		// Null or empty input yields "" without querying contacts.
		if (numbers == null || numbers.size() == 0) {
			return "";
		}
		// Only NUMBER (index 1) and DISPLAY_NAME (index 2) are read from the result rows below.
		final String[] projection = { Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME };
		final String[] selectionArgs = numbers.toArray(new String[numbers.size()]);
		StringBuffer selection = new StringBuffer();
		selection.append(Phone.NUMBER);
		// Builds one placeholder per number: one number gives "number = ?", three give "number IN
		// (?,?,?)".
		if (numbers.size() == 1) {
			selection.append(" = ?");
		} else {
			selection.append(" IN (");
			for (int k = 0; k < selectionArgs.length; k++) {
				if (k > 0) {
					selection.append(",");
				}
				selection.append("?");
			}
			selection.append(")");
		}
		// 电话号码作为key，联系人作为value
		final Map<String, String> map = new HashMap<String, String>();
		// Seeding each number as its own value means numbers with no contact match still appear in
		// the joined result.
		for (String number : numbers) {
			map.put(number, number);
		}
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, projection, selection.toString(), selectionArgs, null);
		try {
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// A matching contact replaces the number with its display name, so {"10086",
					// "13800000000"} with only the second saved as "Li" yields "10086;Li" in
					// HashMap iteration order.
					map.put(cursor.getString(1), cursor.getString(2));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed in finally, so a failed read still releases it; errors are only
			// printed and the partial map is returned.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return NetworkUtil.join(map.values(), ";");
	}

	/**
	 * 从数据库中初始化短信
	 */
	private void initData() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// Sorting by thread_id and then by ascending date puts each thread's rows
				// together, with the newest message of a thread last.
				Cursor sms_cursor = getContentResolver().query(CONVERSATION_URI, SMS_PROJECTION, null, null, " thread_id desc, date asc");
				sessions = new ArrayList<SMSession>();
				// -1 marks that no thread has been seen yet, so the first row does not flush an
				// empty session.
				long current_thread_id = -1;
				long lasttime = 0;
				String lastbody = "";
				int count = 0;

				//遍历所有短信分组出会话列表
				HashSet<String> number_cache = new HashSet<String>();
				// A null cursor skips the loop, leaving sessions empty.
				while (sms_cursor != null && sms_cursor.moveToNext()) {
					long thread_id = sms_cursor.getLong(sms_cursor.getColumnIndex(THREAD_ID));
					// 当主会话发生改变时
					if (current_thread_id != -1 && thread_id != current_thread_id) {
						//则将现在的主会话组装成SMession创建一个session并加入到sessions中。
						addSession(current_thread_id, number_cache, lasttime, count, lastbody);
						// The per-thread accumulators are reset after a flush; lastbody is not
						// reset, because the current row overwrites it before the next flush.
						number_cache.clear();
						count = 0;
						lasttime = 0;
					}

					String number = sms_cursor.getString(sms_cursor.getColumnIndex(ADDRESS));
					if (TextUtils.isEmpty(number)) {
						// A missing address is stored as the literal "未知号码", so it still forms
						// part of the session's number list.
						number = "未知号码";
					}
					// Stripping "+86" and spaces lets two spellings of the same number merge in
					// the set, e.g. "+86 138 0000" and "1380000".
					number_cache.add(number.replace("+86", "").replace(" ", ""));
					++count;
					lasttime = Math.max(lasttime, sms_cursor.getLong(sms_cursor.getColumnIndex(DATE)));
					// Because dates ascend within a thread, the body left here at flush time
					// belongs to the thread's latest message.
					lastbody = sms_cursor.getString(sms_cursor.getColumnIndex(BODY));
					current_thread_id = thread_id;
				}
				//当sms_cursor.getCount()>0是往sessions添加session,否则不需要执行
				if (sms_cursor != null && sms_cursor.getCount() > 0) {
					// The last thread is never followed by a thread change, so it is flushed here;
					// the row count check avoids adding a session for an empty result.
					addSession(current_thread_id, number_cache, lasttime, count, lastbody);
				}
				// Ordering comes from NetworkUtil.sessionComparator; the list order after this
				// call is the order shown and the order clicks index into.
				Collections.sort(sessions, NetworkUtil.sessionComparator);
				if (sms_cursor != null) {
					sms_cursor.close();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The adapter is created only after sessions is filled, so it never sees a
				// partially built list.
				adapter = new SMSImportFloderAdapter(SMSImportFloderActivity.this, SMSImportFloderActivity.this);
				listview.setAdapter(adapter);
				pb.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
			}

			// Builds one list entry: numbers and resolved names are each joined with ";", and
			// contact lookup runs here, once per thread, on the background thread.
			private void addSession(long current_thread_id, HashSet<String> number_cache, long lasttime, int count, String lastbody) {
				SMSession session = new SMSession();
				session.lasttime = lasttime;
				session.setLastContent(lastbody, false);
				session.thread_id = current_thread_id;
				session.setNumber(NetworkUtil.join(number_cache, ";"), false);
				session.setContactName(getContactName(number_cache), false);
				session.count = count;
				sessions.add(session);
			}

			public void sessionArrQuickSort(ArrayList<SMSession> session_calc_arr, int low, int high) {
				int i = low;
				int j = high;
				// 排序数组的第一个数
				int standard = low;

				while (i < j) {
					// 当前标准值不小于被比较值,且尚未比较到尾
					while (i < j && session_calc_arr.get(standard).lasttime >= session_calc_arr.get(j).lasttime) {
						// 从尾部向前递减,筛选出大于标准的值
						j--;
					}
					if (i < j) {
						SMSession j_value = session_calc_arr.remove(j);
						SMSession std_value = session_calc_arr.remove(standard);
						// 移除后及时插入
						session_calc_arr.add(standard, j_value);

						// 原移除数组已经少了一个元素
						if (j == session_calc_arr.size()) {
							session_calc_arr.add(std_value);
						} else {
							// 否则将标准值移动到此处
							session_calc_arr.add(j, std_value);
						}
						// 标准值位置改为j
						standard = j;
					}
					// 当前标准值不大于被比较值,且尚未比较到
					while (i < j && session_calc_arr.get(standard).lasttime <= session_calc_arr.get(i).lasttime) {
						// 将对比较的结果往前递增
						i++;
					}
					if (i < j) {
						SMSession i_value = session_calc_arr.remove(standard);
						SMSession std_value = session_calc_arr.remove(i);
						// 移除后及时插入
						session_calc_arr.add(i, i_value);
						if (standard == session_calc_arr.size()) {
							session_calc_arr.add(std_value);
						} else {
							session_calc_arr.add(standard, std_value);
						}
						// 标准值位置改为i
						standard = i;
					}
				}
				if (standard - 1 > low) {
					sessionArrQuickSort(session_calc_arr, low, standard - 1);
				}
				if (standard + 1 < high) {
					sessionArrQuickSort(session_calc_arr, standard + 1, high);
				}
			}

			// 快速排序
			public void sessionArrSort(ArrayList<SMSession> session_calc_arr) {
				if (session_calc_arr.size() < 2) {
					return;
				}
				sessionArrQuickSort(session_calc_arr, 0, session_calc_arr.size() - 1);
			}

		}.execute();

	}

	private void initView() {
		pb = (LinearLayout) findViewById(R.id.pb);
		listview = (ListView) findViewById(R.id.listview);
		// The listener keeps the activity so it can read the sessions list and start the child
		// screen.
		listview.setOnItemClickListener(new MyOnItemClickListener(this));
		back = (ImageButton) findViewById(R.id.activity_manager_file_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one used by the item click, so a successful return from the
		// thread screen also closes this list.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_import_floder_activity);
		// initView must run first because initData's onPostExecute uses listview and pb.
		initView();
		initData();
	}

	static final class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		final SMSImportFloderActivity activity;

		MyOnItemClickListener(SMSImportFloderActivity activity1) {
			activity = activity1;
		}

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
			Intent intent;
			intent = new Intent(activity, SMSImportListActivity.class);
			// Position i indexes sessions directly, which holds because the adapter reads rows
			// from the same list in the same order.
			intent.putExtra(THREAD_ID, activity.sessions.get(i).thread_id);
			intent.putExtra("name", activity.sessions.get(i).getContactName(false));
			activity.startActivityForResult(intent, 0);
		}
	}

	static final class SMSImportFloderAdapter extends BaseAdapter {

		/**
		 * Midnight of the current day is computed once, when the adapter is built, and reused to
		 * choose each row's date format.
		 */
		public SMSImportFloderAdapter(SMSImportFloderActivity sMSImportFloderActivity, Context context) {
			activity = sMSImportFloderActivity;
			mInflater = LayoutInflater.from(context);
			Time time = new Time();
			time.setToNow();
			time.hour = 0;
			time.minute = 0;
			time.second = 0;
			firstSecondOfToday = time.toMillis(false);
		}

		@Override
		public final int getCount() {
			return activity.sessions.size();
		}

		@Override
		public final Object getItem(int i) {
			return activity.sessions.get(i);
		}

		@Override
		public final long getItemId(int i) {
			return i;
		}

		@Override
		public final View getView(int position, View view, ViewGroup viewgroup) {
			ViewHolder holder;
			if (view == null) {
				view = mInflater.inflate(R.layout.sms_import_floder_item, viewgroup, false);
				holder = new ViewHolder(activity);
				holder.header = (ImageView) view.findViewById(R.id.header);
				holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
				holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
				holder.tv_body = (TextView) view.findViewById(R.id.tv_body);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			SMSession session = activity.sessions.get(position);
			int count = session.count;
			String lastbody = session.getLastContent(false);
			long lasttime = session.lasttime;
			String contact_name = session.getContactName(false);
			String datetime;
			// Only times strictly inside the 24 hours after today's midnight show a clock time; a
			// message at exactly midnight (difference 0) or from yesterday shows a date.
			if ((lasttime - firstSecondOfToday) > 0 && (lasttime - firstSecondOfToday) < 86400000) {
				datetime = DateFormat.getTimeFormat(activity).format(lasttime);
			} else {
				datetime = DateFormat.getDateFormat(activity).format(lasttime);
			}
			// A thread with several messages shows its count, e.g. "Li(3)"; a single message shows
			// just the name.
			if (count > 1) {
				holder.tv_name.setText(contact_name + "(" + count + ")");
			} else {
				holder.tv_name.setText(contact_name);
			}
			holder.tv_date.setText(datetime);
			holder.tv_body.setText(lastbody);
			return view;
		}

		final SMSImportFloderActivity activity;
		private LayoutInflater mInflater;
		/**
		 * Midnight of today in milliseconds, derived by zeroing the hour, minute and second of the
		 * current local time.
		 */
		private long firstSecondOfToday;

	}

	static final class ViewHolder {

		final SMSImportFloderActivity activity;
		ImageView header;
		TextView tv_name;
		TextView tv_body;
		TextView tv_date;

		ViewHolder(SMSImportFloderActivity smsimportfloderactivity) {
			activity = smsimportfloderactivity;
		}
	}

}
