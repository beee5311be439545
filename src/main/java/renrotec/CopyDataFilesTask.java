package renrotec;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;

import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyDataFilesTask extends AsyncTask<Void, Void, Void> {
    /**
     * Replaces both filter files in private storage with the raw resources data0 and data2. Any
     * exception is logged and ends the copy, which can leave a file missing or partly written.
     */
    protected Void copyDataFiles(Void... params) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            ConfigManager.createConfiguration(SecurityApplication.mContext);
            // The old files are removed first. MODE_PRIVATE in openFileOutput truncates anyway.
            SecurityApplication.mContext.deleteFile("smsfilter.dat");
            SecurityApplication.mContext.deleteFile("smsgreyfilter.dat");
            is = SecurityApplication.mContext.getResources().openRawResource(R.raw.data0);
            fos = SecurityApplication.mContext.openFileOutput("smsfilter.dat", Context.MODE_PRIVATE);
            byte[] buf = new byte[1024];
            int len = 0;
            while (true) {
                len = is.read(buf);
                // read returns -1 at end of stream, which ends the loop.
                if (len <= 0) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
            is = SecurityApplication.mContext.getResources().openRawResource(R.raw.data2);
            fos = SecurityApplication.mContext.openFileOutput("smsgreyfilter.dat", Context.MODE_PRIVATE);
            buf = new byte[1024];
            len = 0;
            while (true) {
                len = is.read(buf);
                if (len <= 0) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return copyDataFiles(voids);
    }
}
