/*
 * Request for the wheel data: a GET to prize/getTable.do with phone read from SecretApplication
 * when the request is built. TurntableFragment sends it from onResume with a TurntableCallback.
 */
package cn.com.veltavia.renrotec.turntable.request;

import android.content.Context;

import cn.com.veltavia.renrotec.SecretApplication;

public final class TableRequest extends BaseRequest {

    /**
     * http://ip:端口/TYWS_Server/prize/getTable.do?phone=11111111111.
     */

    private String phone;
    private Context context;

    public TableRequest(Context context) {
        super();
        this.context = context;
        phone = SecretApplication.phoneNumber;
    }

    @Override
    protected final String getEndpoint() {
        StringBuilder sb = new StringBuilder("getTable.do");

        sb.append("?phone=").append(this.phone);

        return sb.toString();
    }

    @Override
    protected final String getBasePath() {
        return "prize/";
    }

}
