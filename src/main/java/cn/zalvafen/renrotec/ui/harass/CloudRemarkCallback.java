/*
 * Receives the server's answer to a number-remark upload. When ResponseParser reports success, it
 * marks the stored remark for that number as synced through remarkManager and shows a toast. A
 * null response, a result that is not success, or a JSONException leaves the stored remark
 * unchanged and shows nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraCounter;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class CloudRemarkCallback implements ResultCallback {
    /**
     * 对应的电话号码
     */
    private final String number;
    final HarassCallFragment fragment;

    CloudRemarkCallback(HarassCallFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onResult(Object response) {
        try {
            if (response != null && ResponseParser.parseSuccess(response)) {
                PandoraCounter counter = fragment.remarkManager.findByNumber(number);
                counter.synced = 1;
                fragment.remarkManager.update(counter);
                Toast.makeText(fragment.appContext, R.string.number_remark_success_2_cloud, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
