/*
 * Lists saved Account records from AccountDao and lets the user add, edit or delete them. onCreate
 * loads every account into mAccounts and binds it through NoteListAdapter. A tap opens
 * NewAccountActivity with the selected account, and a long press opens a delete dialog. The add
 * button and item taps both start the form for a result, and onActivityResult reloads from the
 * DAO. The adapter reads mAccounts on each call, so replacing the list and calling
 * notifyDataSetChanged is how changes reach the screen.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.AccountDao;

import java.util.ArrayList;

public class NoteListActivity extends Activity {
	 private static final String TAG = "NoteListActivity";
	private ListView mListView;
	/**
	 * Replaced as a whole by each AccountDao.queryAll() call rather than modified in place; the
	 * adapter always reads the current reference.
	 */
	ArrayList<Account> mAccounts;
	NoteListAdapter mAdapter;
	
	TextView titleView;
	ImageButton back;
	public static final int RequestFromAddNewBtn = 0;
	public static final int RequestFromClickItem = 1;
	
	/**
	 * Starts the form in new-account mode, since no currentAccount extra is attached.
	 */
	public void buttonClick(View view){
		Intent intent = new Intent();
		intent.setClass(this, NewAccountActivity.class);
		startActivityForResult(intent, RequestFromAddNewBtn);
	}
	class NoteListAdapter extends BaseAdapter {
		
		NoteListAdapter(){
			
		}
		@Override
		public int getCount() {
			return mAccounts.size();
		}

		@Override
		public Object getItem(int position) {
			return mAccounts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the item id, so ids follow list order and shift after a
			// reload.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Account account = mAccounts.get(position);

			ViewHolder holder = null;
			// ViewHolder pattern: the child views are looked up once per inflated row and cached
			// in its tag, so recycled rows skip findViewById.
			if (convertView == null) {
				// 新建操作
				holder = new ViewHolder();
				convertView = LayoutInflater.from(NoteListActivity.this)
						.inflate(R.layout.list_item, null);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView);
				holder.nameTextView = (TextView) convertView
						.findViewById(R.id.accountNameTextView);
				holder.levelTextView = (TextView) convertView
						.findViewById(R.id.levelTextView);
				convertView.setTag(holder);
			} else {
				// 复用操作
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameTextView.setText(account.getName());
			// Every row shows the same fixed level text regardless of the account, and imageView
			// is left as inflated.
			holder.levelTextView.setText("不安全");

			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			TextView nameTextView;
			TextView levelTextView;

		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Tests resultCode, not requestCode, so add and edit launches both reload when the form
		// returns 0. NewAccountActivity returns 0 after a save, and Activity's default
		// RESULT_CANCELED is also 0.
		if(resultCode==RequestFromAddNewBtn){
			// 更新ListView 的数据
			mAccounts = AccountDao.queryAll();
			mAdapter.notifyDataSetChanged();;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notelist);
		
		titleView =(TextView) findViewById(R.id.comm_title_tv_title) ;
		titleView.setText(getString(R.string.password_title));
		
		mListView = (ListView) findViewById(R.id.listView);
		back = (ImageButton) findViewById(R.id.comm_title_btn_left);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 1. 准备数据
		mAccounts = AccountDao.queryAll();
		
		// 2.创建Adapter
		mAdapter = new NoteListAdapter();
		
		// 3.绑定数据
		mListView.setAdapter(mAdapter);
		
		 mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			 
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Held as final so the delete button's listener removes the account that was
					// pressed, even though mAccounts may be replaced later.
					final Account account = mAccounts.get(position);
					final Dialog dialog = new Dialog(NoteListActivity.this,
							R.style.deleteContactDialog);
					dialog.setContentView(R.layout.delete_dialog);
					dialog.show();
					TextView title = (TextView) dialog
							.findViewById(R.id.dialog_title);
					Button deleteContactBtn = (Button) dialog
							.findViewById(R.id.deleteBtn);
					title.setText(account.getName());
					deleteContactBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							//删除账户
							AccountDao.delete(account);
							// Reloads after the delete so the list and the adapter's count match
							// the stored data before the dialog closes.
							mAccounts = AccountDao.queryAll();
							mAdapter.notifyDataSetChanged();
							dialog.dismiss();
						}
					});

					// Returning true consumes the long press, so the item click listener does not
					// also fire.
					return true;
				}
		});
		 
		 mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 跳转到编辑Activity
					Intent intent = new Intent();
					intent.setClass(NoteListActivity.this, NewAccountActivity.class);
					// 创建Bundle 塞入数据
					Bundle bundle = new Bundle();
					// The key must match the "currentAccount" extra that NewAccountActivity reads,
					// and Account has to be Serializable for this call.
					bundle.putSerializable("currentAccount", mAccounts.get(position));
					intent.putExtras(bundle);
					startActivityForResult(intent,RequestFromClickItem );
					
				}
			});
		 
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

}
