/*
 * Decrypts one stored file into the temp folder under the app root and then opens it. onPreExecute
 * runs on the UI thread: it picks the source and target paths, deletes any old copy and shows a
 * spinner whose cancel button stops the task. doInBackground writes the decrypted copy.
 * onPostExecute closes the spinner and, if the copy exists, starts the viewer from the list
 * adapter's activity.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.Filee;
import cn.com.veltavia.renrotec.file.FileIntents;
import cn.com.veltavia.renrotec.file.FileUtils;

import java.io.File;

final class DecryptFileTask extends AsyncTask<Object, Object, Object> {
    final FileItemClickListener owner;
    private final Filee file;
    private ProgressDialog progressDialog;
    private File targetFile;
    private String sourcePath;

    DecryptFileTask(FileItemClickListener owner, Filee file) {
        this.owner = owner;
        this.file = file;
    }

    /**
     * targetFile is set in onPreExecute, which runs first on the UI thread. Any earlier file with
     * that name is removed there, so the content is decrypted again each time.
     */
    protected final Object doInBackground(Object... params) {
        if (!this.targetFile.exists()) {
            FileUtils.copyFileEncrypted(new File(this.sourcePath), this.targetFile);
        }
        return null;
    }

    protected final void onPostExecute(Object result) {
        // Dismisses only a dialog that was created and is still showing.
        if (!(this.progressDialog == null || !this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
        }
        // The viewer is started only when a decrypted copy is on disk; after cancel(true),
        // AsyncTask calls onCancelled instead of this method.
        if (this.targetFile.exists()) {
            this.owner.owner.activity.startActivity(FileIntents.createOpenIntent(this.targetFile.getPath()));
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.sourcePath = this.file.pathnew;
        // mkdir creates only the last folder, so rootDir itself must already exist.
        File tempDir = new File(SecretApplication.rootDir + "/tempfile");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        this.targetFile = new File(tempDir, this.file.name);
        this.targetFile.delete();
        // The progress dialog appears while the file is being decrypted.
        if (!this.targetFile.exists()) {
            this.progressDialog = new ProgressDialog(this.owner.owner.activity);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setTitle("提示");
            this.progressDialog.setMessage("正在解密文件...");
            this.progressDialog.setIcon(R.drawable.icon);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", new CancelDialogListener(this));
            // The back key cannot close the dialog; only the negative button, through
            // CancelDialogListener, ends it early.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
