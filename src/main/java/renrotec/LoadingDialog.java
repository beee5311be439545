/*
 * Builds a centered loading dialog from a custom theme and layout; its message text can be changed
 * after creation.
 */
package renrotec;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class LoadingDialog extends Dialog {
    private Context context = null;
    /**
     * Holds the most recent dialog from create; each call replaces it.
     */
    private static LoadingDialog instance = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    /**
     * Returns a new dialog every time. setMessage works only on dialogs built here, since the
     * content view must be set first.
     */
    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(LayoutInflater.from(context).inflate(R.layout.te_cloud_customprogressdialog, null));
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    public void setMessage(String strMessage) {
        // Looks up the text view on this dialog. Nothing happens if the layout lacks it.
        TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
    }
}
