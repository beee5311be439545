/*
 * Lists the device's videos from the media store in a grid and moves the selected ones into the
 * app's private directory. The select-all button toggles the adapter's checked map. The encrypt
 * button turns the map's keys, which are positions in videoList, into a list for enVideo. enVideo
 * runs on a new thread and reaches the UI only through mHandler: what 1 builds the progress
 * dialog, what 2 updates it, and what 3 closes it, shows the count and finishes the activity.
 * cancelExecute is shared between the dialog's cancel button and the worker, which reads it before
 * each video.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.adapter.VideoGridAdapter;
import cn.com.veltavia.renrotec.bean.Video;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.file.NetworkUtil;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * 视频grid处理acitvity
 */
public class VideoGridActivity extends CommActivity implements View.OnClickListener{
    protected static final String TAG = "VideoGridActivity";
    private VideoGridAdapter adapter=null; //数据
	private GridView mGridView=null; //图片显示控件
	private ArrayList<Video> videoList = new ArrayList<Video>();
	/**
	 * Set by the dialog's cancel button on the UI thread and read by the worker thread before each
	 * video. It is volatile so the worker sees the change, and it is reset to false when the batch
	 * ends.
	 */
	volatile boolean cancelExecute = false;
    private Button btnSelectAll, btnEncrypt, btnCancel;
    private ImageButton btnBack;
    Context mContext;
    protected SecretProgressDialog dialog;
    /**
     * Bound to the thread that creates the activity, so messages sent from the worker run on the
     * UI thread, where the dialog and toasts can be touched.
     */
    Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
            case 1:
                String dialogTitle = new StringBuilder().append(
                        getResources()
                                .getString(
                                        R.string.MainActivity_java_encryption))
                        .append(
                                getResources()
                                        .getString(
                                                R.string.MainActivity_java_ongoing))
                        .toString();
                // A new dialog is built for each batch. The cancel listener does not interrupt the
                // worker; it only sets the flag that the worker reads before each video.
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
                // Values of zero or less leave the dialog unchanged; a value of 42, for example,
                // is shown as "42%".
                if (msg.arg1 > 0) {
                    dialog.setProgress(msg.arg1);
                    dialog.setProgressText(msg.arg1 + "%");
                }

                break;

            case 3:
                if (dialog != null) {
                    dialog.cancel();
                }
                // arg1 counts every video whose steps all succeeded.
                Toast.makeText(mContext, "加密成功，共加密" + msg.arg1 + "个视频", Toast.LENGTH_SHORT).show();
                // Cleared so a later batch is not skipped; the activity then closes, ending the
                // screen after every batch.
                cancelExecute = false;
                finish();
            	break;
			}
        }
	};
    private ImageView noMediaFound;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_grid);

        mContext = this;

		//初始化控件
		initView();
		//初始化事件
		initListener();
		//初始化显示内容
		initData();
		
	}

	//初始化控件
    @Override
    public void initView() {
        btnBack = (ImageButton) findViewById(R.id.video_btn_left);
        btnSelectAll = (Button) findViewById(R.id.btn_select_all);
        mGridView = (GridView) findViewById(R.id.my_gridview);
        btnEncrypt = (Button) findViewById(R.id.video_btn_encrypt);
        btnCancel = (Button) findViewById(R.id.video_btn_cancel);
        noMediaFound = (ImageView) findViewById(R.id.grid_no_media_found);
        // The image is shown in place of the grid whenever the adapter has no items.
        mGridView.setEmptyView(noMediaFound);
    }

	//加载数据
	private void loadData() {
		// Replaces the field with the freshly queried list and hands that same list to the
		// adapter, so positions in the adapter's checked map index videoList directly.
		videoList = MediaDao.getVideosFromMediaStore(mContext);
        adapter.setVideos(videoList);
	}

    /**
     * 1 means the next press selects all and 0 means it clears; the button text names the action
     * of the next press.
     */
    private int currentSelectStatus = 1; // 1.全选；0.取消；

     @Override
     public void initListener() {
        btnSelectAll.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnEncrypt.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
     }

     @Override
     public void onClick(View v) {
        switch (v.getId()) {
        case R.id.video_btn_left:
        case R.id.video_btn_cancel:
             finish();
             break;
        case R.id.btn_select_all :
            if (videoList == null || videoList.size() == 0) {
                ToastUtil.showToast(mContext, "没有可选视频");
                return;
            }
            if (currentSelectStatus == 1) {
                currentSelectStatus = 0;
                btnSelectAll.setText("取消");
                adapter.selectAll();
            } else {
                currentSelectStatus = 1;
                btnSelectAll.setText("全选");
                adapter.deselectAll();
            }
        	break;
        case R.id.video_btn_encrypt :
        	// Runs before the selection check, so it happens even when nothing is selected.
        	AppUtil.createAppDirs();
            if (adapter.getCheckedMap() != null && adapter.getCheckedMap().size() > 0) {
            	//加密
            	encryptSelectVideos();
            } else {

                Toast.makeText(mContext, "请先选择视频", Toast.LENGTH_SHORT).show();
            }
			break;
		}
     }

    /**
    * 加密选中视频 
    */
    private void encryptSelectVideos(){
    	// Every key is taken as selected whatever its Boolean value, and the list follows
    	// Hashtable iteration order, not grid order. The map is cleared before the thread starts,
    	// so the selection does not outlive the batch.
    	Hashtable<Integer, Boolean> checkedMap = adapter.getCheckedMap();
        Set<Integer> set = checkedMap.keySet();
        ArrayList<Video> list = new ArrayList<Video>();
        if (checkedMap.size() > 0) {
        	Iterator<Integer> it = set.iterator();
                while (it.hasNext()) {
                    int position = it.next();
                    list.add(videoList.get(position));
                }
        }
        checkedMap.clear();
		enVideo(list);
    }

    /**
    * 初始化显示内容
    */
    @Override
    public void initData() {
		// Created with the still-empty list and mHandler; loadData then swaps in the real list.
		adapter = new VideoGridAdapter(mContext, videoList, mHandler);
    	mGridView.setAdapter(adapter);
    	loadData();
    }

    /**
    * 在后台线程中加密视频
    */
	private void enVideo(final ArrayList<Video> videos) {
		new Thread() {

			public void run() {
				// Total size of the whole batch, handed to each copy together with last.
				int sum = 0;
				for (Video obj : videos) {
					sum += obj.size;
				}

				// Sent first. Messages on one handler are handled in order, so the dialog is built
				// before any later message for this batch is handled.
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
				int count = 0;

				for (int i = 0; i < videos.size(); i++) {

					Video video = videos.get(i);

					// Total size of the videos before index i. For example, sizes 100, 300 and 600
					// give a sum of 1000 and a last of 400 at i = 2.
					int last = 0;
					for (int j = 0; j < i; j++) {
						last += videos.get(j).size;
					}

					boolean isSuccess = false;
					// Once cancelled, each remaining video is left untouched and isSuccess stays
					// false, so it is not counted.
					if (cancelExecute) {
						// 取消加密
					} else {
						Context context = mContext;
						Handler handler = mHandler;
				        Log.d("VideoCrypt", "sleep() IN ");
						// copy文件，更新数据
			            File startFile = new File(video.getData());
				        // The copy is named "V" plus ten random characters in the private
				        // directory. data keeps the original path, and newData is set only after a
				        // successful copy.
				        File endFile = new File(SecretApplication.secretDir, "V" + NetworkUtil.generateRandomString(10));
			            isSuccess = FileUtils.copyFileWithProgress(startFile, endFile, handler, last, sum);
						Log.i("VideoCrypt", "isSuccess...." + isSuccess);
						if (isSuccess) {
							video.setNewData(endFile.getAbsolutePath());
							File thumnail = new File(SecretApplication.secretDir, "v" + NetworkUtil.generateRandomString(10));
			                // A stored thumbnail longer than one byte is moved into the private
			                // directory. Otherwise, or when no thumbnail path is stored, a
			                // MINI_KIND frame is taken from the original video, which still exists
			                // at this point.
			                if(!TextUtils.isEmpty(video.getThumbnailData())) {
			                    File sourceThumbnail = new File(video.getThumbnailData());
			                    if(sourceThumbnail.exists() && sourceThumbnail.length() > 1L) {
			                        isSuccess = sourceThumbnail.renameTo(thumnail);
			                    } else {
			                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getData(), MediaStore.Video.Thumbnails.MINI_KIND);
			                        isSuccess = FileUtils.saveBitmap(bitmap, thumnail);
			                    }
			                } else {
			                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getData(), MediaStore.Video.Thumbnails.MINI_KIND);
			                    isSuccess = FileUtils.saveBitmap(bitmap, thumnail);
			                }
			                
			                if (isSuccess) {
								video.setThumbnailNewData(thumnail.getAbsolutePath());
							}
						}
			            if (isSuccess) {
			            	// A result of -1 from saveVideo counts as failure. On success the
			            	// media store id is kept in mediaId, and video.id is replaced before
			            	// saveVideoThumbnail so the thumbnail record uses the new id. The
			            	// outcome then rests on removing the old media store entry.
			            	long newId = -1;
			            	newId = MediaDao.saveVideo(video);
			            	if (newId != -1) {
			            		int mediaId = video.id;
			            		video.id = (int) newId;
			            		MediaDao.saveVideoThumbnail(video);
			            		isSuccess = MediaDao.deleteMediaVideo(context, mediaId);
							}else {
								isSuccess = false;
							}
						}
			            // The original files are deleted only after the copy, thumbnail, database
			            // insert and media store removal have all succeeded; any failure leaves
			            // them in place.
			            if (isSuccess) {
			            	FileUtils.deleteFile(video.getData());
                            FileUtils.deleteFile(video.getThumbnailData());
			            }
						if (isSuccess) {
							count++;
						}
					}
				}
				// Sent after the loop even when cancelled, so the dialog closes and the activity
				// finishes either way.
				Message msg2 = new Message();
				msg2.what = 3;
				msg2.arg1 = count;
				msg2.arg2 = videos.size();
				mHandler.sendMessage(msg2);
			}
		}.start();

	}

	@Override
	protected void onDestroy() {
	    // Stops the adapter's thumbnail loader before the activity is torn down.
	    adapter.thumbnailLoader.stop();
	    System.gc();
	    super.onDestroy();
	}

}
