/*
 * Receives the free-trial activation reply through the InputCallback that SpecialFunClickListener
 * hands to the free-experience dialog. On success it toasts a confirmation and moves the current
 * user into the free-trial status, both in memory and in the database. On failure it toasts the
 * server message if one is present.
 */
package cn.com.veltavia.renrotec.home.view;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.KFResponse;
import cn.com.veltavia.renrotec.countdown.InputCallback;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import com.google.gson.Gson;

// ==================== Free trial callback ====================
final class FreeTrialCallback implements InputCallback {
    private final SpecialFunClickListener clickListener;
    FreeTrialCallback(SpecialFunClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onInput(String result) {
        // A null parse result ends the method without any feedback to the user.
        KFResponse response = new Gson().fromJson(result, KFResponse.class);
        if(response!=null){
            if(response.isSuccess()){
                ToastUtil.showToast(clickListener.fragment.slidingActivity, "免费体验空防开通成功");
                SecretApplication.userStatus = SecretApplication.statusFreeTrial;
                SecretDao.updateUserStatus(SecretApplication.currentUserId, SecretApplication.userStatus);
            }else{
                if(!StringUtil.isEmpty(response.msg)){
                    ToastUtil.showToast(clickListener.fragment.slidingActivity, response.msg);
                }
            }
        }
    }
}
