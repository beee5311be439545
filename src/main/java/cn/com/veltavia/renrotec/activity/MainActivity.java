package cn.com.veltavia.renrotec.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.BaseResponse;
import cn.com.veltavia.renrotec.bean.CheckVersionResult;
import cn.com.veltavia.renrotec.bean.UserData;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.MediaConstants;
import cn.com.veltavia.renrotec.home.view.HomeFragment;
import cn.com.veltavia.renrotec.home.view.SlidingListener;
import cn.com.veltavia.renrotec.mail.Preferences;
import cn.com.veltavia.renrotec.receiver.SmsObserver;
import cn.com.veltavia.renrotec.server.ServerApi;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;
import cn.com.veltavia.renrotec.view.ApkUpdater;
import cn.com.veltavia.renrotec.view.NaviFragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends SlidingFragmentActivity implements SlidingListener {
    public static final int NOCHECK_VERSION = -1;
    public static final String VERSION_KEY = "version";
    public static final String NEW_VERSION_KEY = "new_version";
    protected static final String TAG = "MainActivity";
    private int versionkey;
    Context mContext;
    String username;
    protected NaviFragment mFrag;
    private HomeFragment mainHomeFragment;
    public static SlidingMenu sm;
    private long mBackPressTime = 0;
    private static final long BACKPRESS_INTERNAL = 2000;

    AlertDialog dialog;

    /**
     * 检查更新
     */
    private void checkNewVersion() {
        FinalHttp fh = new FinalHttp();
        final int versionCode = AppUtil.getVersionCode(mContext);
        String channel = AppUtil.getChannel(mContext);
        AjaxParams params = new AjaxParams();
        params.put("channel", channel);
        params.put("verCode", versionCode + "");
        fh.get(System.getProperty("renrotec.tyws.url", "http://203.0.113.1:8010/TYWS_Server/") + "checkNewVersion3", params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CheckVersionResult checkVersionResult;
                try {
                    checkVersionResult = new Gson().fromJson(result.trim(), CheckVersionResult.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (checkVersionResult != null) {
                    final String versionUrl = checkVersionResult.versionUrl;
                    String desc = checkVersionResult.versionDesc;
                    if (checkVersionResult.versionNum > versionCode) {
                        new ApkUpdater(mContext, checkVersionResult.isInCrease, desc).startUpdate(versionUrl, checkVersionResult.force);
                    }
                }
            }
        });
    }

    private void checkScreenWH() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        MediaConstants.screenWidth = screenWidth;
        MediaConstants.screenHeight = screenHeight;
        MediaConstants.thumbnailWidth = MediaConstants.screenWidth / 3;
        MediaConstants.thumbnailHeight = MediaConstants.screenWidth / 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        versionkey = intent.getIntExtra(VERSION_KEY, 0);

        Log.i(TAG, "versionkey:" + versionkey);
        username = SecretApplication.currentUserId;
        Log.i(TAG, "username=" + username);
        SecretApplication.setMailPreferences(Preferences.getPreferences(this));

        SecretApplication.setCurrentActivity(this);
        initViews(savedInstanceState);
        registerSMSObserver();
        if (versionkey != NOCHECK_VERSION) {
            checkNewVersion();
        }
        //上传用户行为数据
        upLoadUserData();
    }

    private void registerSMSObserver() {
        SmsObserver smsObserver = new SmsObserver(SecretApplication.instance, new Handler());
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
        Log.d(TAG, "registerContentObserver() SMSObserver");
    }

    private void upLoadUserData() {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    List<UserData> userDatas = SecretDao.getUserDataList(username);
                    for (int i = 0; i < userDatas.size(); i++) {
                        UserData userData = userDatas.get(i);
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("a", userData.activityname);
                        dataObj.put("t", userData.time);
                        dataObj.put("d", userData.devicedid);
                        jsonArray.put(i, dataObj);
                    }
                    params.put("username", username);
                    params.put("data", jsonArray);
                    String param = params.toString();
                    Log.i(TAG, param);
                    ServerApi serverApi = new ServerApi();
                    BaseResponse response = serverApi.uploadUserData2(param);
                    Log.i(TAG, response.returnCode + "..........");
                    if (response.returnCode == 0) {
                        clearUserData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    protected void clearUserData() {
        long time = System.currentTimeMillis();
        SecretDao.deleteUserData(username, time);
    }

    private void initViews(Bundle savedInstanceState) {
        final ActionBar ab = getSupportActionBar();
        ab.hide();
        ab.setTitle(R.string.main_title);
        ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_title_bg));
        ab.setIcon(R.drawable.three_line_normal);

        setContentView(R.layout.content_frame);
        mainHomeFragment = new HomeFragment(this);
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, mainHomeFragment).commit();

        setSlidingActionBarEnabled(true);

        // set the Behind View
        setBehindContentView(R.layout.menu_frame);
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            mFrag = new NaviFragment(this);
            t.replace(R.id.menu_frame, mFrag);
            t.commit();
        } else {
            mFrag = (NaviFragment) this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        }

        // customize the SlidingMenu
        sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.35f);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Log.v("jlx", "back press");
        long time = System.currentTimeMillis();
        if ((time - mBackPressTime < BACKPRESS_INTERNAL)) {
            super.onBackPressed();
        } else {
            mBackPressTime = time;
            ToastUtil.showExitToast(MainActivity.this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        File file = new File(SecretApplication.rootDir + "/tempfile");
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
            file.delete();
        }
        if (SecretApplication.instance != null) {
            SecretApplication.instance.onTerminate();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                toggle();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void promptModifyPassword() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_prompt_modifypsd, null);
        Button btnUpdateYes = (Button) layout.findViewById(R.id.btn_update_yes);
        Button btnUpdateNext = (Button) layout.findViewById(R.id.btn_update_next);
        TextView textView = (TextView) layout.findViewById(R.id.dialog_update_tv);
        textView.setText("亲，是否经常会忘记密码，记得在设置中修改自己熟悉的密码哦");
        dialog = new AlertDialog.Builder(MainActivity.this)
                .setView(layout)
                .setTitle("提示").show();
        dialog.setCancelable(false);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_update_yes:
                        Log.d(TAG, "");
                        dialog.dismiss();
                        Intent settingnIntent = new Intent(MainActivity.this, SettingActivity.class);
                        settingnIntent.putExtra("maincome", true);
                        startActivity(settingnIntent);
                        break;
                    case R.id.btn_update_next:
                        Log.d(TAG, " 下次");
                        dialog.dismiss();
                        break;
                }
            }
        };
        btnUpdateYes.setOnClickListener(clickListener);
        btnUpdateNext.setOnClickListener(clickListener);
    }

    @Override
    protected void onPause() {
        ToastUtil.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainHomeFragment != null) {
            mainHomeFragment.setCallback(this);
        }
        new Thread() {
            public void run() {
                SecretDao.checkAllSecretCallLog(getApplicationContext());
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkScreenWH();
        AppUtil.createAppDirs();
    }

    /**
     * 侧滑菜单回调
     */
    @Override
    public void sliding() {
        Log.i(TAG, "sliding...");
        this.toggle();
    }

}
