/*
 * Downloads one image URL into a cache file on a background thread, then shows it in a list row's
 * views. doInBackground hands the URL to downloadImage, which returns the cache path whether or
 * not the download worked. onPostExecute passes that path to showImage, which treats the load as a
 * success only if the file exists and is non-empty. imageType chooses both the cache file and
 * which holder views are updated. position and messages let a click on a content image open that
 * message's original-size URL.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import renrotec.CacheFiles;

public class ImageLoadTask extends AsyncTask<String, Integer, String> {

    private SafetyChannelViewHolder holder;
    LinkedList<HashMap<String, String>> messages;
    private String imageType;
    int position;
    Context context;

    public ImageLoadTask(SafetyChannelViewHolder holder, int position, Context context, String imageType, LinkedList<HashMap<String, String>> messages){
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.imageType = imageType;
        this.messages = messages;
    }

    /**
     * Returns the cache path for imageUrl[0] and downloads into it only when needed. A null return
     * means the path itself could not be built.
     */
    protected String downloadImage(String... imageUrl) {
        String path = null;
        HttpURLConnection con = null;
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        boolean complete = false;
        try {
            // The path comes from imageType and the URL's file name; if either call throws, path
            // stays null.
            String imageName = CacheFiles.extractFileName(imageUrl[0]);
            path = CacheFiles.getCacheFilePath(context, imageType, imageName);
            File imageFile = new File(path);
            // Only download when there is no non-empty cached copy
            if (!imageFile.exists()||imageFile.length()==0) {
                URL url = new URL(imageUrl[0]);
                con = (HttpURLConnection) url.openConnection();
                // An expired 5000 ms connect timeout throws into the catch below, leaving complete
                // false.
                con.setConnectTimeout(5000);
                is = con.getInputStream();
                fileOutputStream = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Only bytesRead bytes are written, so a final partial chunk is written without
                // trailing bytes from the previous read.
                while ((bytesRead = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.flush();
                is.close();
                fileOutputStream.close();
                // The file is kept only if the status is 200, the byte count matches
                // Content-Length when one is sent, and the bytes decode as a bitmap.
                // getContentLength gives -1 when the header is absent, which skips the size check.
                // Example: Content-Length 2048 with 2048 bytes written passes; 1500 bytes written
                // fails.
                int expected = con.getContentLength();
                complete = con.getResponseCode() == HttpURLConnection.HTTP_OK
                        && (expected < 0 || imageFile.length() == expected)
                        && BitmapFactory.decodeFile(path) != null;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // fileOutputStream is non-null only when a download started, so a cached copy found
            // earlier is never deleted. A started download that failed or is incomplete is
            // removed, so the next call downloads again instead of treating a broken non-empty
            // file as cached.
            if (fileOutputStream != null && !complete) {
                new File(path).delete();
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return path;
    }

    /**
     * Runs on the UI thread with the path from downloadImage. A non-empty file is decoded and
     * shown in the view chosen by imageType, and its progress bar is hidden; contentImg also gets
     * a click listener for the original image. Otherwise titleImg only hides its progress bar,
     * contentImg hides both image and bar, and BodyImgOriginal shows the launcher icon. Any other
     * imageType changes nothing. A null path makes new File throw; the catch logs it and no view
     * changes.
     */
    protected void showImage(String result) {
        super.onPostExecute(result);
        try {
            File file = new File(result);
            if (file.exists() && file.length() > 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(result, null);
                if (imageType.equals("titleImg")) {
                    holder.titleImage.setImageBitmap(bitmap);
                    holder.titleImage.setVisibility(View.VISIBLE);
                    holder.titleProgressBar.setVisibility(View.GONE);
                } else if (imageType.equals("contentImg")) {
                    holder.contentImage.setImageBitmap(bitmap);
                    holder.contentImage.setVisibility(View.VISIBLE);
                    holder.loadingBar.setVisibility(View.GONE);
                    holder.contentImage.setOnClickListener(new OriginalImageClickListener(this));
                } else if (imageType.equals("BodyImgOriginal")) {
                    holder.originalImage.setVisibility(View.VISIBLE);
                    holder.originalImage.setImageBitmap(bitmap);
                    holder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // Decoded for every type but used only by the BodyImgOriginal branch.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.te_ic_launcher);
                if (imageType.equals("titleImg")) {
                    holder.titleProgressBar.setVisibility(View.GONE);
                } else if (imageType.equals("contentImg")) {
                    holder.contentImage.setVisibility(View.GONE);
                    holder.loadingBar.setVisibility(View.GONE);
                } else if (imageType.equals("BodyImgOriginal")) {
                    holder.originalImage.setVisibility(View.VISIBLE);
                    holder.originalImage.setImageBitmap(bitmap);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return downloadImage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showImage(result);
    }
}
