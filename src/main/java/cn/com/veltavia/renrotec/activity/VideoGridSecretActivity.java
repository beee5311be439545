/*
 * Shows the videos stored in the app's own database and restores selected ones to their original
 * paths. currentStatus switches between two views. The normal view has an add button that opens
 * VideoGridActivity; the restore view has checkboxes and the decode bar. changeViewState applies
 * the state to the buttons and the adapter. initData runs on every onStart, so the adapter is
 * rebuilt and the list reloaded each time the screen becomes visible again, for example after
 * adding videos. deVideo restores on a new thread and reports through mHandler with what codes 1
 * to 3, as the hiding screen does, and codes 4 and 5 drive a spinner dialog.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.SecretVideoAdapter;
import cn.com.veltavia.renrotec.bean.Video;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class VideoGridSecretActivity extends CommActivity implements View.OnClickListener {
	public static final String TAG = "VideoGridSecretActivity";
    /**
     * currentStatus takes only these two values here; there is no state 1.
     */
    private static final int VIDEO_EN = 0;
    private static final int VIDEO_2_DE = 2;

    SecretVideoAdapter adapter = null; // 数据
    private GridView mGridView = null; // 图片显示控件
    private ArrayList<Video> videoList = new ArrayList<Video>();
    volatile boolean cancelExecute = false;
    protected SecretProgressDialog dialog;
    public ProgressDialog waitDialog = null;
    private Button btnEn2De, btnSelectAll, btnDecode, btnAdd;
    private ImageButton btnBack;
    private LinearLayout decodeLayout;
    private ImageView noMediaFound;
    int currentStatus = VIDEO_EN; // 视频状态， 刚进来肯定是隐藏状态
    Context mContext;
    /**
     * Passed to the adapter by changeViewState to switch its selection mode on or off.
     */
    private boolean checkBoxVisible = false; // 是否显示checkbox

    /**
     * Bound to the thread that creates the activity, so worker messages are handled on the UI
     * thread.
     */
    Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
            case 1:
                String dialogTitle = new StringBuilder().append(
                        getResources()
                                .getString(
                                        R.string.MainActivity_java_decryption))
                        .append(
                                getResources()
                                        .getString(
                                                R.string.MainActivity_java_ongoing))
                        .toString();
                dialog = new SecretProgressDialog(
                        mContext);
                dialog.setTitle(dialogTitle);

                dialog.setCancelListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cancelExecute = true;
                        dialog.cancel();
                    }

                });
                break;
            case 2:
                if (msg.arg1 > 0) {
                    dialog.setProgress(msg.arg1);
                    dialog.setProgressText(msg.arg1 + "%");
                }

                break;

            // Returns to the normal view and reloads the list from the database, so restored
            // videos leave the grid. Unlike the hiding screen, the activity stays open.
            case 3:
                if (dialog != null) {
                    dialog.cancel();
                }
                Toast.makeText(VideoGridSecretActivity.this, "解密成功，共解密" + msg.arg1 + "个视频", Toast.LENGTH_SHORT).show();
                currentStatus = VIDEO_EN;
                cancelExecute = false;
                loadData();
                break;
            // Codes 4 and 5 are not sent in this file, though the adapter is given mHandler. The
            // spinner's cancel button asks the adapter to reload, and because the spinner is not
            // cancelable, the back key cannot dismiss it.
            case 4:
            	waitDialog = new ProgressDialog(VideoGridSecretActivity.this);
                waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                waitDialog.setTitle("提示");
                waitDialog.setMessage("正在解密视频...");
                waitDialog.setIcon(R.drawable.icon);
                waitDialog.setIndeterminate(false);
                waitDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,"取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.startReload();
                        dialog.cancel();
                    }

                });
                waitDialog.setCancelable(false);
                waitDialog.show();
            	break;
            // Closes the spinner only if one was ever opened.
            case 5:
            	if(waitDialog != null)
            		waitDialog.cancel();
            	break;
			}
        }
	};

    /**
     * 视图状态
     */
    private void changeViewState() {
        // VIDEO_EN hides the decode bar and shows the add button. VIDEO_2_DE does the opposite and
        // resets select-all, so the next press selects every video. Any other value changes
        // nothing except the adapter call below.
        switch (currentStatus){
            case VIDEO_EN:
                btnEn2De.setText("还原");
                decodeLayout.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                checkBoxVisible = false;
                break;
            case VIDEO_2_DE:
                btnEn2De.setText("取消");
                decodeLayout.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                checkBoxVisible = true;
                currentSelectStatus = 1;
                btnSelectAll.setText("全选");
                break;
            default:
                break;
        }
        // Called last so the adapter's checkboxes match the state just applied.
        adapter.setSelectionMode(checkBoxVisible);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is created in onStart, not here, so it stays null until the first onStart.
		setContentView(R.layout.activity_video_secret_grid);
        mContext = this;
		//初始化控件
		initView();
		//初始化事件
		initListener();
	}
	
	@Override
	protected void onDestroy() {
	    adapter.thumbnailLoader.stop();
	    System.gc();
	    super.onDestroy();
	}
	
	// 初始化控件
    @Override
    public void initView() {
        btnEn2De = (Button) findViewById(R.id.video_btn_en2de);
        decodeLayout = (LinearLayout) findViewById(R.id.video_llayout_revert);
        mGridView = (GridView) findViewById(R.id.my_gridview);
        btnSelectAll = (Button) findViewById(R.id.btn_select_all);
        btnDecode = (Button) findViewById(R.id.video_btn_decode);
        btnAdd = (Button) findViewById(R.id.video_btn_add);
        noMediaFound = (ImageView) findViewById(R.id.grid_no_media_found);
        btnBack = (ImageButton) findViewById(R.id.video_btn_left);
        mGridView.setEmptyView(noMediaFound);
    }

    /**
     * Reloads from the database, replacing both the field and the adapter's list, then reapplies
     * the view state. It also runs after each restore batch.
     */
    public void loadData() {
        videoList = MediaDao.getAllVideos();
        adapter.setVideos(videoList);
        changeViewState();
    }

     // 选择或者取消全选的标志
     private int currentSelectStatus = 1; // 0.取消;1.全选;

     @Override
     public void initListener() {
    	 btnBack.setOnClickListener(this);
        btnEn2De.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);
        btnDecode.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
     }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_btn_left:
            finish();
            break;
		case R.id.btn_select_all:
            if (videoList == null || videoList.size() == 0) {
                ToastUtil.showToast(mContext, "没有可还原视频");
                return;
            }
            // 1 means the next press selects all, and 0 means it clears all.
            if (currentSelectStatus == 1) { // 全选
                currentSelectStatus = 0;
                btnSelectAll.setText("取消");
                adapter.selectAll();
            } else {
                currentSelectStatus = 1;
                btnSelectAll.setText("全选");
                adapter.deselectAll();
            }
            break;
        case R.id.video_btn_en2de:
            // 切换当前状态
            if (videoList == null || videoList.size() == 0) {
                Toast.makeText(this, "没有需要还原的视频", Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentStatus == VIDEO_EN){
                currentStatus = VIDEO_2_DE;
            }else{
                currentStatus = VIDEO_EN;
            }
            // The selection is cleared on every switch so positions checked in one mode do not
            // carry into the next.
            adapter.getCheckedMap().clear();
            changeViewState();
            break;
        case R.id.video_btn_decode:
            decodeSelectedVideos();
        	break;
        case R.id.video_btn_add:
        	// Opens the hiding screen; when the user comes back, onStart here reloads the list.
        	Intent intent = new Intent(this, VideoGridActivity.class);
        	startActivity(intent);
			break;
		}
	}

    /**
    * 解密选中视频
    */
    private void decodeSelectedVideos(){
        Hashtable<Integer, Boolean> checkedMap = adapter.getCheckedMap();
        Set<Integer> set = checkedMap.keySet();
        // Takes the adapter's current list so the checked positions index the same list the grid
        // shows.
        videoList = adapter.getVideos();
        ArrayList<Video> list = new ArrayList<Video>();
        // Only a non-empty selection clears the map and starts the thread; otherwise a toast is
        // shown and nothing changes.
        if (checkedMap.size() > 0) {
        	Iterator<Integer> it = set.iterator();
                while (it.hasNext()) {
                    int position = it.next();
                    list.add(videoList.get(position));
                }
        	checkedMap.clear();
        	deVideo(list);
        } else {
            ToastUtil.showToast(mContext, "未勾选要还原的视频");
        }
    }

    /**
    * 初始化显示内容
    */
    @Override
    public void initData() {
		adapter = new SecretVideoAdapter(this, videoList, mHandler);
    	mGridView.setAdapter(adapter);
    	loadData();
    }

    /**
    * 在后台线程中解密视频
    */
	private void deVideo(final ArrayList<Video> videos) {
		new Thread() {

			public void run() {
				// A null or empty list sends no messages at all, so no dialog opens and the list
				// is not reloaded.
				if(null != videos && videos.size() > 0){
					int sum = 0;
					for (Video obj : videos) {
						sum += obj.size;
					}
			
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
					int count = 0;
			
					for (int i = 0; i < videos.size(); i++) {
						// After a cancel, each remaining video is skipped and not counted.
						if (cancelExecute) {
							// 取消解密
						} else {
							Video video = videos.get(i);

						    // Size of the videos before index i. Sizes 100, 300 and 600, for
						    // example, give a sum of 1000 and a last of 400 at i = 2.
						    int last = 0;
							for (int j = 0; j < i; j++) {
								last += videos.get(j).size;
							}
			
							Context context = VideoGridSecretActivity.this;
		                    boolean isSuccess = false;
					        Handler handler = mHandler;
					        Log.d("VideoCrypt", "wake() IN ");
						    // copy文件， 更新数据
							File startFile = new File(video.getNewData());
					        File endFile = new File(video.getData());
					        isSuccess = FileUtils.copyFileWithProgress(startFile, endFile, handler, last, sum);
					        if (isSuccess) {
								// Only a positive id from the media store insert counts as
								// success. After that the private record is deleted, but the
								// result of deleteVideo is not checked; the outcome rests on
								// deleting the thumbnail rows.
								long newId = MediaDao.insertVideo(context, video);
								if ( newId > 0) {
									isSuccess = true;
								}else {
									isSuccess = false;
								}
								if (isSuccess) {
									MediaDao.deleteVideo(video.id);
									isSuccess = MediaDao.deleteVideoThumbnails(video.id);
								}
							}
					        // The private copy and its thumbnail are deleted only when every
					        // earlier step succeeded.
					        if (isSuccess) {
								FileUtils.deleteFile(video.getNewData());
                                FileUtils.deleteFile(video.getThumbnailNewData());
							}
							// Counts every video that was not skipped and succeeded.
							if (isSuccess) {
								count++;
							}
						}
					 }
					// Sent after the loop whether or not the batch was cancelled, so the dialog
					// closes and the list is reloaded.
					Message msg2 = new Message();
					msg2.what = 3;
					msg2.arg1 = count;
					msg2.arg2 = videos.size();
					mHandler.sendMessage(msg2);
				}
			}
		}.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, rebuilding the adapter and reloading the list from the database.
		initData();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // In restore mode, back returns to the normal view instead of closing.
	    // true is returned for back; other keys go to the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK){ // 拦截KEYCODE_BACK键
            switch (currentStatus){
                case VIDEO_2_DE:
                    currentStatus = VIDEO_EN;
                    changeViewState();
                    break;
                default: finish();
            }
            return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
