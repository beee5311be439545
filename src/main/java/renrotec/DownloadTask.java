package renrotec;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * AsyncTask that GETs url into saveDir/fileName. onStart and onProgress run on the UI thread;
 * onComplete and onError run on the worker thread.
 */
public class DownloadTask extends AsyncTask implements Serializable {

    private DownloadListener2 listener;
    private long totalBytes;
    private long downloadedBytes;
    private String url;
    private String saveDir;
    private String fileName;
    
    public DownloadTask(String url, long fileSize, DownloadListener2 listener, String saveDir, String saveFileName
            ) {
        this.url = url;
        totalBytes = fileSize;
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = saveFileName;
    }

    protected Void download(Void... params) {
        try {
            URL req = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) req.openConnection();
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            // Only HTTP 200 writes a file and calls a listener method.
            if (conn.getResponseCode() == 200) {
                InputStream in = conn.getInputStream();
                File dir = new File(saveDir);
                if (!dir.exists())
                    if (!dir.mkdirs()) {
                        Logger.logDebug("DownloadTask", "Make dir " + dir.getAbsolutePath() + " failure!");
                    }
                File outFile = new File(saveDir, fileName);
                OutputStream out = new FileOutputStream(outFile);
                try {
                    byte[] cache = new byte[4096];
                    int length = 0;
                    // Cancellation is checked before every read, so the loop stops after at most one
                    // more 4096-byte chunk.
                    while (!isCancelled() && ((length = in.read(cache)) != -1)) {
                        out.write(cache, 0, length);
                        downloadedBytes += length;
                        // fileSize is the divisor and must be nonzero. E.g. 2048 of 8192 bytes gives
                        // 25.
                        publishProgress(new Integer[] { (int) (downloadedBytes * 100 / totalBytes) });
                    }
                } finally {
                    try {
                        out.close();
                    } finally {
                        in.close();
                        conn.disconnect();
                    }
                }
                listener.onComplete(outFile.getAbsolutePath());
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
            listener.onError();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            listener.onError();
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError();
        }
        return null;
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
        listener.onProgress(values[0]);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return download();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        downloadedBytes = 0;
        listener.onStart();
        File oldFile = new File(saveDir, fileName);
        if (oldFile.exists()) {
            if (!oldFile.delete()) {
                Logger.logDebug("DownloadTask", "Delete file " + oldFile.getAbsolutePath() + " failure!");
            }
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The cast holds because publishProgress receives an Integer[].
        updateProgress((Integer[]) values);
    }
}
