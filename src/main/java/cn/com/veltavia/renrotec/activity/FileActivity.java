/*
 * Shows the private files recorded by SecretDao and moves files into and out of that private store
 * on background threads. Encryption starts from the file picker's result. It copies each chosen
 * file to its private path, records it and deletes the original. Decryption copies the selected
 * entries back to their original paths, then drops each record and its private copy. The worker
 * threads report to mHandler, which opens the SecretProgressDialog, updates its percent, and at
 * the end shows a success count and reloads the list. The shared continueExecute flag lets the
 * dialog's cancel button stop the rest of a run.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.FileListAdapter;
import cn.com.veltavia.renrotec.bean.Filee;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

/**
 * Desc: 加密文件界面
 *
 */
public class FileActivity extends CommActivity implements OnClickListener{
	/**
	 * Modes for changeDisplayButton: add shows only the add-file button, and decode hides it and
	 * shows the delete, cancel and decode buttons.
	 */
	public final static int DISPLAY_ADD = 0;
	public final static int DISPLAY_DECODE = 1;
	
	private ImageButton btnLeft;
	private Button btnFile;
	private ListView lvFileList;
	private LinearLayout btnAddFile;
	private ImageView btnDelete;
	private ImageView btnCancel;
	private ImageView btnDecode;
	
	/**
	 * The adapter shares this list, so loadData refills it in place rather than replacing it; keys
	 * of the adapter's checked map are positions in it.
	 */
	ArrayList<Filee> fileeList = new ArrayList<Filee>();
	FileListAdapter adapter = null;
	/**
	 * Starts in add mode, so a first changeDisplayButton(DISPLAY_ADD) does nothing.
	 */
	private int currentDispaly = DISPLAY_ADD;
	
	public ProgressDialog progressDialog = null;
	/**
	 * Written on the UI thread (set when a run starts, cleared by cancel) and read by the worker
	 * thread, hence volatile.
	 */
	volatile boolean continueExecute = true;
	/** 处理所有子线程的消息 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				dialog.cancel();
				break;
			case 1:
				// Both workers send arg2 = 100, so the dialog is created for each run; arg1 1
				// picks the encryption title and any other value picks decryption.
				if (msg.arg2 > 0) {
					String title = "";
					if (msg.arg1 == 1) {
						title = getResources().getString(R.string.MainActivity_java_encryption) + getResources().getString(R.string.MainActivity_java_ongoing);
					} else {
						title = getResources().getString(R.string.MainActivity_java_decryption) + getResources().getString(R.string.MainActivity_java_ongoing);
					}
					// Each run replaces the field with a new dialog, and later messages act on
					// whichever dialog is current.
					dialog = new SecretProgressDialog(FileActivity.this);
					dialog.setTitle(title);
					dialog.setCancelListener(new OnClickListener() {
						public void onClick(View v) {
							// Only stops files that have not started yet: enFile and deFile check this flag
							// before each file, and skipped files are not counted as successes.
							continueExecute = false;
							dialog.cancel();
						}
					});
				}
				break;
			case 2:
				// A zero percent is ignored, so the bar keeps its last value.
				if (msg.arg1 > 0) {
					dialog.setProgress(msg.arg1);
					dialog.setProgressText(msg.arg1 + "%");
				}
				break;
			case 3:
				if (dialog != null) {
					dialog.cancel();
				}
				Toast.makeText(FileActivity.this, getResources().getString(R.string.MainActivity_java_succ_count) + msg.arg1+ getResources().getString(R.string.MainActivity_java_total_count) + msg.arg2, Toast.LENGTH_SHORT).show();
				// Reloads from the database rather than trusting the in-memory list, which
				// decryption trims before its worker finishes.
				loadData();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file);
		initView();
		initListener();
	}

	@Override
	protected void onStart() {
		// Calling initData here builds a fresh adapter and reloads the list each time the screen
		// starts, not just once on creation.
		super.onStart();
		//内容初始化
		initData();
	}

	@Override
	public void initData() {
		adapter = new FileListAdapter(this, fileeList);
		lvFileList.setAdapter(adapter);
		loadData();
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		TextView tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		tvTitle.setText("私密文件");
		btnFile = (Button) findViewById(R.id.file_btn);
		lvFileList = (ListView) findViewById(R.id.file_listview);
		btnAddFile = (LinearLayout) findViewById(R.id.file_btn_add_file);
		btnDelete = (ImageView) findViewById(R.id.file_btn_delete);
		btnCancel = (ImageView) findViewById(R.id.file_btn_cancel);
		btnDecode = (ImageView) findViewById(R.id.file_btn_decode);
	}
	
	/**
	 * Extra key under which the picker's result intent carries the serialized list of chosen Filee
	 * objects.
	 */
	protected static final String FILES = "files";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one the add-file button uses.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// Each Filee is expected to carry path, its current location, and pathnew, its
				// private destination.
				ArrayList<Filee> filePriList = (ArrayList<Filee>) data.getSerializableExtra(FILES);
				
				enFile(filePriList);
				
			}
		default:
			break;
		}
	}

	/**
	 * 加密文件
	 */
	private void enFile(final ArrayList<Filee> filePriList) {
		continueExecute = true;
		new Thread() {
			public void run() {
				// Byte total of all source files, passed to copyFileWithProgress as the
				// denominator for progress.
				int total = 0;
				for (int i = 0; i < filePriList.size(); i++) {
					File file = new File(filePriList.get(i).path);
					total += file.length();
				}
				Message msg = new Message();
				msg.what = 1;
				// arg1 1 selects the encryption title in the handler.
				msg.arg1 = 1;
				msg.arg2 = 100;
				mHandler.sendMessage(msg);
				int num = 0;
				for (int i = 0; i < filePriList.size(); i++) {
					boolean result = true;
					Filee f = filePriList.get(i);
					// Bytes done before file i, summed from the private copies of the earlier
					// files. For example, three 100-byte files give total 300 and prefilesize 200
					// at i = 2.
					int prefilesize = 0;
					for (int j = 0; j < i; j++) {
						File file = new File(filePriList.get(j).pathnew);
						prefilesize += file.length();
					}
					Log.i("filecrypt", "total:" + total);
					Log.i("filecrypt", "prefilesize:" + prefilesize);
					if (continueExecute) {
						// 把文件拷贝到私密文件目录下
						result = FileUtils.copyFileWithProgress(new File(f.path), new File(f.pathnew), mHandler, prefilesize, total);
						// The record is saved and the original deleted only after a successful
						// copy, so a failed copy leaves the source in place and unrecorded.
						if (result) {
							SecretDao.insertFile(f);
							FileUtils.deleteFile(f.path);
						}
						if (result) {
							num++;
						}
					}
					
				}
				// Sent even after a cancel; arg2 is the number of files chosen, not the number
				// attempted.
				Message m = new Message();
				m.what = 3;
				m.arg1 = num;
				m.arg2 = filePriList.size();
				m.obj = true;
				mHandler.sendMessage(m);
			};
		}.start();
	}

	/**
	 * 加载私密文件
	 */
	final void loadData() {
		// A null result leaves the current list and adapter untouched.
		ArrayList<Filee> newFileeList = SecretDao.getFileList();
		if (newFileeList != null) {
			fileeList.clear();
			fileeList.addAll(newFileeList);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 删除原文件
	 */
	private void deleteFile() {
		// 将资源文件转化为View
		LayoutInflater inflater = getLayoutInflater();
		View currentView = inflater.inflate(R.layout.activity_contact_del_sys, (ViewGroup) findViewById(R.id.contact_layout_del_sys));
		Button btnSysDel = (Button) currentView.findViewById(R.id.contact_btn_del_sys_del);
		Button btnSysCnl = (Button) currentView.findViewById(R.id.contact_btn_del_sys_cancel);
		final AlertDialog dialog = new AlertDialog.Builder(this).setView(currentView).setTitle("是否删除原文件？").show();
		btnSysDel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Deletes the original-location path of every listed entry, not only the checked
				// ones; private copies and records are kept.
				for (Filee file : fileeList) {
					FileUtils.deleteFile(file.path);
				}
				Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		btnSysCnl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 转换显示按钮图标
	 */
	public void changeDisplayButton (int display) {
		// Returns without changes when already in the requested mode.
		if (currentDispaly == display) {
			return;
		}
		
		switch (display) {
		case DISPLAY_ADD:
			currentDispaly = DISPLAY_ADD;
			btnAddFile.setVisibility(View.VISIBLE);
			btnDelete.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
			btnDecode.setVisibility(View.GONE);
			break;
		case DISPLAY_DECODE:
			currentDispaly = DISPLAY_DECODE;
			btnAddFile.setVisibility(View.GONE);
			btnDelete.setVisibility(View.VISIBLE);
			btnCancel.setVisibility(View.VISIBLE);
			btnDecode.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initListener() {
		btnAddFile.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnDecode.setOnClickListener(this);
		btnLeft.setOnClickListener(this);
		btnFile.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read before the switch; its keys are positions in fileeList of the checked rows.
		final Hashtable<Integer, Boolean> selectMap = adapter.getCheckedMap();
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			//返回按钮
			finish();
			break;
		case R.id.file_btn:
			// The toggle depends on the button's text, so the two strings set below must stay the
			// same as the one compared here.
			if (fileeList.size() != 0 && fileeList != null) {
				// 全选按钮
				if (btnFile.getText().equals("全选")) {
					btnFile.setText("取消");
					adapter.selectAll();
				} else {
					btnFile.setText("全选");
					adapter.clearSelection();
				}
			}
			break;
		case R.id.file_btn_add_file:
			Intent intent = new Intent(FileActivity.this, FileChooseActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.file_btn_delete:
			//删除文件
			if (selectMap.size() > 0) {
				LayoutInflater inflater = getLayoutInflater();
				View currentView = inflater.inflate(R.layout.activity_file_del_sys, (ViewGroup) findViewById(R.id.contact_layout_del_sys));
				Button btnSysDel = (Button) currentView.findViewById(R.id.file_btn_del_sys_del);
				Button btnSysCnl = (Button) currentView.findViewById(R.id.file_btn_del_sys_cancel);
				final AlertDialog dialog = new AlertDialog.Builder(this).setView(currentView).show();
				btnSysDel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// All checked positions are turned into objects before anything is
						// removed, so removal cannot shift the remaining indices. For example,
						// positions 0 and 2 are both collected first, then removeAll drops them
						// together.
						Set<Integer> keset = selectMap.keySet();
						ArrayList<Filee> delList = new ArrayList<Filee>();
						for (Integer key : keset) {
							delList.add(fileeList.get(key));
						}
						// Removes only the record and the private copy; the file at its original
						// path is not touched.
						deleteFile(delList);
						fileeList.removeAll(delList);
						adapter.getCheckedMap().clear();
						adapter.notifyDataSetChanged();
						changeDisplayButton(DISPLAY_ADD);
						dialog.dismiss();
						Toast.makeText(FileActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
					}
				});
				btnSysCnl.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			} else {
				Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.file_btn_cancel:
			adapter.getCheckedMap().clear();
			adapter.notifyDataSetChanged();
			changeDisplayButton(DISPLAY_ADD);
			break;
		case R.id.file_btn_decode:
			if (selectMap.size() > 0) {
				//解密文件
				Set<Integer> keset = selectMap.keySet();
				ArrayList<Filee> delList = new ArrayList<Filee>();
				for (Integer key : keset) {
					delList.add(fileeList.get(key));
				}
				// The worker runs on its own thread while the list is trimmed at once. The later
				// what 3 reload reads the database, so an entry whose copy failed, and whose
				// record was therefore kept, shows up again.
				deFile(delList);
				fileeList.removeAll(delList);
				adapter.getCheckedMap().clear();
				adapter.notifyDataSetChanged();
				changeDisplayButton(DISPLAY_ADD);
			} else {
				Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 解密文件，同时删除私密文件目录下的相关文件
	 */
	private void deFile(final ArrayList<Filee> delList) {
		continueExecute = true;
		new Thread() {
			public void run() {
				if (delList != null && delList.size() > 0) {
					int total = 0;
					for (int i = 0; i < delList.size(); i++) {
						total += new File(delList.get(i).pathnew).length();
					}
					Message msg = new Message();
					msg.what = 1;
					// arg1 0 selects the decryption title.
					msg.arg1 = 0;
					msg.arg2 = 100;
					mHandler.sendMessage(msg);
					int num = 0;
					for (int i = 0; i < delList.size(); i++) {
						if (!continueExecute) {
							break;
						}
						boolean result = true;
						Filee f = delList.get(i);
						// Here the bytes done come from the restored copies of earlier files at
						// their original paths, since these are the copy targets.
						int prefilesize = 0;
						for (int j = 0; j < i; j++) {
							prefilesize += new File(delList.get(j).path)
									.length();
						}
						Log.i("filecrypt", "total:" + total);
						Log.i("filecrypt", "prefilesize:" + prefilesize);
						
						//把文件拷贝到原文件所在初
						File file = new File(f.path);
						// Recreates the original folder if it is gone, so the copy back has
						// somewhere to go.
						File parentFile = file.getParentFile();
						if (!parentFile.exists()) {
							parentFile.mkdirs();
						}
						
						// Same copy as in encryption with source and target swapped: from the
						// private path back to the original path.
						result = FileUtils.copyFileWithProgress(new File(f.pathnew), new File(f.path), mHandler, prefilesize, total);
						if (result) {
							//文件解密还原了之后，再删除文件信息
							SecretDao.deleteFile(f);
							FileUtils.deleteFile(f.pathnew);
						}
						// Counts only files whose copy succeeded.
						if (result) {
							num++;
						}
					}
					Message m = new Message();
					m.what = 3;
					m.arg1 = num;
					m.arg2 = delList.size();
					mHandler.sendMessage(m);
				}
			}
		}.start();
	}

	/**
	 * Each file's failure is caught on its own, so one error does not stop the rest of the batch.
	 */
	private void deleteFile(ArrayList<Filee> delList) {
		for (Filee file : delList) {
			try {
				SecretDao.deleteFile(file);
				new File(file.pathnew).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Current progress dialog. It is created by the handler's case 1, and the cancel button and
	 * messages 0, 2 and 3 use it, all on the main thread.
	 */
	protected SecretProgressDialog dialog;

}
