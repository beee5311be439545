/*
 * Runs an in-app web browser on a WebView and saves downloaded files to an app directory in
 * encrypted form. Page loads go through the handler: loadurl posts message 0 from a new thread,
 * and the handler reads the url field, adds a scheme if needed and loads it. The WebView clients
 * post 1 or 2 to start or stop the spinning loading icon. DownloadAsyncTask streams each download
 * through an Rc4Cipher into a randomly named file, reports percent into a notification through
 * handler message 100, and on success records the random name against the original name in
 * preferences. On exit, and when the back key has no page to return to, the back-forward list is
 * saved as history through SecretDao.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.NetworkUtil;
import cn.com.veltavia.renrotec.util.BlockBuffer;
import cn.com.veltavia.renrotec.util.Rc4Cipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class BrowserActivity extends CommActivity implements OnClickListener,
        DownloadListener {

    public static final String HTTP_PREFIX = "http://";
    public static final String URL_MARK = "://";
    /**
     * Extra keys read from the bookmark screen's result in onActivityResult; a KEY_DEL value of 1
     * clears the WebView history.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_DEL = "del";

    EditText etUrl;
    Button btnGoto;
    ImageView btnLoading;
    private ImageView btnBack, btnForward, btnBookMark, btnExit;
    WebView webView;

    /**
     * Address that handler message 0 loads; callers assign it before calling loadurl.
     */
    String url;

    /**
     * True while the loading icon spins; message 1 starts the animation only when this is false,
     * so repeated progress events don't restart it, and message 2 resets it.
     */
    boolean isLoading = false;

    public TextView tv;
    public ProgressBar pb;
    NotificationManager manager;
    Notification notification;
    /**
     * Preferences file "filemanager", mapping each saved download's random file name to its
     * decoded original name.
     */
    SharedPreferences sp;

    RotateAnimation rotateAni;

    /**
     * Saves each entry that getHistory returns through SecretDao.insertSecretHistory before
     * finishing; for an empty list the size check just skips the loop.
     */
    private void exit() {

        ArrayList<Bookmark> historyList = getHistory();

        if (historyList.size() > 0) {
            for (Bookmark bookmark : historyList) {
                SecretDao.insertSecretHistory(bookmark);
            }
        }

        finish();
    }

    /**
     * Copies the whole back-forward list, forward entries included, from index 0 up, into Bookmark
     * objects holding each item's title and URL; copyBackForwardList gives a snapshot, so later
     * navigation does not change the result.
     */
    public ArrayList<Bookmark> getHistory() {

        ArrayList<Bookmark> historyList = new ArrayList<Bookmark>();

        WebBackForwardList backList = webView.copyBackForwardList();

        for (int i = 0; i < backList.getSize(); i++) {
            WebHistoryItem item = backList.getItemAtIndex(i);
            Bookmark bookmark = new Bookmark();
            bookmark.title = item.getTitle();
            bookmark.url = item.getUrl();

            historyList.add(bookmark);
        }
        return historyList;
    }

    @Override
    public void initData() {

        // Spins the loading icon about its own centre at 500 ms per turn, repeated 100 more times,
        // so about 50 seconds unless message 2 clears it first.
        rotateAni = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAni.setDuration(500);
        rotateAni.setRepeatCount(100);

        // Assigned before loadurl because the handler loads the url field.
        url = "http://www.baidu.com/";
        loadurl(webView, url);
    }

    @Override
    public void initListener() {

        // Moves the cursor to the end of the address text whenever the field gains focus.
        etUrl.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etUrl.setSelection(etUrl.getText().length());
                }
            }
        });

        btnGoto.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        btnBookMark.setOnClickListener(this);
        btnExit.setOnClickListener(this);

        // WebView download requests arrive in onDownloadStart.
        webView.setDownloadListener(this);

    }

    @Override
    public void initView() {
        etUrl = (EditText) findViewById(R.id.browser_et_url);
        btnGoto = (Button) findViewById(R.id.browser_btn_goto);
        btnLoading = (ImageView) findViewById(R.id.browser_iv_loading);

        btnBack = (ImageView) findViewById(R.id.browser_btn_back);
        btnForward = (ImageView) findViewById(R.id.browser_btn_forward);
        btnBookMark = (ImageView) findViewById(R.id.browser_btn_bookmarks);
        btnExit = (ImageView) findViewById(R.id.browser_btn_exit);

        webView = (WebView) findViewById(R.id.browser_webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Message 2 hides the spinner and shows the go button again; onProgressChanged
                // also sends it at 100, so it can arrive twice for one page.
                handler.sendEmptyMessage(2);
                Log.d("jsmith", "onPageFinished()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("jsmith", "shouldOverrideUrlLoading()" + url);
                BrowserActivity.this.url = url;
                etUrl.setText(url);
                loadurl(view, url);
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("jsmith", "onProgressChanged()" + newProgress);

                // Progress below 100 sends message 1, which shows the spinner; exactly 100 sends
                // message 2 to stop it.
                if (100 == newProgress) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }

                super.onProgressChanged(view, newProgress);
            }

        });
    }

    /**
     * The thread only posts message 0, so the load itself runs on the handler's thread; view and
     * url are not read, and the handler uses the url field instead.
     */
    public void loadurl(final WebView view, final String url) {
        new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the thread that creates the
     * activity, and all view and WebView work in handleMessage runs there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                super.handleMessage(msg);
                return;
            }
            // 0 loads url, 1 marks loading in progress, 2 marks it done, and 100 updates the
            // download notification with arg1 as percent and obj as file name.
            switch (msg.what) {
            case 0:
                btnGoto.setVisibility(View.INVISIBLE);
                btnLoading.setVisibility(View.VISIBLE);

                if (!isLoading) {
                    isLoading = true;
                }

                // An empty url is loaded unchanged, and one containing "://" anywhere keeps its
                // scheme.
                if (!TextUtils.isEmpty(url) && !url.contains(URL_MARK)) {
                    url = HTTP_PREFIX + url;
                }

                etUrl.setText(url);
                webView.loadUrl(url);
                btnLoading.startAnimation(rotateAni);
                break;

            case 1:

                btnGoto.setVisibility(View.INVISIBLE);
                btnLoading.setVisibility(View.VISIBLE);

                if (!isLoading) {
                    isLoading = true;
                    btnLoading.startAnimation(rotateAni);
                }
                break;

            case 2:
                btnGoto.setVisibility(View.VISIBLE);
                btnLoading.setVisibility(View.INVISIBLE);

                btnLoading.clearAnimation();
                isLoading = false;
                // Returns focus to the page, taking it off the address field.
                webView.requestFocus();
                break;

            case 100:
                int current = msg.arg1;

                Log.i("jsmith", "当前进度：" + current);

                notification.contentView
                        .setProgressBar(R.id.pb, 100, current, false);
                notification.contentView.setTextViewText(R.id.tv,
                        new StringBuilder().append(current)
                                .append("%").toString());
                notification.contentView.setTextViewText(R.id.filename,
                        (String) msg.obj);
                // Uses R.id.pb as the notification id; onPostExecute cancels that same id, and
                // simultaneous downloads share this one notification.
                manager.notify(R.id.pb, notification);
                break;

            default:
                break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Request code 1 comes from the bookmarks button in onClick.
        case 1:
            if (resultCode == RESULT_OK) {
                String tmpUrl = data.getStringExtra(KEY_URL);
                if (!TextUtils.isEmpty(tmpUrl)) {
                    url = tmpUrl;
                    loadurl(webView, url);
                }

                if (data.getIntExtra(KEY_DEL, 0) == 1) {
                    webView.clearHistory();
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.browser_btn_goto:
            // Takes the typed text as it is; message 0 adds the scheme if it is missing.
            url = etUrl.getText().toString();
            loadurl(webView, url);
            break;

        case R.id.browser_btn_back:
            if (webView.canGoBack()) {
                webView.goBack();
                url = webView.getUrl();
            }
            break;

        case R.id.browser_btn_forward:
            if (webView.canGoForward()) {
                webView.goForward();
                url = webView.getUrl();
            }

            break;

        case R.id.browser_btn_bookmarks:
            Intent intent = new Intent(BrowserActivity.this,
                    BookmarkActivity.class);
            // Passes the current back-forward list to the bookmark screen as the "history" extra.
            intent.putExtra("history", getHistory());
            startActivityForResult(intent, 1);
            break;

        case R.id.browser_btn_exit:
            exit();
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        initView();
        initListener();
        initData();

        sp = getSharedPreferences("filemanager", MODE_PRIVATE);

        // Built once and reused by every message 100; its custom layout holds the progress bar,
        // percent text and file name views that are updated there.
        notification = new Notification(R.drawable.ic_launcher, "正在下载",
                System.currentTimeMillis());

        notification.icon = R.drawable.ic_launcher;

        notification.contentView = new RemoteViews(getApplication()
                .getPackageName(), R.layout.download_notification);

        Intent intent2 = new Intent();
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        manager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notification.contentIntent = contentIntent;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {

        Log.d("jsmith", "onDownloadStart() [url:" + url + "],[userAgent:"
                + userAgent + "],[contentDisposition:" + contentDisposition
                + "],[mimetype:" + mimetype + "],[contentLength:"
                + contentLength + "]");

        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();

        // One task per download; doInBackground does not read the 0 passed to execute.
        DownloadAsyncTask task = new DownloadAsyncTask(url);
        task.execute(0);
    }

    /**
     * onPreExecute must set oldName and newName before doInBackground uses newName; the result,
     * STATUS_SUCC or STATUS_FAIL, is handled in onPostExecute.
     */
    class DownloadAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private String url = "";
        private static final int STATUS_SUCC = 0;
        private static final int STATUS_FAIL = -1;

        private File file; // 要下载的文件目标保存路径
        private long length; // 要下载的文件的总长度
        private String oldName; // 原始文件名
        private String newName; // 加密后的文件名

        public DownloadAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // mkdir creates only the last level of the path, so the parent directory must already
            // exist.
            File filePath = SecretApplication.downloadDir;

            if (!filePath.exists()) {
                filePath.mkdir();
            }

            // Named by the random newName, so the original name does not appear on disk; the
            // preferences hold the mapping.
            file = new File(filePath, newName);

            InputStream is = null;
            FileOutputStream fos = null;
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {

                HttpGet httpGet = new HttpGet(url);
                HttpResponse response = httpClient.execute(httpGet);

                // Any status other than 200 returns failure before the output file is opened.
                int code = response.getStatusLine().getStatusCode();
                if (HttpStatus.SC_OK == code) {

                    HttpEntity httpEntity = response.getEntity();
                    is = httpEntity.getContent();

                    // Can be -1 when the server sends no length; progress then stays at 0.
                    length = httpEntity.getContentLength();

                    BlockBuffer buffer = new BlockBuffer();
                    byte[] read = new byte[1024];
                    byte[] encryptData = new byte[1024];

                    fos = new FileOutputStream(file);

                    int current = 0;
                    int step = 0;

                    // Created once per download, so the same instance processes every block in
                    // order.
                    Rc4Cipher cipher = new Rc4Cipher(SecretApplication.cipherKey);

                    // data is encrypted and written in 1024-byte blocks; the tail is flushed at end of stream
                    while (true) {
                        int len = is.read(read);
                        if (len == -1) {
                            // At end of stream the drain is called with true, and any positive
                            // count it returns is passed to the cipher as the length to process.
                            int remaining = buffer.drainBlock(encryptData, true);
                            if (remaining > 0) {
                                fos.write(cipher.process(encryptData, remaining));
                            }
                            break;
                        }

                        buffer.feed(read, len);
                        int received = buffer.drainBlock(encryptData, false);
                        // Output is written here only when the drain returned a full 1024 bytes.
                        if (received == 1024) {
                            fos.write(cipher.process(encryptData, 1024));
                        }

                        current = current + len;

                        // Whole percent of bytes read, for example 512 of 2048 gives 25; with no
                        // known length it equals step, so nothing is sent.
                        int progressTemp = length > 0 ? (int) (current * 100L / length) : step;

                        // Sends an update only when the percent changes, so at most once per
                        // percent however many reads occur.
                        if (progressTemp != step) {
                            Message message = new Message();
                            message.obj = oldName;
                            message.arg1 = progressTemp;
                            message.what = 100;
                            handler.sendMessage(message);
                        }

                        step = progressTemp;
                    }

                } else {
                    Log.e("jsmith", "HTTP RETURN CODE = "
                            + response.getStatusLine().getStatusCode());
                    return STATUS_FAIL;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Removes the partial file on any exception, such as a read or write failure,
                // before reporting failure.
                file.delete();
                return STATUS_FAIL;
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs in finally, so the client's connections are shut down on success, failure
                // and early return.
                httpClient.getConnectionManager().shutdown();
            }

            return STATUS_SUCC;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Removes the progress notification whether the download succeeded or failed.
            manager.cancel(R.id.pb);

            switch (result) {
            case STATUS_FAIL:
                Log.d("jsmith", "-------------------FAIL");
                Toast.makeText(BrowserActivity.this, "下载失败", Toast.LENGTH_SHORT)
                        .show();
                break;
            case STATUS_SUCC:
                Log.d("jsmith", "-------------------SUCC");
                Editor editor = sp.edit();
                // Key is the random file name and value the decoded original name, recording which
                // original belongs to the encrypted file.
                editor.putString(newName, oldName);
                editor.commit();
                Toast.makeText(BrowserActivity.this, "下载成功", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            oldName = url.substring(url.lastIndexOf("/") + 1);
            newName = NetworkUtil.randomString(20);

            oldName = URLDecoder.decode(oldName);

            Log.d("jsmith", "fileName=" + oldName);

            // Shows the notification at 0% with the file name before any bytes arrive.
            Message message = new Message();
            message.obj = oldName;
            message.arg1 = 0;
            message.what = 100;
            handler.sendMessage(message);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps back in page history; only when there is nothing to go back to does it
        // save the history and close through exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
