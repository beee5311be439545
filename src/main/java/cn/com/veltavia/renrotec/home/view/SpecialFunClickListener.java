/*
 * Routes taps on the four special-feature buttons by view id. The kzaf button walks a ladder of
 * application states (opened, bind pending, free trial available, subscribed) and falls back to a
 * web page. The other three share one rule: an active VIP gets the feature, a logged-in non-VIP
 * gets a login prompt, anyone else goes to the subscription screen if a bound phone exists and is
 * otherwise told that binding failed. Branches either start an activity themselves or leave one in
 * intent, which is started once at the end.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;
import cn.com.veltavia.renrotec.activity.SubscribeGoldSilverCopperBusinessActivity;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.mail.activity.Accounts;
import cn.com.veltavia.renrotec.secretbrowser.SecretBrowserActivity;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

// ==================== Special features click listener ====================
final class SpecialFunClickListener implements View.OnClickListener {
    /**
     * Package-private so FreeTrialCallback can reach the fragment's activity through this
     * listener.
     */
    final HomeFragment fragment;
    SpecialFunClickListener(HomeFragment fragment) { this.fragment = fragment; }
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.special_fun_kzaf:
                // The checks run in order from opened to subscribed and the first true one wins;
                // e.g. a user who is both bind-pending and subscribed takes the bind-pending
                // branch.
                if (SecretApplication.isKzafOpened()) {
                    fragment.openKzafPage();
                } else {
                    if (SecretApplication.isKzafBindPending()) {
                        if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                            fragment.fetchImageList();
                        } else {
                            ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                        }
                    } else {
                        if (SecretApplication.isKzafFreeAvailable()) {
                            if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                                // The FreeTrialCallback holds this listener so its reply handling
                                // can toast on the fragment's activity.
                                DialogFactory2.showFreeExperienceDialog(fragment.getActivity(), SecretApplication.currentUserId, new FreeTrialCallback(SpecialFunClickListener.this));
                            } else {
                                ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                            }
                        }else {
                            if (SecretApplication.isKzafSubscribed()) {
                                if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                                    fragment.fetchImageList();
                                } else {
                                    ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                                }
                            } else {
                                // This is the only kzaf branch that defers its start to the shared
                                // intent check below.
                                intent = new Intent(fragment.slidingActivity, SlideViewItemActivity.class);
                                intent.putExtra("webUrl", "http://portal.example:10067/VirusWap/login");
                            }
                        }
                    }
                }
                break;

            case R.id.special_fun_hmfhq:
                // isVipActive is checked before isLoggedIn, so a logged-in VIP still gets the
                // feature.
                if(SecretApplication.isVipActive()){
                    fragment.requestStatus();
                }else {
                    if(SecretApplication.isLoggedIn()){
                        DialogFactory2.showLoginPromptDialog(fragment.getActivity());
                    }else {
                        if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                            fragment.startActivity(new Intent(fragment.slidingActivity, SubscribeGoldSilverCopperBusinessActivity.class));
                        } else {
                            ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                        }
                    }
                }
                break;

            case R.id.special_fun_aqyj:
                if(SecretApplication.isVipActive()) {
                    // Accounts and SecretBrowserActivity are started by the shared intent check
                    // below rather than here.
                    intent = new Intent(fragment.slidingActivity, Accounts.class);
                }else{
                    if(SecretApplication.isLoggedIn()){
                        DialogFactory2.showLoginPromptDialog(fragment.getActivity());
                    }else {
                        if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                            fragment.startActivity(new Intent(fragment.slidingActivity, SubscribeGoldSilverCopperBusinessActivity.class));
                        } else {
                            ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                        }
                    }
                }
                break;

            case R.id.special_fun_aqllq:
                if(SecretApplication.isVipActive()) {
                    intent = new Intent(fragment.slidingActivity, SecretBrowserActivity.class);
                }else {
                    if(SecretApplication.isLoggedIn()){
                        DialogFactory2.showLoginPromptDialog(fragment.getActivity());
                    }else {
                        if (!StringUtil.isEmpty(SecretApplication.bindPhone)) {
                            fragment.startActivity(new Intent(fragment.slidingActivity, SubscribeGoldSilverCopperBusinessActivity.class));
                        } else {
                            ToastUtil.showToast(fragment.slidingActivity, "绑定手机号失败，请稍后再试！");
                        }
                    }
                }
                break;
        }
        // Unknown ids, and branches that show a dialog, toast or start an activity themselves,
        // leave intent null.
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
