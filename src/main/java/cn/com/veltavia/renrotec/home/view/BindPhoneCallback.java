/*
 * Handles the JSON reply of a phone-binding request: a successful reply marks the current user as
 * bound in the shared application state and in the database, stores the phone and toasts a
 * confirmation. A failed reply shows the server's message after URL-decoding it. The phone number
 * is captured at construction, so the success path records exactly the number that was sent.
 */
package cn.com.veltavia.renrotec.home.view;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.BindPhoneResponse;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.tsz.afinal.http.AjaxCallBack;

// ==================== Bind phone callback ====================
final class BindPhoneCallback extends AjaxCallBack {
    private final String phone;
    private final HomeFragment fragment;
    BindPhoneCallback(HomeFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }
    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
    }
    @Override
    public void onSuccess(Object t) {
        String result = (String) t;
        super.onSuccess(result);
        // Gson returns null for an empty reply, and the null check turns that into a silent no-op
        // with no toast.
        BindPhoneResponse response = new Gson().fromJson(result, BindPhoneResponse.class);
        if(response!=null){
            if(response.isSuccess()){
                // Status is set in memory first so the DAO persists the same value; bindPhone and
                // saveBinding then record the number passed in at construction.
                SecretApplication.userStatus = SecretApplication.statusBound;
                SecretDao.updateUserStatus(SecretApplication.currentUserId, SecretApplication.userStatus);
                SecretApplication.bindPhone = phone;
                HomeFragment.saveBinding(SecretApplication.currentUserId, phone);
                ToastUtil.showToast(fragment.slidingActivity, "空防绑定成功！");
            }else{
                if(!StringUtil.isEmpty(response.msg)){
                    String msg = "";
                    try {
                        // The server message arrives URL-encoded; if decoding throws, msg stays
                        // empty and the check below shows nothing.
                        msg = URLDecoder.decode(response.msg, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if(!StringUtil.isEmpty(msg))
                        ToastUtil.showToast(fragment.slidingActivity, msg);
                }
            }
        }
    }

}
