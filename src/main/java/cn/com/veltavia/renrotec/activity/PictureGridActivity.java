/*
 * Shows the pictures of one media bucket in a selectable grid and moves the checked ones into the
 * app's own directory. The bucket ID comes from the intent, and loadData fills the adapter from
 * MediaDao. On encrypt, enPic runs on a worker thread: for each picture it copies the file under a
 * random name, moves or creates its thumbnail, records both in the database, removes the original
 * media entry and files, and reports progress to mHandler. mHandler drives the progress dialog on
 * the main thread; on completion it opens PictureGridSecretActivity and closes this screen.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.PictureGridAdapter2;
import cn.com.veltavia.renrotec.bean.Media;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.file.NetworkUtil;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

public class PictureGridActivity extends CommActivity implements View.OnClickListener{
	protected static final String TAG = "PictureGridActivity";
	private PictureGridAdapter2 adapter = null;
	private GridView mGridView = null;
	
	private ImageView noMediaFound;
	
	protected SecretProgressDialog dialog;
	private TextView tvTitle;
	private Button btnSelectAll;
	private Button btnEncrypt;
	private Button btnCancel;
	private ImageButton btnBack;
	
	
	public static final String BUCKET_ID = "bucket_id";
	private long bucketID;
	private ArrayList<Media> pictureList = new ArrayList<Media>();
	Context mContext;
	// 是否取消加密
	volatile boolean cancelExecute = false;
	// 当前全选按钮的状态（1：表示点击全选按钮时应该全选，0：表示点击全选按钮时应该反选）
	private int currentSelectStatus = 1;
	
	/**
	 * Message codes: 1 creates the progress dialog, 2 sets it to the percentage in arg1, and 3
	 * closes it and shows the success count from arg1. Messages sent from one thread are handled
	 * in send order, so the worker's code 1 is handled before its later updates use dialog.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1://画出进度框，显示进度条
				String title = getResources().getString(R.string.MainActivity_java_encryption)
					+getResources().getString(R.string.MainActivity_java_ongoing);
				 dialog = new SecretProgressDialog(mContext);
				 dialog.setTitle(title);
				 dialog.setCancelListener(new View.OnClickListener() {
					 @Override
					 public void onClick(View v) {
						 // Only sets the flag. The worker checks it before each picture, so the
						 // file in progress finishes and code 3 still arrives with the count so
						 // far.
						 cancelExecute = true;
						 dialog.cancel();
					 }
				 });
				break;
			case 2://update
				// An arg1 of 0 or less leaves the dialog unchanged.
				if(msg.arg1 > 0){
					dialog.setProgress(msg.arg1);
					dialog.setProgressText(msg.arg1+"%");
				}
				break;
			case 3://完成
				if (dialog != null)
				dialog.cancel();
				Toast.makeText(mContext, "加密成功，共加密" + msg.arg1 + "张图片", Toast.LENGTH_SHORT).show();
				
				// Reset so that a later run is not stopped by an earlier cancel.
				cancelExecute = false;
				
				Intent intent = new Intent(mContext,PictureGridSecretActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_grid);
		mContext = this;
		initView();
		initListener();
		initData();

	}
	
	private void enPic(final ArrayList<Picture> pictures){
		new Thread() {
			@Override
			public void run() {
				//计算所有选择文件的大小
				int sizeTotal=0;
				for(Picture picture : pictures){
					sizeTotal += picture.getSize();
				}
				//向handler发消息，显示进度框
				Message m0 = new Message();
				m0.what = 1;
				mHandler.sendMessage(m0);//在主线程弹出进度框
					
				Context contxt = mContext;
				Handler hand = mHandler;
				int successCount = 0;
				
				for (int i = 0; i < pictures.size(); i++) {
					if(cancelExecute){
						break;
					}
					Picture picture = pictures.get(i);
					int sizeToDone=0;//表示已加密的大小
					// The amount already handled is recomputed from the earlier entries on each
					// pass. Example: sizes 100, 200 and 300 give 0, 100 and 300 before the three
					// pictures, against a total of 600.
					for(int j=0; j<i; j++){
						sizeToDone += pictures.get(j).getSize();
					}
					
					boolean success = false;
					Context c = contxt;
					Handler h = hand;
					int currentSize = sizeToDone;
					int totalSize = sizeTotal;

					Log.d("kuanzheng", "sleep() IN ");
					
					// 获取源文件对应的file对象
					File file = new File(picture.getData());
					// 生成指定路径的新文件
					File newFile = new File(SecretApplication.rootDir, "P"
							+ NetworkUtil.randomName(10));
					
					System.out.println("file 路径："+picture.getData());
					System.out.println("displayName:"+picture.getDisplayName());

					
					System.out.println("workDir:"+SecretApplication.rootDir);
					
					System.out.println("newFile 路径:"+newFile.getAbsolutePath());
					// mHandler is passed along with the amount done before this file and the
					// overall total, so progress covers the whole selection rather than a single
					// file.
					success = FileUtils.copyFileWithProgress(file, newFile, h,
							currentSize, totalSize);
					if (success) {
						picture.setNewData(newFile.getAbsolutePath());// 取得新文件路径
						// 生成缩略图--没有缩略图生成缩略图
						File newThumbnailFile = new File(SecretApplication.rootDir,"p" + NetworkUtil.randomName(10));
						
						if (!TextUtils.isEmpty(picture.getThumbnailData())) {
							// 缩略图路径不为空
							File thumbnail = new File(picture.getThumbnailData());
							// An existing thumbnail longer than one byte is moved into rootDir;
							// otherwise a new one is made from the original image. success now
							// reflects the thumbnail step, so if that step returns false the
							// database and delete steps are skipped for this picture even though
							// the copy exists.
							if (thumbnail.exists()&&thumbnail.length()>1) {
								success = thumbnail.renameTo(newThumbnailFile);
							} else {
								success = FileUtils.saveBitmap(FileUtils.createThumbnail(picture.getData()),
										newThumbnailFile);
							}

						} else {
							success = FileUtils.saveBitmap(FileUtils.createThumbnail(picture.getData()),
									newThumbnailFile);
						}

						if (success) {
							picture.setThumbnailNewData(newThumbnailFile.getAbsolutePath());
						}
					}

					// Each stage runs only when every earlier one succeeded: copy, thumbnail,
					// savePicture, deleteMediaPicture, then deleting the original files.
					if (success) {

						// 加密完成之后删除文件
						long result = MediaDao.savePicture(picture);
						if (result != -1) {
							// 获取源文件ID
							// newFile文件路径更新到数据库
							int ID = picture.getId();
							picture.setId((int) result);
							// 缩略图数据库中也一同更新
							MediaDao.saveThumbnail(picture);
							// deleteMediaPicture runs only when savePicture returned something other
							// than -1.
							success = MediaDao.deleteMediaPicture(c, ID);
						} else {
							success = false;
						}
					}
					// 清除
					if (success) {
						FileUtils.deleteFile(picture.getData());
						FileUtils.deleteFile(picture.getThumbnailData());
					}
					if(success){
						successCount++;
					}
				}
				// Sent even after a cancel. arg2 holds the number of pictures selected, which the
				// handler does not read.
				Message m3 = new Message();//加密完成，更新UI
				m3.what = 3;
				m3.arg1 = successCount;//成功加密个数
				m3.arg2 = pictures.size();//加密总个数
				mHandler.sendMessage(m3);
			}

		}.start();

	}
	/**
	 * 加密
	 */
	private void encryptSelectedPictures() {
		// Keys of the checked-state map are positions in pictureList. Each selected Media is cast
		// to Picture, so the loaded list is expected to hold Picture objects.
		Hashtable<Integer, Boolean> map = adapter.getCheckedStates();// 获取被选中的map

		Set<Integer> set = map.keySet();
		ArrayList<Picture> encryptedList = new ArrayList<Picture>();// 加密图片
		// 如果有选中的图片才执行加密操作
		if (map.size() > 0) {
			for (Integer id : set) {
				// 添加指定的图片
				encryptedList.add((Picture) pictureList.get(id));
			}
			// 清除选中情况的缓存
			map.clear();

			// Returns at once, and results come back through mHandler.
			enPic(encryptedList);
		} else {
			ToastUtil.showToast(mContext, "请勾选要加密的图片");
		}
	}
	
	@Override
	protected void onDestroy() {
		// adapter is set in initData, which onCreate always runs, so it is non-null here.
		adapter.thumbnailLoader.stop();
		System.gc();
		super.onDestroy();
	}
	private void loadData() {
		// Replaces the field, so position lookups in encryptSelectedPictures and the select-all
		// check use the loaded list rather than the empty one the adapter was built with.
		pictureList = MediaDao.getPicturesInBucket(mContext, bucketID);
		adapter.replaceData(pictureList);
	}
	@Override
	public void initData() {
		// 0 is used when no bucket ID was passed.
		bucketID = getIntent().getLongExtra(BUCKET_ID, 0);
		adapter = new PictureGridAdapter2(mContext, pictureList, mHandler);
		mGridView.setAdapter(adapter);

		loadData();

	}

	@Override
	public void initListener() {
		btnEncrypt.setOnClickListener(this);// 开启加密btn
		btnSelectAll.setOnClickListener(this);	
		btnCancel.setOnClickListener(this);
		btnBack.setOnClickListener(this);

	}

	@Override
	public void initView() {

		tvTitle= (TextView) findViewById(R.id.pic_tv_title);
		btnSelectAll = (Button) findViewById(R.id.pic_btn_select_all);

		mGridView = (GridView) findViewById(R.id.my_gridview);
		btnEncrypt = (Button) findViewById(R.id.pic_btn_encrypt);

		btnCancel = (Button) findViewById(R.id.pic_btn_cancel);
		noMediaFound = (ImageView) findViewById(R.id.grid_no_media_found);
		btnBack = (ImageButton) findViewById(R.id.pic_btn_left);
		mGridView.setEmptyView(noMediaFound);
		tvTitle.setText("选择图片");
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pic_btn_left:
		case R.id.pic_btn_cancel:
			finish();
			break;
		case R.id.pic_btn_select_all:
			// With nothing listed, the toggle state and the button label are left unchanged.
			if(pictureList==null||pictureList.size()==0){
				ToastUtil.showToast(mContext, "文件夹没有可选图片");
				break;
			}
			if(currentSelectStatus == 1){// 全选 即勾选
				currentSelectStatus = 0;
				btnSelectAll.setText("取消");
				adapter.checkAll();
			}else{//反选
				currentSelectStatus = 1;
				btnSelectAll.setText("全选");
				adapter.uncheckAll();
			}
			break;
		case R.id.pic_btn_encrypt:
			// The app directories are created before the selection check, so rootDir exists when
			// the worker copies into it.
			AppUtil.createAppDirs();
			
			if (adapter.getCheckedStates() == null || adapter.getCheckedStates().size() <= 0) {
				Toast.makeText(mContext, "请先选择图片", Toast.LENGTH_SHORT).show();
			} else {
				encryptSelectedPictures();
			}
			
			
			break;
		}
	}
}
