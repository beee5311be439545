/*
 * Request for the user's remaining draw count: a GET to prize/getLeftCount.do with phone set to
 * the number SecretApplication holds when the request is built. A null number is appended as the
 * text null.
 */
package cn.com.veltavia.renrotec.turntable.request;

import cn.com.veltavia.renrotec.SecretApplication;

public final class LeftCountRequest extends BaseRequest {

    /**
     * http://ip:端口/TYWS_Server/prize/getLeftCount.do?phone=11111111111.
     */

    private String phone;

    public LeftCountRequest() {
        super();
        phone = SecretApplication.phoneNumber;
    }

    @Override
    protected final String getEndpoint() {
        StringBuilder sb = new StringBuilder("getLeftCount.do");

        sb.append("?phone=").append(this.phone);

        return sb.toString();
    }

    @Override
    protected final String getBasePath() {
        return "prize/";
    }

}
