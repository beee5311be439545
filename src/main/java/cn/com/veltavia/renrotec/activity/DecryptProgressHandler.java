/*
 * Runs the decryption progress dialog for PictureGridSecretActivity by reacting to three message
 * codes, in the order 1, any number of 2s, then 3. Code 1 builds the dialog, code 2 moves the bar
 * and code 3 closes it, reports how many pictures were restored and reloads the grid.
 * DecryptThread sends codes 1 and 3 itself. It also passes this handler to the file copy helper.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.view.SecretProgressDialog;

class DecryptProgressHandler extends Handler {

    final PictureGridSecretActivity activity;

    DecryptProgressHandler(PictureGridSecretActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 解密准备
            case 1:
                String AlertMsg = activity.getResources().getString(R.string.MainActivity_java_decryption)
                        + activity.getResources().getString(R.string.MainActivity_java_ongoing);
                activity.dialog = new SecretProgressDialog(activity.mContext);
                activity.dialog.setTitle(AlertMsg);
                activity.dialog.setCancelListener(new ProgressCancelListener(DecryptProgressHandler.this));
                break;
            // 解密
            case 2:
                // Code 2 assumes code 1 has already created the dialog, and a value of 0 leaves
                // the bar unchanged.
                if (msg.arg1 > 0) {
                    activity.dialog.setProgress(msg.arg1);
                    activity.dialog.setProgressText(msg.arg1 + "%");
                }
                break;
            // 解密结束
            case 3:
                if (activity.dialog != null)
                    activity.dialog.cancel();
                Toast.makeText(activity.mContext, "解密成功，共解密" + msg.arg1 + "张图片", Toast.LENGTH_SHORT).show();
                activity.currentStatus = 0;
                activity.cancelExecute = false;
                activity.loadData();
                break;
        }
    }
}
