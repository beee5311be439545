/*
 * Handles the server reply to a remark uploaded from HarassReportCallActivity for one number. Only
 * a non-null reply whose flag ResponseParser.parseFlag accepts marks the stored PandoraCounter as
 * synced, saves it and shows a success toast; a null reply or a rejected flag leaves it unchanged.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

//标记信息上传成功的回调中执行的动作
class ReportRemarkCallback implements ResultCallback {
    final HarassReportCallActivity owner;
    private final String number;
    ReportRemarkCallback(HarassReportCallActivity harassReportCallActivity, String number) {
        this.owner=harassReportCallActivity;
        this.number = number;
    }

    @Override
    public void onResult(Object object) {
        try {
            if (object != null) {
                if (ResponseParser.parseFlag(object)) {
                    PandoraCounter pandoraCounter = owner.remarkManager.findByNumber(number);
                    // synced is set to 1 only after the cloud accepted the remark.
                    pandoraCounter.synced = 1;
                    owner.remarkManager.update(pandoraCounter);

                    Toast.makeText(owner, R.string.number_remark_success_2_cloud, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged, so the record keeps its previous synced value.
            e.printStackTrace();
        }
    }
}
