/*
 * Runs off the caller's thread to register the phone number with the VIP service, then hands the
 * boolean outcome and the number to the fragment's handler as message 10000, which
 * HomeMessageHandler turns into a stored binding.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.com.veltavia.renrotec.util.AppUtil;

import cn.zalvafen.renrotec.sdk.http.HttpVipUtils;

// ==================== Background bind phone task ====================
final class BindPhoneTask implements Runnable {
    private final Context context;
    private final String phone;
    private final HomeFragment fragment;
    BindPhoneTask(HomeFragment fragment, Context context, String phone) {
        this.fragment = fragment;
        this.context = context;
        this.phone = phone;
    }
    public void run() {
        boolean result = new HttpVipUtils(context).setPhone(context, phone,
                AppUtil.getSubscriberId2(context));
        // The what code and the Bundle keys must match those read in HomeMessageHandler's 10000
        // case.
        Message msg = new Message();
        msg.what = 10000;
        Bundle bd = new Bundle();
        bd.putBoolean("result", result);
        bd.putString("bindPhone", phone);
        msg.setData(bd);
        fragment.handler.sendMessage(msg);
    }
}
