/*
 * Shows one directory of the app's own storage: the "path" extra, or rootDir/download, which is
 * created if missing, when no path is given. Tapping a directory opens it in a new instance of
 * this activity. Tapping a file decrypts a copy into rootDir/tempfile on a background task and
 * then opens that copy. A long press offers deletion, and a successful delete removes the entry
 * from listFiles and refreshes the adapter. The listing and both listeners are set up in onStart,
 * so they are rebuilt each time the activity becomes visible again.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.FileManagerAdapter;
import cn.com.veltavia.renrotec.file.FileIntents;
import cn.com.veltavia.renrotec.file.FileNameComparator;
import cn.com.veltavia.renrotec.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileManagerActivity extends CommActivity {

	/**
	 * Preferences named "filemanager". They are read only to look up the temp-copy name stored
	 * under a file's name.
	 */
	SharedPreferences sp;
	private ListView lv;
	FileManagerAdapter adapter;
	/**
	 * Entries of the directory shown. Click positions index into it. It is null when the directory
	 * could not be listed, and then no adapter is set.
	 */
	ArrayList<File> listFiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_file);

		//设置界面
		lv = (ListView) findViewById(R.id.lv);
		sp = getSharedPreferences("filemanager", MODE_PRIVATE);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A missing or empty extra selects the default download folder. mkdir creates only that
		// last folder, so rootDir itself must already exist.
		String path = getIntent().getStringExtra("path");
		File file1;
		if(TextUtils.isEmpty(path)){
			file1 = new File(SecretApplication.rootDir+"/download");
			if(!file1.exists()){
				file1.mkdir();
			}
		}else{
			file1 = new File(path);
		}
		// May return null after showing a toast. The list is left without an adapter in that case.
		listFiles = getFiles(this, file1);
		if(listFiles!=null){
			adapter = new FileManagerAdapter(this , listFiles);
			lv.setAdapter(adapter);
		}
		
		//点击单元格解密并打开
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final File file = listFiles.get(position);
				if (file.isDirectory()) {
					Log.i("kuanzheng", "文件夹");
					// A directory opens as a new activity on the stack, so Back returns to the
					// parent listing.
					Intent intent = new Intent(FileManagerActivity.this, FileManagerActivity.class);
					intent.putExtra("path", file.getPath());
					
					startActivity(intent);
				} else if (file.isFile()) {
					// onPreExecute prepares the temp path and wait dialog on the UI thread,
					// doInBackground writes the decrypted copy, and onPostExecute dismisses the
					// dialog and opens the copy.
					new AsyncTask<Void, Void, Void>(){

						// Stays null when an old temp copy survived the delete, because then no
						// dialog is created.
						private ProgressDialog waitDialog;
						private File tempFile;
						/**
						 * 后台长时间操作
						 */
						@Override
						protected Void doInBackground(Void... params) {
							// Any earlier temp copy is removed in onPreExecute, so the file is
							// decrypted again; a copy that could not be removed is opened as is.
							if(!tempFile.exists()){
								FileUtils.copyFileEncrypted(file, tempFile);
							}
							return null;
						}

						/**
						 * 取消对话框，打开解密文件
						 */
						@Override
						protected void onPostExecute(Void result) {

							// Guards against the case where no dialog was created.
							if (waitDialog != null && waitDialog.isShowing())
								waitDialog.dismiss();
							// Opens nothing if no copy was produced.
							if(tempFile.exists()){
								startActivity(FileIntents.createOpenIntent(tempFile.getPath()));
							}
						}
						
						/**
						 * 开始启动耗时操作，创建等待框及临时目录
						 */
						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							File tempDir = new File(SecretApplication.rootDir+"/tempfile");
							if(!tempDir.exists()){
								tempDir.mkdir();
							}
							// The copy is named from the preferences entry stored under the file's
							// name, falling back to the file's own name.
							tempFile = new File(tempDir, sp.getString(file.getName(), file.getName()));
							// Deleting first forces a fresh decryption on each open. If the delete
							// fails, the dialog is skipped and the existing copy is opened.
							tempFile.delete();
							if(!tempFile.exists()){
							waitDialog = new ProgressDialog(FileManagerActivity.this);
							waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							waitDialog.setTitle("提示");
							waitDialog.setMessage("正在解密文件...");
							waitDialog.setIcon(R.drawable.icon);
							waitDialog.setIndeterminate(false);
							waitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// cancel(true) interrupts the background work.
											// AsyncTask then skips onPostExecute, so nothing is
											// opened.
											cancel(true);
											dialog.cancel();
										}
									});
							// Back cannot dismiss the dialog; only its Cancel button can stop the
							// decryption.
							waitDialog.setCancelable(false);
							waitDialog.show();
							
						}
						}
						
					}.execute();
				}
			}
		});
		
		//长按删除文件
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final File file = listFiles.get(position);
				final View contentView = getLayoutInflater().inflate(R.layout.activity_contact_del_sys,
			    (ViewGroup)findViewById(R.id.contact_layout_del_sys));
				Button btn_del = (Button) contentView.findViewById(R.id.contact_btn_del_sys_del);
				Button btn_del_cancel = (Button) contentView.findViewById(R.id.contact_btn_del_sys_cancel);
				final TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);
				// The shown dialog is kept in "show" so both buttons can dismiss it.
				final AlertDialog show = new AlertDialog.Builder(FileManagerActivity.this).setView(contentView).setTitle("是否删除当前选中文件？").show();
				tv_msg.setText("删除后，文件将不能找回");
				
				btn_del.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// File.delete returns false for a non-empty directory, among other
						// failures. The list and adapter change only on success.
						if (file.delete()) {
							 listFiles.remove(file);
							 adapter.notifyDataSetChanged();
							 Toast.makeText(FileManagerActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(FileManagerActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
						}
						show.dismiss();
					}
				});
				btn_del_cancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						show.dismiss();
					}
				});
				
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
	}
	
	/**
	 * These three hooks are left empty. Setup happens in onCreate and onStart instead.
	 */
	@Override
	public void initView() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}

	/**
	 * Uses the same rule as FileChooseActivity.getFiles: every plain file is kept, and directories
	 * are kept except SecretApplication.rootDir, since && binds tighter than ||. It returns null
	 * after a toast when the directory cannot be listed; otherwise it returns the entries sorted
	 * by FileNameComparator.
	 */
	public static ArrayList<File> getFiles(Activity act, File file) {
		ArrayList<File> files = null;
		// 获取显示路径下的所有文件名
		File[] tmpfiles = file.listFiles();
		if (tmpfiles != null) {

			files = new ArrayList<File>();

			for (int i = 0; i < tmpfiles.length; i++) {
				File tmpFile = tmpfiles[i];

				// 查看的是文件
				// 应用根目录里面存放着我们的数据（缓存，下载文件等），不能展示。
				// 非文件夹肯定是文件
				if (tmpFile.isFile()
						|| tmpFile.isDirectory()
						&& !tmpFile
								.getAbsolutePath()
								.equals(SecretApplication.rootDir
										.getAbsolutePath())) {
					files.add(tmpFile);
				}

			}

			// 排序
			Collections.sort(files, new FileNameComparator());
		} else {

			Toast.makeText(act, act.getResources().getString(R.string.file_choice_empty)+file.getPath(), Toast.LENGTH_SHORT).show();
		}
		return files;
	}
}
