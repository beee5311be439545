/*
 * Shows a fixed list of three downloadable app packages, restores each entry's progress from the
 * download database, and runs a per-entry state machine when a row is tapped. initData builds the
 * entries. getDownFileFromDb either reuses a stored record whose local file still exists or calls
 * initFile, which creates the local file, fetches the content length on the HttpPool and writes a
 * fresh record. A row tap goes through the item click listener, which may fetch the size first,
 * then to onDownFileViewClick, which starts a FileDownloader on a TaskThread, pauses it, launches
 * the installer or opens the installed app. Running downloaders are kept in a map keyed by URL so
 * that pausing and onDestroy can stop them.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.db.DownFileDao;
import cn.com.veltavia.renrotec.download.DeviceUtils;
import cn.com.veltavia.renrotec.download.DownFile;
import cn.com.veltavia.renrotec.download.DownloadHandle;
import cn.com.veltavia.renrotec.download.DownloadTask;
import cn.com.veltavia.renrotec.download.FileDownloader;
import cn.com.veltavia.renrotec.download.FileUtils;
import renrotec.FileSizeFormatter;
import cn.com.veltavia.renrotec.download.HttpPool;
import cn.com.veltavia.renrotec.download.OnDownloadSizeListener;
import cn.com.veltavia.renrotec.download.TaskCallback;
import cn.com.veltavia.renrotec.download.TaskThread;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 查杀清理应用下载页面
 */
public class AppDownloadListActivity extends CommActivity {
    /** 服务器地址，可由系统属性 renrotec.dataflow.url 指定 */
    static final String DATAFLOW_URL = System.getProperty("renrotec.dataflow.url", "http://203.0.113.10:8010/DataFlow/");
    public static final String TAG = "AppDownloadListActivity";
    private TextView titleTextView;// 标题
    ImageButton backButton;// 返回按钮
    private ListView listView;
    AppDownloadAdapter adapter;
    /**
     * Backing list for the adapter and for row clicks: a ListView position indexes straight into
     * it. Only initData fills it.
     */
    ArrayList<DownFile> downFiles = new ArrayList<DownFile>();

    /**
     * Stores each entry's URL, local path and sizes. It is set in initView and read by
     * getDownFileFromDb, so initView has to run before initData.
     */
    public DownFileDao mDownFileDao = null;
    public HttpPool mAbHttpPool = null;
    /**
     * Active downloaders keyed by download URL. An entry is added when a download starts and is
     * removed only when a pause finds a download handle. releaseThread stops whatever is still in
     * it.
     */
    public HashMap<String, FileDownloader> mFileDownloaders = null;

    // 点击监听器
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backButton) {
                finish();
            }
        }
    };

    @Override
    public void initView() {
        titleTextView = (TextView) findViewById(R.id.comm_title_tv_title);
        titleTextView.setText("查杀清理");

        backButton = (ImageButton) findViewById(R.id.comm_title_btn_left); // 返回按钮
        listView = (ListView) findViewById(R.id.app_download_list);
        // The adapter reads downFiles on every getView call, so it can be attached while the list
        // is still empty; initData fills the list afterwards within onCreate.
        adapter = new AppDownloadAdapter(this);
        listView.setAdapter(adapter);

        // 获取实例
        mDownFileDao = DownFileDao.getInstance(this);
        mAbHttpPool = HttpPool.getInstance();
        mFileDownloaders = new HashMap<String, FileDownloader>();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(listener);// 返回按钮
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 条目点击事件
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // getView attached this holder as the row tag, so the click handling below
                        // can reach this row's progress views.
                        final ViewHolder tag = (ViewHolder) view.getTag();
                        final DownFile file = downFiles.get(position);

                        // An installed package moves straight to state 4 and skips the storage,
                        // network and size checks; the final call below then opens the app.
                        if (DeviceUtils.isPackageInstalled(AppDownloadListActivity.this, file.getPackageName())) {
                            file.setState(4);
                        } else {
                            // The storage and network checks apply only to entries that are not
                            // complete, since state 1 means the file is fully downloaded.
                            if (file.getState() != 1) {
                                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    Toast.makeText(AppDownloadListActivity.this, R.string.main_content_fragment_no_sdcard, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                boolean available = NetworkUtil.isNetworkAvailable(AppDownloadListActivity.this);
                                if (!available) {
                                    Toast.makeText(AppDownloadListActivity.this, R.string.need_check_net_connect, Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // State -1 means the total size is still unknown. The size is
                                // fetched on the pool first: get runs the request, and update then
                                // stores the record and starts the download.
                                if (file.getState() == -1) {
                                    DownloadTask task = new DownloadTask();
                                    task.callback = new TaskCallback() {
                                        @Override
                                        public void get() {
                                            try {
                                                int length = FileUtils.getContentLength(file.getDownloadUrl());
                                                Log.d(TAG, file.getAppName() + " total length=" + length);
                                                file.setTotalSize(length);
                                                // A zero length keeps the entry in state -1, so the
                                                // next tap retries the size lookup instead of
                                                // downloading.
                                                if (length == 0) {
                                                    file.setState(-1);
                                                } else {
                                                    file.setState(0);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void update() {
                                            // Only a known size is persisted. The old record for
                                            // this URL is deleted first, so each URL keeps a
                                            // single row.
                                            if (file.getTotalSize() != 0) {
                                                mDownFileDao.deleteByUrl(file.getDownloadUrl());

                                                long row = mDownFileDao.insert(file);
                                                Log.d(TAG, file.getAppName() + " row=" + row);
                                                adapter.notifyDataSetInvalidated();
                                                // get has already set state 0 by this point, so this
                                                // call starts the download exactly as a normal tap
                                                // would.
                                                onDownFileViewClick(tag, file);
                                            } else {
                                                Toast.makeText(AppDownloadListActivity.this, R.string.need_check_net_connect, Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    };
                                    mAbHttpPool.execute(task);
                                }
                            }
                        }

                        // Entries still in state -1 wait for the size callback above, which calls
                        // onDownFileViewClick itself. Every other state is handled right away.
                        if (file.getState() != -1) {
                            onDownFileViewClick(tag, file);
                        }
                    }
                }
        );
    }

    @Override
    public void initData() {
        // Each entry starts in state 0 with its URL built from DATAFLOW_URL. getDownFileFromDb may
        // swap in the stored object, so the icon is set afterwards on whichever object it returns.
        DownFile file1 = new DownFile();
        file1.setAppName("手机毒霸");
        file1.setDescription("金山手机毒霸");
        file1.setPackageName("com.ijinshan.duba");
        file1.setActivityName("com.ijinshan.duba.main.SplashActivity");
        file1.setState(0);
        file1.setDownloadUrl(DATAFLOW_URL + "jinshanduba.apk");
        file1 = getDownFileFromDb(file1);
        // The drawable id is kept as a string and parsed back with Integer.parseInt in getView.
        file1.setIcon(String.valueOf(R.drawable.jinshan_duba));
        downFiles.add(file1);

        DownFile file2 = new DownFile();
        file2.setAppName("清理大师");
        file2.setPackageName("com.cleanmaster.mguard_cn");
        file2.setActivityName("com.keniu.security.main.MainActivity");
        file2.setDescription("金山清理大师");
        file2.setState(0);
        file2.setDownloadUrl(DATAFLOW_URL + "qinglidashi.apk");
        file2 = getDownFileFromDb(file2);
        file2.setIcon(String.valueOf(R.drawable.jinshan_clean));
        downFiles.add(file2);

        DownFile file3 = new DownFile();
        file3.setAppName("电池医生");
        file3.setPackageName("com.ijinshan.kbatterydoctor");
        file3.setActivityName("com.ijinshan.kbatterydoctor.SplashActivity");
        file3.setDescription("金山电池医生");
        file3.setState(0);
        file3.setDownloadUrl(DATAFLOW_URL + "dianchiyisheng.apk");
        file3 = getDownFileFromDb(file3);
        file3.setIcon(String.valueOf(R.drawable.jinshan_battery));
        downFiles.add(file3);
    }

    /**
     * Returns the stored record only when its local file still exists, and derives its state from
     * the sizes rather than the saved state. A total of 0 gives -1, downloaded equal to total
     * gives 1 (complete), downloaded 0 gives 0, and anything else gives 3 (paused). For example,
     * 400 of 1000 bytes gives 3. In every other case the given entry is returned unchanged, and
     * initFile prepares it in the background.
     */
    private DownFile getDownFileFromDb(DownFile downloadFile) {
        DownFile retDown = downloadFile;
        DownFile file = mDownFileDao.findByUrl(retDown.getDownloadUrl());
        if (file != null) {
            if (new File(file.getLocalPath()).exists()) {
                retDown = file;
                int size = retDown.getTotalSize();
                int sizeDown = retDown.getDownloadedSize();
                if (size == 0) {
                    retDown.setState(-1);
                } else if(sizeDown == size)	{
                    retDown.setState(1);
                } else if(sizeDown == 0) {
                    retDown.setState(0);
                } else {
                    retDown.setState(3);
                }
            } else {
                initFile(retDown);
            }
        } else {
            initFile(retDown);
        }
        return retDown;
    }

    /**
     * Runs on the HttpPool. get creates the local file under the download directory, reads the
     * content length and replaces the database record for the URL; update then refreshes the list.
     * Any exception in get leaves the entry in state -1.
     */
    private void initFile(final DownFile downloadFile) {
        DownloadTask task = new DownloadTask();
        task.callback = new TaskCallback() {
            @Override
            public void get() {
                try {
                    File localFile = new File(Environment.getExternalStorageDirectory().getPath()	+ File.separator
                            + FileUtils.getDownloadDirectory()
                            + FileUtils.getFileName(downloadFile.getDownloadUrl()));
                    // The parent directories are created first because createNewFile fails when
                    // they are missing.
                    if (!localFile.getParentFile().exists())
                        localFile.getParentFile().mkdirs();
                    if (!localFile.exists()) localFile.createNewFile();
                    downloadFile.setLocalPath(localFile.getPath());

                    final int length = FileUtils.getContentLength(downloadFile.getDownloadUrl());
                    Log.d(TAG, downloadFile.getAppName() + " total length=" + length);
                    downloadFile.setTotalSize(length);

                    // A zero length keeps the entry at -1, so a tap goes through the size lookup
                    // in the click listener instead of starting a download.
                    if (length == 0)
                        downloadFile.setState(-1);
                    else
                        downloadFile.setState(0);

                    // 数据库操作
                    mDownFileDao.deleteByUrl(downloadFile.getDownloadUrl());
                    long row = mDownFileDao.insert(downloadFile);
                    Log.d(TAG, downloadFile.getAppName() + " row=" + row);

                } catch (Exception e) {
                    downloadFile.setState(-1);
                    e.printStackTrace();
                }
            }
            @Override
            public void update() {
                adapter.notifyDataSetChanged();
            }
        };
        downloadFile.setState(-1);  // 大小取到之前，点击先取大小
        mAbHttpPool.execute(task);
    }

    // [方法] 文件状态改变
    final void onDownFileViewClick(final ViewHolder holder, final DownFile file) {
    /*
     * listView down_item view点击事件
     */
        final OnDownloadSizeListener o = new OnDownloadSizeListener() {
            @Override
            public void onDownloadSize(final int size) {
                // The multiplication is done in long so that size * 100 cannot overflow int. For
                // example, 5,000,000 of 20,000,000 bytes gives 25.
                final int percent = (int) ((long) size * 100 / file.getTotalSize());
                // The view is posted to only when the whole percent changes, so progress redraws
                // happen at most about once per percent rather than on every callback.
                if (percent != holder.progress.getProgress()) {
                    // This callback uses post for every view change so the views are updated on
                    // the UI thread.
                    holder.progress.post(new Runnable() {
                        @Override
                        public void run() {
                            holder.progress.setProgress(percent);
                            holder.received_progress_percent.setText(percent + "%");
                            holder.received_progress_number.setText(FileSizeFormatter.formatSize(size) + "/" +
                                    FileSizeFormatter.formatSize(file.getTotalSize()));
                        }
                    });
                }
                // Reaching the total size marks the entry complete and saves it. On the UI thread
                // it then opens the system package installer for the local file and refreshes the
                // list.
                if (file.getTotalSize() == size) {
                    file.setState(1);
                    DownFileDao.getInstance(AppDownloadListActivity.this).update(file);
                    holder.progress.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(new File(file.getLocalPath())), "application/vnd.android.package-archive");
                            startActivity(intent);

                            holder.progress.setVisibility(View.INVISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };

        // States 0 and 3 start or resume a download. The row switches to the progress view, the
        // entry becomes state 2, and a TaskThread creates a FileDownloader, registers it and runs
        // it with the size listener above.
        if ((file.getState() == 0) ||     // 默认状态
                (file.getState() == 3)) {  // 已暂停
            holder.itemsDesc.setVisibility(View.GONE);

            holder.received_progressBar.setVisibility(View.VISIBLE);
            holder.itemState.setVisibility(View.VISIBLE);
            holder.itemState.setText(getString(R.string.down_loading));
            file.setState(2);

            final TaskThread taskThread = new TaskThread();
            DownloadTask task = new DownloadTask();
            task.callback = new TaskCallback() {
                @Override
                public void get() {
                    try {
                        FileDownloader downloader = new FileDownloader(AppDownloadListActivity.this, file);
                        // The downloader is registered under its URL before download is called, so
                        // the pause branch and releaseThread can find it.
                        mFileDownloaders.put(file.getDownloadUrl(), downloader);
                        downloader.download(o);  // 文件下载监听
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void update() {

                }
            };
            taskThread.startTask(task);

        } else if (file.getState() == 2) {  // 下载中
            // 点击则停止
            holder.itemState.setText(getString(R.string.click_download));
            // State 3 is saved before stopping. The downloader is removed from the map only when
            // it has a download handle; otherwise it stays registered.
            file.setState(3);
            DownFileDao.getInstance(AppDownloadListActivity.this).update(file);
            FileDownloader downloader = mFileDownloaders.get(file.getDownloadUrl());
            if (downloader != null) {
                downloader.stop();
                DownloadHandle downloadThread = downloader.getDownloadThread();
                if (downloadThread != null) {
                    downloadThread.cancel();
                    mFileDownloaders.remove(file.getDownloadUrl());
                }
            }
        } else if (file.getState() == 1) {   // 下载完成
            // For a complete file, an installed package is opened at the launch activity named in
            // the entry; otherwise the installer is started for the local file.
            if (DeviceUtils.isPackageInstalled(this, file.getPackageName())) {   // 已经安装
                file.setState(4);
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(file.getPackageName(), file.getActivityName()));
                startActivity(intent);   // 打开
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(file
                        .getLocalPath())), "application/vnd.android.package-archive");
                startActivity(intent);  // 下载完成点击后   启动安装程序
            }
        } else if (file.getState() == 4) {
            // State 4 opens the app only while the package is still installed; otherwise the tap
            // does nothing.
            if (DeviceUtils.isPackageInstalled(this, file.getPackageName())) {   // 已经安装
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(file.getPackageName(), file.getActivityName()));
                startActivity(intent);
            }
        }
    }

    /**
     * Row view references that getView builds and stores as the row tag. The click handler and the
     * progress listener update the row through it.
     */
    public class ViewHolder               //  listView   down_item 条目描述
    {
        public ImageView itemsIcon;
        public TextView itemsTitle;
        public TextView itemsDesc;
        public TextView itemState;

        public ProgressBar progress;
        public TextView received_progress_percent;
        public TextView received_progress_number;

        public RelativeLayout received_progressBar;
    }

    /**
     * Draws each row from downFiles according to the entry state: 0 or -1 shows the description, 2
     * and 3 show progress when both sizes are known, and 1 or 4 shows the description only.
     */
    public class AppDownloadAdapter extends BaseAdapter {   // 文件下载适配器
        Context mContext;

        public AppDownloadAdapter(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return downFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return downFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cv = convertView;
            // A recycled row is reused, but a new holder is still built and every view is looked
            // up again on each call.
            if (cv == null) {
                cv = LayoutInflater.from(mContext).inflate(R.layout.down_items, null, false);
            }
            ViewHolder holder = new ViewHolder();
            holder.itemsIcon = (ImageView) cv.findViewById(R.id.itemsIcon);
            holder.itemsTitle = (TextView) cv.findViewById(R.id.itemsTitle);
            holder.itemsDesc = (TextView) cv.findViewById(R.id.itemsDesc);
            holder.itemState = (TextView) cv
                    .findViewById(R.id.stateTextView);

            holder.progress = (ProgressBar) cv.findViewById(R.id.received_progress);
            holder.received_progress_percent = (TextView) cv.findViewById(R.id.received_progress_percent);
            holder.received_progress_number = (TextView) cv.findViewById(R.id.received_progress_number);
            holder.received_progressBar = (RelativeLayout) cv.findViewById(R.id.received_progressBar);

            // These children are made non-focusable so that taps reach the list's item click
            // listener.
            holder.itemsIcon.setFocusable(false);
            holder.progress.setFocusable(false);
            // itemState starts hidden on every bind; only states 2 and 3 show it.
            holder.itemState.setVisibility(View.GONE);

            cv.setTag(holder);

            DownFile file = downFiles.get(position);
            if (file != null) {
                holder.itemsIcon.setImageResource(Integer.parseInt(file.getIcon()));
                holder.itemsTitle.setText(file.getAppName());
                holder.itemsDesc.setText(file.getDescription());
                // 下载安装
                if ((file.getState() == 0) ||
                        (file.getState() == -1)) {
                    // States 0 and -1 hide the progress area and show an empty progress of 0% over
                    // the known total size.
                    holder.received_progressBar.setVisibility(View.INVISIBLE);
                    holder.itemsDesc.setVisibility(View.VISIBLE);

                    holder.progress.setProgress(0);
                    holder.received_progress_percent.setText("0%");
                    holder.received_progress_number.setText("0KB/" + FileSizeFormatter.formatSize(file.getTotalSize()));
                } else if (file.getState() == 2) {
                    holder.itemState.setVisibility(View.VISIBLE);
                    holder.itemState.setText(mContext.getString(R.string.down_loading));

                    // The progress area appears only when both sizes are non-zero, which also
                    // keeps the percent calculation from dividing by zero. For example, 300 of
                    // 1200 bytes shows 25%.
                    if ((file.getDownloadedSize() != 0) && (file.getTotalSize() != 0)) {
                        int percent = (int) ((long) file.getDownloadedSize() * 100 / file.getTotalSize());
                        holder.itemsDesc.setVisibility(View.GONE);

                        holder.received_progressBar.setVisibility(View.VISIBLE);
                        holder.progress.setProgress(percent);
                        holder.received_progress_percent.setText(percent + "%");
                        holder.received_progress_number.setText(FileSizeFormatter.formatSize(file.getDownloadedSize()) + "/" +
                                FileSizeFormatter.formatSize(file.getTotalSize()));
                    }
                } else if (file.getState() == 3) {
                    holder.itemState.setVisibility(View.VISIBLE);
                    holder.itemState.setText(mContext.getString(R.string.click_download));
                    if ((file.getDownloadedSize() != 0) && (file.getTotalSize() != 0)) {
                        int percent = (int) ((long) file.getDownloadedSize() * 100 / file.getTotalSize());
                        holder.itemsDesc.setVisibility(View.GONE);

                        holder.received_progressBar.setVisibility(View.VISIBLE);
                        holder.progress.setProgress(percent);
                        holder.received_progress_percent.setText(percent + "%");
                        holder.received_progress_number.setText(FileSizeFormatter
                                .formatSize(file.getDownloadedSize()) + "/" + FileSizeFormatter.formatSize(file.getTotalSize()));
                    } else {
                        // A paused entry with nothing downloaded falls back to the description and
                        // a 0% progress.
                        holder.itemsDesc.setVisibility(View.VISIBLE);
                        holder.received_progressBar.setVisibility(View.GONE);

                        holder.progress.setProgress(0);
                        holder.received_progress_percent.setText("0%");
                        holder.received_progress_number.setText("0KB/" +
                                FileSizeFormatter.formatSize(file.getTotalSize()));
                    }
                } else if ((file.getState() == 1)||    // 下载完成
                        (file.getState() == 4)) { // 打开
                    // Complete and opened entries show only the title and description.
                    holder.received_progressBar.setVisibility(View.GONE);
                    holder.itemsDesc.setVisibility(View.VISIBLE);
                }
            }
            return cv;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_down_list);
        // initView must run before initData because initData's database lookups and size tasks use
        // the DAO and pool set there.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        // Every registered downloader is stopped, and its handle cancelled, before super.onDestroy
        // runs.
        releaseThread();
        Log.i(TAG, "releaseThread()");
        super.onDestroy();
    }

    public void releaseThread() {
        // Entries are not removed here. Each non-null downloader is stopped, and its handle is
        // cancelled when it has one.
        Iterator<Map.Entry<String, FileDownloader>> it = mFileDownloaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, FileDownloader> entry = it.next();
            FileDownloader downloader = entry.getValue();
            if (downloader != null) {
                downloader.stop();
                DownloadHandle downloadThread = downloader.getDownloadThread();
                if (downloadThread != null)
                    downloadThread.cancel();
            }
        }
    }

}
