/*
 * Lets the user browse external storage from its root, open readable files, tick entries and hand
 * the ticked ones back to the caller as a list of Filee objects in the result Intent. viewFiles is
 * the one place that lists a directory: it calls getFiles, refills the shared fileList, moves
 * currentDir and builds a fresh adapter. Item clicks, the Back key and the return button all
 * navigate through viewFiles or returnPre. Confirm reads the adapter's checked map and uses its
 * integer keys as positions into fileList. At the storage root, Back asks whether to cancel
 * instead of going up.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.FileChooseAdapter;
import cn.com.veltavia.renrotec.bean.Filee;
import cn.com.veltavia.renrotec.file.FileIntents;
import cn.com.veltavia.renrotec.file.FileNameComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 文件选择框activity
 */
public class FileChooseActivity extends Activity {

	/** 展示文件列表 */
	private ListView listview;

	/** 点击上一步 */
	private Button btnReturnPre;

	/** 当前文件路径 */
	private TextView tvPath;

	/** 选中文件 */
	private LinearLayout btnConfirm;

	protected static final String TAG = "kuanzheng";

	/**
	 * Entries of the directory now shown. Click positions and checked-map keys both index into it.
	 * viewFiles keeps this same list object and refills it in place, and each new adapter is given
	 * it.
	 */
	List<File> fileList = new ArrayList<File>();

	/** 根目录 */
	private File sdcardDir = getSDPath();

	/** 当前目录 */
	private File currentDir = getSDPath();

	/**
	 * Stays null until the first directory has been listed. The confirm handler checks for null
	 * before reading the checked map.
	 */
	FileChooseAdapter adapter = null;

	/**
	 * 全选/取消按钮
	 */
	Button fileChooseButton = null;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 必须在框架使用之前加上这一句，去掉标题栏。
		setContentView(R.layout.activity_file_choose);

		fileChooseButton = (Button) findViewById(R.id.file_btn_en2de);
		// 查看指定路径下的文件列表
		tvPath = (TextView) findViewById(R.id.file_choose_folder_path);
		// listview信息列表展示文件
		listview = (ListView) findViewById(R.id.listview);
		// 返回上一步
		btnReturnPre = (Button) findViewById(R.id.file_choose_btn_return);
		// 点击确定
		btnConfirm = (LinearLayout) findViewById(R.id.file_choose_btn_confirm);

		// One listener serves all three buttons and tells them apart by view id.
		btnReturnPre.setOnClickListener(clickListener);
		btnConfirm.setOnClickListener(clickListener);
		fileChooseButton.setOnClickListener(clickListener);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The clicked position indexes fileList, which is the same list the adapter shows.
				File file = fileList.get(position);
				// Unreadable entries show a dialog instead of being entered or opened.
				if (file.canRead()) {
					if (file.isDirectory()) { // 如果是文件夹，进入子文件夹展示
						viewFiles(file);
					} else {
						// A readable plain file is passed by path to FileIntents.createOpenIntent
						// and started, and the chooser stays open behind it.
						startActivity(FileIntents.createOpenIntent(file.getPath()));
					}
				} else { // 文件无法读取
					showFileCanNOTReadMyDialog();
				}
			}

		});

		// 展示根目录下的所有文件信息
		viewFiles(currentDir);
	}

	/**
	 * Shows an alert with a single button, and that button only dismisses it.
	 */
	public void showFileCanNOTReadMyDialog() {
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.file_choice_cant).setTitle("提示")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.file_choose_btn_return:
				returnPre();
				break;
			case R.id.file_btn_en2de:
				// The button's own label holds the toggle state. "全选" means the next press selects
				// everything and switches the label to "取消"; any other label clears the selection
				// and switches it back.
				if (fileList.size() == 0 || fileList == null) {
					return;
				}
				if (fileChooseButton.getText().equals("全选")) {
					fileChooseButton.setText("取消");
					adapter.selectAll();

				} else {
					fileChooseButton.setText("全选");
					adapter.clearSelection();
				}

				break;
			case R.id.file_choose_btn_confirm:

				// If no directory was ever listed, an empty map is used, so the user just gets the
				// "please choose" toast.
				Hashtable<Integer, Boolean> map = adapter == null
						? new Hashtable<Integer, Boolean>() : adapter.getCheckedMap();

				if (map.size() > 0) {
					Set<Integer> set = map.keySet();
					ArrayList<Filee> list = new ArrayList<Filee>();

					// Each key is a position in fileList and is wrapped as a Filee. The list
					// follows Hashtable key iteration order, which need not match the on-screen
					// order.
					for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
						list.add(new Filee(fileList.get(iterator.next())));
					}

					// The Intent only carries the result back to the activity that started this
					// one. setResult does not start FileActivity.
					Intent intent = new Intent(FileChooseActivity.this,
							FileActivity.class);
					intent.putExtra("files", list);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(FileChooseActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
				}

				break;

			}
		}
	};

	/**
	 * 返回上一步
	 */
	final void returnPre() {
		// At the root (the storage), Back asks to leave the chooser instead of climbing above it.
		// Absolute paths are compared, so two File objects for the same path count as equal.
		if (sdcardDir.getAbsolutePath()
				.equals(currentDir.getAbsolutePath())) {
			exit();
			return;
		}
		// 返回上一步
		String preS = currentDir.getParent();
		// getParent returns null only at the top of the file system, and that case also ends in
		// the exit prompt.
		if (preS != null) {
			viewFiles(new File(preS));
		} else {
			exit();
		}
		return;
	}

	/**
	 * Asks for confirmation. The positive button finishes with RESULT_CANCELED; the negative
	 * button only closes the dialog and leaves the user in the current directory.
	 */
	public void exit() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.file_choice_cancel)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								setResult(RESULT_CANCELED);
								finish();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).show();
	}

	/**
	 * 根据文件名获取MIME类型
	 * 
	 * @param url
	 * @return MIME type
	 */
	public String getMIMEType(String url) {
		String type;
		String fName = url;
		int dotIndex = fName.lastIndexOf(".");
		type = fName.substring(dotIndex + 1, fName.length()).toLowerCase();
		String ty = "*";
		if (type.equals("apk")) {
			type = "application/vnd.android.package-archive";
			return type;
		}
		if (type.equals("mp4") || type.equals("avi") || type.equals("3gp")
				|| type.equals("rmvb")) {
			ty = "video";
		} else if (type.equals("mp3") || type.equals("mid")
				|| type.equals("wav")) {
			ty = "audio";
		} else if (type.equals("jpg") || type.equals("gif")
				|| type.equals("png") || type.equals("jpeg")
				|| type.equals("bmp")) {
			ty = "image";
		} else if (type.equals("txt") || type.equals("log") ) {
			ty = "text";
		}
		type = ty + "/*";
		return type;
	}

	
	/**
	 * 获取手机内存路径
	 */
	public File getSDPath() {
		// The storage where the app keeps its own folders: both the starting point and the upper limit for Back.
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * Builds an ACTION_VIEW Intent for the file Uri, with the MIME type guessed from the name, and
	 * adds FLAG_ACTIVITY_NEW_TASK.
	 */
	private void openFile(String path) {

		Intent intentFile = new Intent();
		intentFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentFile.setAction(android.content.Intent.ACTION_VIEW);
		File file = new File(path);
		String mimeType = getMIMEType(file.getName());
		intentFile.setDataAndType(Uri.fromFile(file), mimeType);
		startActivity(intentFile);

	}

	/**
	 * Returns null, after a toast naming the path, when listFiles returns null, as it does for a
	 * non-directory or unreadable path. Otherwise it returns the kept entries sorted by
	 * FileNameComparator.
	 */
	public static ArrayList<File> getFiles(Activity act, File file) {
		ArrayList<File> files = null;

		// 获取显示路径下的所有文件名
		File[] tmpfiles = file.listFiles();
		if (tmpfiles != null) {

			files = new ArrayList<File>();
			try {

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

						// && binds tighter than ||, so the test reads isFile() || (isDirectory()
						// && not rootDir). Every plain file is kept, only the directory whose
						// absolute path equals SecretApplication.rootDir is hidden, and entries
						// that are neither are dropped.
						files.add(tmpFile);

					}

				}

			} catch (Exception e) {
				// An exception part-way through is printed, and the entries gathered so far are
				// still sorted and returned.
				e.printStackTrace();
			}
			// 排序
			Collections.sort(files, new FileNameComparator());
		} else {

			Toast.makeText(act, act.getResources().getString(R.string.file_choice_empty)+file.getPath(), Toast.LENGTH_SHORT).show();
		}

		return files;
	}

	// 展示指定路径下的文件信息
	public void viewFiles(File path) {
		ArrayList<File> tmp_file_list = getFiles(this, path);
		// When listing fails, fileList, currentDir and the adapter stay as they were, so the user
		// remains in the previous directory.
		if (tmp_file_list != null) {
			fileList.clear();
			fileList.addAll(tmp_file_list);
			tmp_file_list.clear();
			currentDir = path;
			tvPath.setText(path.getPath());

			adapter = new FileChooseAdapter(this, fileList);
			listview.setAdapter(adapter);

		}
		// The return button's label is refreshed in either case: at the root it shows the
		// resource-manager text, elsewhere "return to previous directory".
		if (sdcardDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
			btnReturnPre.setText(R.string.file_resource_manager);
			btnReturnPre.setTextColor(Color.WHITE);
		} else {
			btnReturnPre.setText(R.string.file_choice_return_pre_dir);
		}
	}

	/**
	 * 返回上一步
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (returns true) and routed to returnPre, so it climbs one level instead
		// of closing the activity. Other keys get the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnPre();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

}
