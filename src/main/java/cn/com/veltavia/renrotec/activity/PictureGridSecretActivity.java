/*
 * Shows hidden pictures in a grid and lets the user pick some to restore. It switches between a
 * browse mode (GALLERY_EN) with an add button and a select mode (GALLERY_2_DE) with checkboxes,
 * select-all and restore. changeViewState applies the current mode to the buttons and the adapter.
 * Restoring hands the checked pictures to DecryptThread, and its messages reach
 * DecryptProgressHandler, which returns to browse mode and calls loadData. Data is reloaded on
 * every start because initData runs from onStart.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.PictureGridAdapter;
import cn.com.veltavia.renrotec.bean.Media;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class PictureGridSecretActivity extends CommActivity implements View.OnClickListener {
	protected static final String TAG = "PictureGridSecretActivity";
	private TextView tvTitle;
	private Button btnEn2De, btnAdd, selectAll, btnRevert;
	private LinearLayout llayoutAdd, llayoutRevert;

	private PictureGridAdapter adapter = null;

	private GridView mGridView = null;
	Context mContext;

	private ArrayList<Media> pictureList = new ArrayList<Media>();

	/**
	 * The cancel button sets this on the UI thread and DecryptThread reads it between pictures, so
	 * volatile is what makes the change visible across threads.
	 */
	volatile boolean cancelExecute = false;

	private ImageButton picBtnLeft;

	SecretProgressDialog dialog;
	/**
	 * Holds either GALLERY_EN or GALLERY_2_DE, and DecryptProgressHandler writes 0 here to return
	 * to browse mode.
	 */
	int currentStatus = GALLERY_EN;
	private boolean checkBoxVisible = false;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds the
	 * activity, which is the main thread. Progress messages are therefore handled where views may
	 * be touched.
	 */
	Handler mHandler = new DecryptProgressHandler(this);

	/**
	 * A value of 1 means the next select-all tap selects everything, and 0 means it deselects.
	 */
	private int currentSelectStatus = 1;

	private ImageView noMediaFound;

	/** 加密 */
	private static final int GALLERY_EN = 0;
	private static final int GALLERY_2_DE = 2;

	private static final int REQUEST_CODE_FROM_CAMERA = 0;

	private static final float MAX_SIZES = 160;

	private File captureFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_secret_grid);
		mContext = this;
		initView();
		initListener();
	}

	@Override
	public void initData() {
		// A new adapter is attached on every start, before loadData fills it.
		adapter = new PictureGridAdapter(mContext, pictureList);
		mGridView.setAdapter(adapter);
		loadData();
	}

	@Override
	public void initView() {
		tvTitle = (TextView) findViewById(R.id.pic_tv_title);
		btnEn2De = (Button) findViewById(R.id.pic_btn_en2de);
		selectAll = (Button) findViewById(R.id.selectPic);
		mGridView = (GridView) findViewById(R.id.my_gridview);
		picBtnLeft = (ImageButton) findViewById(R.id.pic_btn_left);
		btnRevert = (Button) findViewById(R.id.pic_btn_revert);
		btnAdd = (Button) findViewById(R.id.pic_btn_add);
		llayoutRevert = (LinearLayout) findViewById(R.id.pic_llayout_revert);
		llayoutAdd = (LinearLayout) findViewById(R.id.pic_llayout_add);
		noMediaFound = (ImageView) findViewById(R.id.grid_no_media_found);
		tvTitle.setText("私密图片");
	}

	@Override
	public void initListener() {
		btnEn2De.setOnClickListener(this);
		selectAll.setOnClickListener(this);
		btnRevert.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		picBtnLeft.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// 保护或还原
			case R.id.pic_btn_en2de:
				// GALLERY_2_DE is set only here, so select mode cannot be entered while the list
				// is empty.
				if (pictureList == null || pictureList.size() == 0) {
					Toast.makeText(mContext, "没有需要还原的图片", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (currentStatus == GALLERY_EN) {
						currentStatus = GALLERY_2_DE;
					} else {
						currentStatus = GALLERY_EN;
					}
					//清空选中状态
					adapter.getCheckedStates().clear();
					changeViewState();
				}
				break;
			// 全选按钮
			case R.id.selectPic:
				if (pictureList == null || pictureList.size() == 0) {
					ToastUtil.showToast(mContext, "没有可还原图片");
					return;
				} else {
					if (currentSelectStatus == 1) {
						currentSelectStatus = 0;
						selectAll.setText("取消");
						adapter.selectAll();
					} else {
						currentSelectStatus = 1;
						selectAll.setText("全选");
						adapter.deselectAll();
					}
				}
				break;
			// 还原按钮
			case R.id.pic_btn_revert:
				decodeSelectPictures();
				break;
			// 添加加密图片
			case R.id.pic_btn_add:
				startActivity(new Intent(mContext, PictureFolderActivity.class));
				break;
			case R.id.pic_btn_left:
				finish();
			default:
				break;
		}
	}

	/**
	 * Entering select mode also resets the select-all toggle, so the first tap selects everything.
	 */
	private void changeViewState() {
		if (currentStatus == GALLERY_EN) {
			btnEn2De.setText("还原");
			llayoutRevert.setVisibility(View.GONE);
			llayoutAdd.setVisibility(View.VISIBLE);
			checkBoxVisible = false;
		} else {
			btnEn2De.setText("取消");
			llayoutRevert.setVisibility(View.VISIBLE);
			llayoutAdd.setVisibility(View.GONE);
			checkBoxVisible = true;
			currentSelectStatus = 1;
			selectAll.setText("全选");
		}
		adapter.setSelectMode(checkBoxVisible);
	}

	/**
	 * Checked keys are positions in the adapter's list. Hashtable gives no fixed key order, so
	 * pictures may be restored in any order. Checks are cleared before the thread starts, and no
	 * thread starts when nothing is checked.
	 */
	private void decodeSelectPictures() {
		Hashtable<Integer, Boolean> checkedStates = adapter.getCheckedStates();
		Set<Integer> set = checkedStates.keySet();
		pictureList = adapter.getPictures();
		ArrayList<Picture> selectPic = new ArrayList<Picture>();
		if (checkedStates.size() > 0) {
			Iterator<Integer> iter = set.iterator();
			while (iter.hasNext()) {
				int key = iter.next();
				selectPic.add((Picture) pictureList.get(key));
			}
			//取消后要清空选中状态
			checkedStates.clear();
			dePic(selectPic);
		} else {
			ToastUtil.showToast(mContext, "请勾选要还原的图片");
			return;
		}
	}

	/**
	 * Called on start and after a restore. It replaces the adapter's contents with MediaDao's
	 * current list and reapplies the mode, so initData must have created the adapter first.
	 */
	final void loadData() {
		Context context = mContext;
		pictureList = MediaDao.getPicturesWithThumbnails();
		adapter.replacePictures(pictureList);
		changeViewState();
	}

	/**
	 * 根据选择项进行解密
	 */
	private void dePic(final ArrayList<Picture> pictures) {
		DecryptThread thread = new DecryptThread(this, pictures);
		thread.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		initData();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in select mode returns to browse mode instead of leaving, and in browse mode it
		// finishes. Returning true consumes the key in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (currentStatus) {
				case GALLERY_2_DE:
					currentStatus = GALLERY_EN;
					changeViewState();
					break;
				default:
					finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
