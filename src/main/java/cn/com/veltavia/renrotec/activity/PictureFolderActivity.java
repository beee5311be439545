/*
 * Lists the media folders returned by MediaDao.getFolders in a grid, and tapping one opens
 * PictureGridActivity for that folder's bucket ID. onCreate finds the views first, then attaches
 * listeners, then loads data, because the later steps use the views found in initView.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.PictureFolderAdapter;
import cn.com.veltavia.renrotec.bean.Folder;
import cn.com.veltavia.renrotec.db.MediaDao;

import java.util.ArrayList;

/**
 * 组图
 *
 */
public class PictureFolderActivity extends CommActivity implements AdapterView.OnItemClickListener {
	
	private PictureFolderAdapter adapter = null;
	private GridView mGridView = null;
	private ImageView noMediaFound;
	
	private ArrayList<Folder> folderList = new ArrayList<Folder>();
	/**
	 * Handed to the adapter; its handleMessage ignores every message.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

		}
		
	};
	private ImageView iv_picture_xiangceback;

	@Override
	public void initListener() {
		mGridView.setOnItemClickListener(this);
		iv_picture_xiangceback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void initData() {
		folderList = MediaDao.getFolders(this);
		// When getFolders returns null no adapter is set, and the empty view registered in
		// initView is shown instead.
		if(null != folderList){
			adapter = new PictureFolderAdapter(this, folderList, mHandler);
			mGridView.setAdapter(adapter);
		}
	}

	@Override
	public void initView() {
		mGridView = (GridView)findViewById(R.id.folder_gridview);
		iv_picture_xiangceback = (ImageView) findViewById(R.id.iv_picture_xiangceback);
		noMediaFound = (ImageView) findViewById(R.id.folder_grid_no_media_found);
		// The grid hides itself and shows noMediaFound whenever its adapter is missing or empty.
		mGridView.setEmptyView(noMediaFound);
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_folder_grid);
		
		initView();
		initListener();
		initData();

	}

	@Override
	protected void onDestroy() {
		// No adapter, and so no thumbnail worker, when initData found no folders.
		if (adapter != null) {
			adapter.thumbnailLoader.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes folderList directly because the adapter was built from this same list.
		Folder folder = folderList.get(position);
		Log.i("kuanzheng", "图片数量："+folder.imageNum);
		Intent intent = new Intent(this, PictureGridActivity.class);
		// The bucket ID is the only data passed on, and PictureGridActivity reads it back under
		// this same key.
		intent.putExtra(PictureGridActivity.BUCKET_ID, folder.bucketID);
		startActivity(intent);
	}
}
