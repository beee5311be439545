/*
 * Home screen fragment: an image slider, a sliding-menu toggle, a scan button, four special
 * function items, and a phone binding flow. When a network is up, onCreateView asks the server for
 * the slider image list; otherwise it builds slides from the disk cache. Cached slides come from
 * picture0<k>.jpg files counted by imageCount.txt, with their click URLs kept in SlideImageDao.
 * The static helpers are entry points for the package's listeners, callbacks and threads, which
 * share the fragment's fields.
 */
package cn.com.veltavia.renrotec.home.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;
import cn.com.veltavia.renrotec.bean.ImageInfo;
import cn.com.veltavia.renrotec.countdown.CodeCountDownTimer;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.db.SlideImageDao;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.util.StringUtil;

import com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public final class HomeFragment extends Fragment {
    /**
     * Suffix appended to the picture0<k> names when cached image files are read.
     */
    static final String IMG_FMT = ".jpg";
    static final String SERVER_URL = HttpService.baseUrl();
    public static ArrayList<ImageInfo> cachedImages = new ArrayList<ImageInfo>();
    /**
     * Pre-incremented for each download, so downloads are numbered from 1, which matches the
     * 1-based picture0<k> numbering that loadCachedImages reads.
     */
    int imageCount;
    /**
     * Server image list. saveImageCount writes its size, checkImageUpdate compares it against the
     * database, and failed cache loads re-download from it.
     */
    public ArrayList<ImageInfo> images;
    ProgressDialog progressDialog;
    SlidingListener callback;
    /**
     * Set by checkImageUpdate when the server list differs from the one stored in SlideImageDao.
     */
    boolean needsUpdate;
    Handler handler;
    public SlidingFragmentActivity slidingActivity;
    SliderLayout slider;
    private ImageView toggleView;
    private ImageView securityScanView;
    private SpecialFunItemView hmfhqView;
    private SpecialFunItemView kzafView;
    private SpecialFunItemView aqyjView;
    private SpecialFunItemView aqllqView;
    private View.OnClickListener clickListener;

    /**
     * This constructor leaves slidingActivity null. showPhoneBindDialog, openKzafPage,
     * requestStatus and onResume all use that field, so they need the one-argument constructor.
     */
    public HomeFragment() {
        imageCount = 0;
        images = new ArrayList<ImageInfo>();
        progressDialog = null;
        needsUpdate = false;
        handler = new HomeMessageHandler(this);
        clickListener = new SpecialFunClickListener(this);
    }

    public HomeFragment(SlidingFragmentActivity slidingactivity) {
        imageCount = 0;
        images = new ArrayList<ImageInfo>();
        progressDialog = null;
        needsUpdate = false;
        handler = new HomeMessageHandler(this);
        clickListener = new SpecialFunClickListener(this);
        slidingActivity = slidingactivity;
    }

    /**
     * 应用 slider 状态
     */
    private void applySliderState(int count) {
        // Cycling is started first and then stopped again for a single image, which also hides the
        // indicator and bans sliding. Any other count, including 0, leaves cycling on and sliding
        // allowed.
        slider.startAutoCycle();
        if (count == 1) {
            slider.stopAutoCycle();
            slider.getPagerIndicator().setIndicatorVisibility(IndicatorVisibility.Invisible);
            slider.getmViewPager().setBanSlide(true);
        } else {
            slider.getmViewPager().setBanSlide(false);
        }
    }

    /**
     * 下载图片
     */
    private void downloadImage(ImageInfo imageInfo) {
        // Pre-increment: with imageCount at 0, the first thread gets 1 and the next gets 2.
        new ImageDownloadThread(this, imageInfo, ++imageCount).start();
    }

    static void showPhoneBindDialog(HomeFragment fragment) {
        DialogFactory2.showBindPhoneDialog(fragment.slidingActivity, new PhoneBindDialogListener(fragment));
    }

    static void setSliderState(HomeFragment fragment, int count) {
        fragment.applySliderState(count);
    }

    /**
     * 启动倒计时并请求验证码
     */
    static void requestVerifyCode(HomeFragment fragment, CodeCountDownTimer timer, String phone, Button button) {
        // The countdown starts before the request is sent, so the button's timer runs whatever the
        // server answers.
        timer.start();
        AjaxParams ajaxparams = new AjaxParams();
        ajaxparams.put("phone", phone);
        new FinalHttp().get(SERVER_URL + "single.do", ajaxparams,
                new VerifyCodeCallBack(fragment, timer, button));
    }

    static void addSlider(HomeFragment fragment, File file, String webUrl) {
        DefaultSliderView defaultslideview = new DefaultSliderView(fragment.getActivity());
        defaultslideview.image(file);
        defaultslideview.setOnSliderClickListener(new SliderLinkClickListener(fragment, webUrl));
        fragment.slider.addSlider(defaultslideview);
    }

    static void bindVisitor(HomeFragment fragment, String phone) {
        FinalHttp finalhttp = new FinalHttp();
        AjaxParams ajaxparams = new AjaxParams();
        ajaxparams.put("deviceid", SecretApplication.deviceId);
        ajaxparams.put("phone", phone);
        finalhttp.get(SERVER_URL + "visitorBind", ajaxparams,
                new BindPhoneCallback(fragment, phone));
    }

    /**
     * The entered code goes to verify2.do as "ran" together with the phone. VerifyCodeCallback
     * gets the dialog and phone to act on the result.
     */
    static void verifyCode(HomeFragment fragment, String phone, String code, Dialog dialog) {
        AjaxParams ajaxparams = new AjaxParams();
        ajaxparams.put("phone", phone);
        ajaxparams.put("ran", code);
        new FinalHttp().get(SERVER_URL + "verify2.do", ajaxparams,
                new VerifyCodeCallback(fragment, dialog, phone));
    }

    static void saveBinding(String userId, String phone) {
        SecretDao.updateUserBindPhone(userId, phone);
    }

    /**
     * 解析 json 格式的图片列表
     */
    static ArrayList<ImageInfo> parseImageList(String s) {
        // Parses a JSON array of objects with imgUrl and webUrl. For example,
        // [{"imgUrl":"a","webUrl":"b"}] gives one ImageInfo(a, b). On a JSONException, such as bad
        // JSON or a missing key, the items parsed so far are returned.
        ArrayList<ImageInfo> imageinfolist = new ArrayList<ImageInfo>();
        try {
            JSONArray jsonarray = new JSONArray(s);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = (JSONObject) jsonarray.get(i);
                imageinfolist.add(new ImageInfo((String) jsonobject.get("imgUrl"), (String) jsonobject.get("webUrl")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageinfolist;
    }

    /**
     * 加载缓存图片
     */
    final void loadCachedImages() {
        // Any failure here, such as a missing count file, an empty file or a non-numeric count,
        // drops into the catch, which rebuilds the cache from the images list.
        try {
            java.io.File file = new File(
                    SecretApplication.imageDir,
                    "imageCount.txt");
            FileInputStream fileinputstream = new FileInputStream(file);
            byte buffer[] = new byte[1024];
            int i;
            try {
                // A single read of at most 1024 bytes. An empty file returns -1, which makes the
                // String constructor throw and sends control to the catch.
                i = fileinputstream.read(buffer);
            } finally {
                fileinputstream.close();
            }
            // The count is the decimal text that saveImageCount wrote, for example "3".
            int j = Integer.parseInt(new String(buffer, 0, i));
            for (int k = 1; k <= j; k++) {
                // Names are "picture0" plus k: k = 3 gives picture03, and k = 12 gives picture012.
                String imageName = "picture0" + k;
                File file1 = new File(
                        SecretApplication.imageDir,
                        (new StringBuilder(String.valueOf(imageName))).append(IMG_FMT)
                                .toString());
                DefaultSliderView defaultslideview = new DefaultSliderView(getActivity());
                defaultslideview.image(file1);
                // The click URL is looked up by the name without the .jpg suffix.
                String webUrl = SlideImageDao.getInstance(getActivity()).getWebUrlByName(imageName);
                defaultslideview
                        .setOnSliderClickListener(new SliderUrlClickListener(
                                this, webUrl));
                slider.addSlider(defaultslideview);
            }

            // Applied after every slide is added, so a single cached image disables cycling and
            // swiping.
            applySliderState(j);
        } catch (Exception exception) {
            System.out.println("读取缓存图片异常，重新获取图片");
            exception.printStackTrace();
            // On the offline path the images list is still empty. The catch then clears the
            // database, writes a count of 0 and starts no downloads.
            SlideImageDao.getInstance(getActivity()).deleteAll();
            saveImageCount();
            java.util.ArrayList<ImageInfo> arraylist = images;
            ImageInfo imageinfo;
            for (Iterator<ImageInfo> iterator = arraylist.iterator(); iterator
                    .hasNext(); downloadImage(imageinfo))
                imageinfo = iterator.next();

        }
    }

    /**
     * 保存缓存图片的数量
     */
    final void saveImageCount() {
        try {
            java.io.File file = new File(
                    SecretApplication.imageDir,
                    "imageCount.txt");
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            // Writes the list size as decimal text, so four images give "4". Errors are only
            // printed.
            fileoutputstream.write(String.valueOf(images.size()).getBytes());
            fileoutputstream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 比较数据库中的图片列表与服务器返回的列表，有变化时重新下载，否则读取缓存
     */
    static void checkImageUpdate(HomeFragment fragment) {
        // The stored list is compared with the server list position by position, so the same
        // images in another order count as a change.
        ArrayList list = SlideImageDao.getInstance(fragment.getActivity()).getAll();
        System.out.println("listDao的大小为：" + list.size());
        // With equal sizes, any index whose imageUrl or webUrl differs sets the flag. For example,
        // stored [a, b] against server [a, c] differs at index 1. Unequal sizes set it directly.
        if (list.size() == fragment.images.size()) {
            for (int i = 0; i < fragment.images.size(); i++) {
                if (!fragment.images.get(i).getImageUrl().equals(((ImageInfo) list.get(i)).getImageUrl())
                        || !fragment.images.get(i).getWebUrl().equals(((ImageInfo) list.get(i)).getWebUrl())) {
                    fragment.needsUpdate = true;
                }
            }
        } else {
            fragment.needsUpdate = true;
        }
        if (fragment.needsUpdate) {
            System.out.println("更新，下载图片并保存");
            // The database is cleared and the new count written before downloads start, and the
            // return skips reading the old cache.
            SlideImageDao.getInstance(fragment.getActivity()).deleteAll();
            fragment.saveImageCount();
            for (ImageInfo imageinfo : fragment.images) {
                fragment.downloadImage(imageinfo);
            }
            return;
        }
        System.out.println("未更新，读取缓存图片");
        // Nothing changed, so the slides are built from the files already on disk.
        fragment.loadCachedImages();
    }

    /**
     * 打开空防业务页面
     */
    final void openKzafPage() {
        // Opens SlideViewItemActivity with a fixed page address in the "webUrl" extra.
        Intent intent = new Intent(slidingActivity, SlideViewItemActivity.class);
        intent.putExtra("webUrl", "http://wap.example:10067/VirusWap/index");
        startActivity(intent);
    }

    protected final void fetchImageList() {
        (new Thread(new VipInfoTask(this))).start();
    }

    /**
     * 处理手机绑定
     */
    protected final void bindPhone(Context context, String phoneNo) {
        (new Thread(new BindPhoneTask(this, context, phoneNo))).start();
    }

    /**
     * onCreateView replaces callback with a SlidingLogger, so a callback set before the view is
     * created is overwritten.
     */
    public final void setCallback(SlidingListener slidinglistener) {
        callback = slidinglistener;
    }

    /**
     * 请求业务状态
     */
    public final void requestStatus() {
        // The dialog is indeterminate and cancelable. It is kept in the field so that code holding
        // this fragment, such as BusinessStatusCallback, can reach it.
        progressDialog = ProgressDialog.show(slidingActivity, "提示", "请稍后...",
                true, true);
        // The request text from MessageBuilder travels as the "xazs" parameter to
        // fuhao/get_number_status.
        String s = MessageBuilder.buildUserRequest1005();
        FinalHttp finalhttp = new FinalHttp();
        AjaxParams ajaxparams = new AjaxParams();
        ajaxparams.put("xazs", s);
        finalhttp.get(SERVER_URL + "fuhao" + "/get_number_status", ajaxparams, new BusinessStatusCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.main_home, null);
        slider = (SliderLayout) view.findViewById(R.id.slideView);
        toggleView = (ImageView) view.findViewById(R.id.activity_main_toggle);
        securityScanView = (ImageView) view.findViewById(R.id.activity_security_scan);
        hmfhqView = (SpecialFunItemView) view.findViewById(R.id.special_fun_hmfhq);
        kzafView = (SpecialFunItemView) view.findViewById(R.id.special_fun_kzaf);
        aqyjView = (SpecialFunItemView) view.findViewById(R.id.special_fun_aqyj);
        aqllqView = (SpecialFunItemView) view.findViewById(R.id.special_fun_aqllq);
        // Reset each time the view is created.
        callback = new SlidingLogger(this);
        toggleView.setOnClickListener(new SlidingMenuToggleListener(this));
        securityScanView.setOnClickListener(new QrScanClickListener(this));
        // All four special items share one SpecialFunClickListener.
        hmfhqView.setOnClickListener(clickListener);
        kzafView.setOnClickListener(clickListener);
        aqyjView.setOnClickListener(clickListener);
        aqllqView.setOnClickListener(clickListener);
        // 查询网络状态
        FragmentActivity fragmentactivity = getActivity();
        getActivity();
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        NetworkInfo networkinfo = ((ConnectivityManager) fragmentactivity
                .getSystemService("connectivity")).getActiveNetworkInfo();
        boolean networkAvailable = false;
        // The network counts only when active info exists and reports both available and
        // connected.
        if (networkinfo != null && networkinfo.isAvailable()
                && networkinfo.isConnected())
            networkAvailable = true;
        // When online, ImageListCallback handles the server's list. When offline, the slides come
        // only from the cache.
        if (networkAvailable)
            (new FinalHttp())
                    .get(SERVER_URL + "getImgNew.do",
                            new ImageListCallback(this));
        else {
            System.out.println("无网络，读取缓存图片");
            loadCachedImages();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume. Binding is started only when the phone is not bound and no phone
        // number is stored, and the device id is passed as the phoneNo argument.
        if (!SecretApplication.isPhoneBound()
                && StringUtil.isEmpty(SecretApplication.phoneNumber))
            bindPhone(slidingActivity, SecretApplication.deviceId);
    }
}
