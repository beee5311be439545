/*
 * Downloads one slide image over HTTP into SecretApplication.imageDir as picture0<index>.jpg and
 * reports the outcome to the fragment's handler. On success it sends what = index with the file
 * name; on a non-200 response or any exception it sends what = -index. The whole download holds
 * the lock on MainActivity.class, so threads started for different indices run one at a time.
 */
package cn.com.veltavia.renrotec.home.view;

import android.os.Message;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.bean.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// ==================== Image download thread ====================
final class ImageDownloadThread extends Thread {
    private final ImageInfo image;
    private final HomeFragment fragment;
    private final int index;
    ImageDownloadThread(HomeFragment fragment, ImageInfo image, int index) {
        this.fragment = fragment;
        this.image = image;
        this.index = index;
    }
    @Override
    public void run() {
        synchronized (MainActivity.class) {
            try {
                URL url = new URL(image.getImageUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5000);
                System.out.println("结果码" + conn.getResponseCode());

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    try {
                        // Example: index 3 writes picture03.jpg; the same name is rebuilt for
                        // msg.obj and is the file HomeMessageHandler opens.
                        File file = new File(SecretApplication.imageDir, "picture0" + index + ".jpg");
                        FileOutputStream fos = new FileOutputStream(file);
                        // The nested finally blocks close the file and then the input stream, each
                        // even when copying throws.
                        try {
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        } finally {
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                    // The message is sent only after both streams are closed, so the handler sees
                    // a complete file.
                    Message msg = Message.obtain();
                    msg.obj = "picture0" + index + ".jpg";
                    msg.what = index;
                    fragment.handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = -index;
                    fragment.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                Message msg = Message.obtain();
                msg.what = -index;
                fragment.handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    }
}
