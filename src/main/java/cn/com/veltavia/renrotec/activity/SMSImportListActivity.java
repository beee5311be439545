/*
 * Lists the messages of one SMS conversation from the system SMS provider, lets the user tick some
 * or all of them, and on import moves each ticked message out of the system store and into the
 * app's own store through SecretDao. onCreate reads the thread id and title from the intent, then
 * builds views, then listeners, and loads data last, because initData needs the list view that
 * initView looks up. Selection state lives in three activity fields shared with the adapter and
 * the row listener: selectedSms holds the chosen SMS objects, boxMap holds the row positions that
 * should show checked, and boxList collects checkboxes handed out by getView. The import runs on a
 * worker thread and reports back through handler messages 0, 1 and 2.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSImportListActivity extends Activity {
	private static final String TAG = "SMSImportListActivity";
	private LinearLayout btImport, btCancle;
	private ListView listview;
	private long thread_id;
	private String name;
	private TextView tvTitle;
	SMSImportListAdapter adapter;
	// 要导入的短信列表
	List<SMS> selectedSms;
	Map<Integer, CheckBox> boxMap;
	List<CheckBox> boxList;
	ArrayList<SMS> list;
	boolean isSelectAll = false;
	ProgressDialog waitDialog;
	/**
	 * Created on the main thread, so handleMessage runs there. Message 2 shows the progress dialog
	 * and 1 asks the user to pick messages. Message 0 carries the imported list in obj; it drops
	 * those messages from the shown list, clears the selection, returns RESULT_OK and finishes.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				waitDialog.dismiss();
				list.removeAll((List<?>) msg.obj);
				selectedSms.clear();
				adapter.notifyDataSetChanged();
				setResult(RESULT_OK);
				finish();
				Toast.makeText(SMSImportListActivity.this, "导入成功", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1) {
				Toast.makeText(SMSImportListActivity.this, "请选择需要导入的短信", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 2) {
				waitDialog.show();
			}
		}
	};

	public static final String _ID = "_id";
	public static final String ADDRESS = "address";
	public static final String BODY = "body";
	public static final String TYPE = "type";
	public static final String DATE = "date";
	public static final String THREAD_ID = "thread_id";
	public static final Uri CONTENT_URI = Uri.parse("content://sms");
	/**
	 * The index constants below must follow the order of this projection; for example, BODY sits
	 * at index 2, so BODY_COLUMN_INDEX is 2.
	 */
	private static final String[] SMS_PROJECTION = new String[] { _ID, ADDRESS, BODY, TYPE, DATE };
	private static final int ID_COLUMN_INDEX = 0;
	private static final int ADDRESS_COLUMN_INDEX = 1;
	private static final int BODY_COLUMN_INDEX = 2;
	private static final int TYPE_COLUMN_INDEX = 3;
	private static final int DATE_COLUMN_INDEX = 4;

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Rows with a null address are excluded, which matters because the loop calls replace on
		// the address without a null check.
		String selection = THREAD_ID + " = " + thread_id + " AND " + ADDRESS + " is not null ";

		// 查询出该会话的所有短信
		Cursor cursor = getContentResolver().query(CONTENT_URI, SMS_PROJECTION, selection, null, null);
		list = new ArrayList<SMS>();
		while (cursor.moveToNext()) {
			SMS sms = new SMS();
			long _id = cursor.getLong(ID_COLUMN_INDEX);
			int type = cursor.getInt(TYPE_COLUMN_INDEX);
			long time = cursor.getLong(DATE_COLUMN_INDEX);
			String body = cursor.getString(BODY_COLUMN_INDEX);
			// Strips a "+86" prefix and all spaces before the contact lookup, so "+86 139 1234
			// 5678" becomes "13912345678".
			String phone = cursor.getString(ADDRESS_COLUMN_INDEX).replace("+86", "").replace(" ", "");
			Contact contact = SecretDao.getContactByPhone(phone);
			sms.id = _id;
			sms.type = type;
			sms.time = time;
			sms.setContent(body, false);
			Log.i(TAG, "threadId=" + thread_id);
			if (contact != null) {
				sms.contact_id = contact.id;
				// For a known contact, only the first entry of contactDatas supplies the raw
				// contact id and the stored number.
				sms.contact_data_id = contact.contactDatas.get(0).rawContactID;
				sms.setContactName(contact.getName(false), false);
				sms.setNumber(contact.contactDatas.get(0).data, false);
			} else {/*手机号码不在通讯录里的*/
				// For a number not in the contacts, the id is the number parsed as a long; a
				// non-numeric sender fails the parse and the id stays 0. Both the name and the
				// number show the phone string.
				long contact_data_id = 0;
				try {
					contact_data_id = Long.parseLong(phone);
				} catch (Exception e) {
					e.printStackTrace();
				}
				sms.contact_data_id = contact_data_id;
				sms.setContactName(phone, false);
				sms.setNumber(phone, false);
			}
			list.add(sms);
		}
		cursor.close();
		// The adapter gets the same list object as the activity, so the handler's removeAll
		// followed by notifyDataSetChanged updates the rows.
		adapter = new SMSImportListAdapter(this, list);
		listview.setAdapter(adapter);
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		btImport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Works on a copy, because the UI thread can still change selectedSms while the
				// worker loops.
				final List<SMS> toImport = new ArrayList<SMS>(selectedSms);
				new Thread() {
					@Override
					public void run() {
						// This runs on a worker thread, so all UI work goes through the handler.
						// For each message the order is: delete it from the system store, then
						// insert it into the app store. The handler drops them from the displayed list.
						if (toImport.size() > 0) {
							handler.sendEmptyMessage(2);
							for (SMS sms : toImport) {
								SecretDao.deleteSystemSms(SMSImportListActivity.this, sms.id);
								SecretDao.insertSms(sms);
							}
							// Passes the same copy as obj, so message 0 removes exactly the
							// messages that were processed.
							handler.obtainMessage(0, toImport).sendToTarget();
						} else {
							handler.sendEmptyMessage(1);
						}
					}
				}.start();
			}
		});

		btCancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		// The dialog cannot be cancelled, so it stays up until message 0 dismisses it.
		waitDialog = new ProgressDialog(this);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.setTitle("提示");
		waitDialog.setMessage("正在导入...");
		waitDialog.setIcon(R.drawable.ic_launcher);
		waitDialog.setIndeterminate(false);
		waitDialog.setCancelable(false);

		listview = (ListView) findViewById(R.id.listview);

		btImport = (LinearLayout) findViewById(R.id.bt_import);
		btCancle = (LinearLayout) findViewById(R.id.bt_cancle);

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(name);

		ImageButton imgtn_back = (ImageButton) findViewById(R.id.ivBack);
		final View.OnClickListener bl = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		imgtn_back.setOnClickListener(bl);

		final Button selectAll = (Button) findViewById(R.id.select_all);
		selectAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first press selects every loaded message and checks every box created so
				// far. The next press clears selectedSms, boxMap and all the boxes.
				if (!isSelectAll) {
					isSelectAll = true;
					selectedSms.clear();
					for (SMS sms : list) {
						selectedSms.add(sms);
					}
					for (int i = 0; i < boxList.size(); i++) {
						boxList.get(i).setChecked(true);
					}
					// Stores null values for every position. getView only checks containsKey, so
					// rows that are built later also render checked.
					for (int i = 0; i < list.size(); i++) {
						boxMap.put(i, null);
					}
				} else {
					isSelectAll = false;
					selectedSms.clear();
					boxMap.clear();
					for (int i = 0; i < boxList.size(); i++) {
						boxList.get(i).setChecked(false);
					}
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedSms = new ArrayList<SMS>();
		boxMap = new HashMap<Integer, CheckBox>();
		boxList = new ArrayList<CheckBox>();
		setContentView(R.layout.sms_import_list_activity);
		// 获取会话id
		thread_id = getIntent().getLongExtra("thread_id", 0);
		name = getIntent().getStringExtra("name");
		initView();
		// 设置监听
		initListener();
		// 加载数据
		initData();
	}

	/**
	 * Received messages use the left layout and all others the right one. The two view types keep
	 * a recycled convertView in the same layout as the row, so the holder read from its tag has
	 * the right views.
	 */
	static final class SMSImportListAdapter extends BaseAdapter {
		final SMSImportListActivity activity;
		private LayoutInflater mInflater;
		private ArrayList<SMS> list;// 数据
		private long firstSecondOfToday;// 今天开始时间（即00:00:00的时间）

		public SMSImportListAdapter(SMSImportListActivity activity, ArrayList<SMS> list) {
			super();
			this.activity = activity;
			this.mInflater = LayoutInflater.from(activity);
			this.list = list;

			// firstSecondOfToday is local midnight of the day the adapter is built; each row's
			// time is compared against it.
			Time time = new Time();
			time.setToNow();
			time.hour = 0;
			time.minute = 0;
			time.second = 0;
			firstSecondOfToday = time.toMillis(false);
		}

		@Override
		public final int getCount() {
			return list.size();
		}

		@Override
		public final Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public final long getItemId(int position) {
			// Uses the row position as the item id.
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return list.get(position).type == SMS.TYPE_RECV ? 0 : 1;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// 数据
			SMS sms = list.get(position);
			int type = sms.type;
			Log.i(TAG, "type:" + type);
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				if (type == SMS.TYPE_RECV) {
					convertView = mInflater.inflate(R.layout.activity_sms_list_item_left, null);
					holder.tvContent = (TextView) convertView.findViewById(R.id.sms_item_left_tv_content);
					holder.tvTime = (TextView) convertView.findViewById(R.id.sms_item_left_tv_time);
					holder.box = (CheckBox) convertView.findViewById(R.id.box_left);
				} else {
					convertView = mInflater.inflate(R.layout.activity_sms_list_item_right, null);
					holder.tvContent = (TextView) convertView.findViewById(R.id.sms_item_right_tv_content);
					holder.tvTime = (TextView) convertView.findViewById(R.id.sms_item_right_tv_time);
					holder.box = (CheckBox) convertView.findViewById(R.id.box_right);
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置内容
			holder.tvContent.setText(sms.getContent(false));
			// 设置时间
			long smsTime = sms.time;
			java.text.DateFormat df;
			String timeStr;
			// Messages after today's midnight but less than 24 hours after it show a time, and all
			// others show a date. If midnight is M, a message at M + 3,600,000 shows a time, while
			// one at exactly M or at M - 1 shows a date.
			if (smsTime - firstSecondOfToday > 0 && smsTime - firstSecondOfToday < 24 * 60 * 60 * 1000) {
				df = DateFormat.getTimeFormat(activity);
			} else {
				df = DateFormat.getDateFormat(activity);
			}
			timeStr = df.format(smsTime);
			holder.tvTime.setText(timeStr);
			holder.box.setVisibility(View.VISIBLE);
			// Each bind appends the box, including recycled ones, so boxList can list the same
			// checkbox more than once; select all walks this list.
			activity.boxList.add(holder.box);
			// Sets the checked state from boxMap by position, so a recycled box does not carry
			// over the check mark of its previous row.
			if (activity.boxMap.containsKey(position)) {
				holder.box.setChecked(true);
			} else {
				holder.box.setChecked(false);
			}
			// A new listener on each bind ties the click to this row's current position and
			// holder.
			convertView.setOnClickListener(new SMSImportListActivity.MyOnClickListener(activity, holder, position));
			return convertView;
		}
	}

	/**
	 * A click on a row toggles its selection and keeps selectedSms, boxMap and the checkbox in step.
	 */
	static final class MyOnClickListener implements OnClickListener {
		final SMSImportListActivity activity;
		private ViewHolder holder;
		private int position;

		public MyOnClickListener(SMSImportListActivity activity, ViewHolder holder, int position) {
			super();
			this.activity = activity;
			this.holder = holder;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			SMS sms = activity.list.get(position);
			// The box's current state decides the toggle. After select all, a click on a checked
			// row removes the message from selectedSms and its key from boxMap, while isSelectAll
			// stays true.
			if (!holder.box.isChecked()) {
				activity.selectedSms.add(sms);
				activity.boxMap.put(position, holder.box);
				holder.box.setChecked(true);
			} else {
				activity.selectedSms.remove(sms);
				activity.boxMap.remove(position);
				holder.box.setChecked(false);
			}
		}
	}

	/**
	 * Cached in the row view's tag so recycled rows skip the findViewById calls.
	 */
	static class ViewHolder {
		TextView tvContent;// 内容
		TextView tvTime;// 时间
		CheckBox box;
	}

}
