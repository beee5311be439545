/*
 * Dispatches messages posted to the fragment's handler by what. 10000 carries a phone-binding
 * result from BindPhoneTask, and 20000 carries a free-trial end time that decides which prompt to
 * show. Any other value is treated as an image index from ImageDownloadThread, positive for a
 * finished download and negative for a failure. Image messages are matched against
 * fragment.images, so that list must already hold the downloaded entries in index order starting
 * at 1.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.SubscribeGoldSilverCopperBusinessActivity;
import cn.com.veltavia.renrotec.db.SlideImageDao;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.util.TimeFormatUtil;

import java.io.File;

// ==================== Message handler ====================
final class HomeMessageHandler extends Handler {
    private final HomeFragment fragment;
    HomeMessageHandler(HomeFragment fragment) { this.fragment = fragment; }
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                Bundle bd = msg.getData();
                if (bd != null) {
                    // Missing keys read as false and null, so a bundle without result does
                    // nothing.
                    boolean result = bd.getBoolean("result");
                    String bindPhone = bd.getString("bindPhone");
                    if (result) {
                        // When logged in, the binding goes through bindVisitor; otherwise it is
                        // saved locally and mirrored into SecretApplication.bindPhone.
                        if (SecretApplication.isLoggedIn()) {
                            HomeFragment.bindVisitor(fragment, bindPhone);
                        } else {
                            HomeFragment.saveBinding(SecretApplication.currentUserId, bindPhone);
                            SecretApplication.bindPhone = bindPhone;
                        }
                    }
                }
                break;
            case 20000:
                Bundle b = msg.getData();
                if (b != null) {
                    // getLong yields 0 for a missing key, so such a message is treated as already
                    // expired.
                    Long endTime = b.getLong("endTime");
                    long curTime = System.currentTimeMillis();
                    if (curTime > endTime) {
                        if(SecretApplication.isLoggedIn()){
                            DialogFactory2.showLoginPromptDialog(fragment.getActivity());
                        }else{
                            Intent intent = new Intent(fragment.slidingActivity,
                                    SubscribeGoldSilverCopperBusinessActivity.class);
                            fragment.startActivity(intent);
                        }
                    } else {
                        if(SecretApplication.isLoggedIn()){
                            String tip = "您的空防免费体验将于"+ TimeFormatUtil.formatDateTime(endTime)+"到期,是否现在去开通空防业务?";
                            DialogFactory2.showLoginUpdateDialog(fragment.slidingActivity, tip);
                        }else{
                            String tip = "您的空防免费体验将于"+ TimeFormatUtil.formatDateTime(endTime)+"到期,是否现在去开通空防业务?";
                            DialogFactory2.showUpdateDialog(fragment.slidingActivity, tip);
                        }
                    }
                }
                break;
            default:
                // Index i maps to images.get(i - 1) and to the record name picture0i; e.g. what 2
                // stores picture02 for the second image and adds its slider.
                for (int i = 1; i <= fragment.images.size(); i++) {
                    if (msg.what == i) {
                        String imageName = (String) msg.obj;
                        System.out.println(imageName + "下载完毕");
                        SlideImageDao.getInstance(fragment.getActivity())
                                .insert(fragment.images.get(i - 1).getImageUrl(),
                                        fragment.images.get(i - 1).getWebUrl(),
                                        "picture0" + i + "");
                        System.out.println("插入第" + i + "条记录");
                        File file = new File(SecretApplication.imageDir, imageName);
                        HomeFragment.addSlider(fragment, file, fragment.images.get(i - 1).getWebUrl());
                        // Slider state is set only when the message for the last index succeeds,
                        // even if earlier images arrived out of order.
                        if (i == fragment.images.size()) {
                            System.out.println(i + "张图片下载完毕");
                            HomeFragment.setSliderState(fragment, fragment.images.size());
                        }
                    } else if (msg.what == -i) {
                        Object imageName = msg.obj;
                        System.out.println("第" + i + "张图片下载失败");
                    }
                }
        }
    }
}
