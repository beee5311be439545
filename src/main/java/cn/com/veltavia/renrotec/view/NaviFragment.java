/*
 * Drives a sliding side menu of eight buttons. onCreateView inflates the layout into rootView,
 * onActivityCreated looks up the buttons and makes this fragment their click listener, and onStart
 * shows or hides items by login state. onClick first toggles the host menu, then routes by button
 * id to other screens, an update check, logout or exit. The activity field must come from the
 * one-argument constructor, because onClick uses it as the Intent context and for toggle and
 * finish.
 */
package cn.com.veltavia.renrotec.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.AboutActivity;
import cn.com.veltavia.renrotec.activity.FileManagerActivity;
import cn.com.veltavia.renrotec.activity.HelpActivity;
import cn.com.veltavia.renrotec.activity.LoginActivity;
import cn.com.veltavia.renrotec.activity.SettingActivity;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.NetworkUtil;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.util.AppUtil;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 功能：侧滑 控制Fragment
 * 
 */
@SuppressLint("ValidFragment")
public final class NaviFragment extends Fragment implements View.OnClickListener {

	/**
	 * xinan Btn
	 */
	private ImageTextButton xinanButton;
	/**
	 * file Btn
	 */
	private ImageTextButton fileButton;
	/**
	 * setting Btn
	 */
	private ImageTextButton settingButton;
	/**
	 * update Btn
	 */
	private ImageTextButton updateButton;
	/**
	 * help Btn
	 */
	private ImageTextButton helpButton;
	/**
	 * about Btn
	 */
	private ImageTextButton aboutButton;
	/**
	 * exit Btn
	 */
	private ImageTextButton exitButton;
	/**
	 * 注销2
	 */
	private ImageTextButton logoutButton;
	/**
	 * 父类的activity
	 */
	public SlidingFragmentActivity activity;
	
	/**
	 * 私有 View
	 */
	private View rootView;

	public NaviFragment() {
	}

	/**
	 * Stores the host sliding-menu activity; the no-argument constructor leaves this field unset.
	 */
	public NaviFragment(SlidingFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs after onCreateView, so rootView is already inflated here; all eight buttons share this
	 * fragment as their listener, and onClick tells them apart by view id.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// find views
		xinanButton = (ImageTextButton) rootView
				.findViewById(R.id.navi_btn_xinan);
		
		fileButton = (ImageTextButton) rootView.findViewById(R.id.navi_btn_file);
		
		settingButton = (ImageTextButton) rootView
				.findViewById(R.id.navi_btn_setting);

		updateButton = (ImageTextButton) rootView
				.findViewById(R.id.navi_btn_update);

		helpButton = (ImageTextButton) rootView.findViewById(R.id.navi_btn_help);

		aboutButton = (ImageTextButton) rootView.findViewById(R.id.navi_btn_about);

		exitButton = (ImageTextButton) rootView.findViewById(R.id.navi_btn_exit);
		

		logoutButton = (ImageTextButton) rootView
				.findViewById(R.id.navi_btn_logout);

		xinanButton.setOnClickListener(this);
		
		fileButton.setOnClickListener(this);
		
		settingButton.setOnClickListener(this);

		updateButton.setOnClickListener(this);

		helpButton.setOnClickListener(this);

		aboutButton.setOnClickListener(this);

		exitButton.setOnClickListener(this);

		logoutButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// Runs before the switch, so every tap closes or opens the menu, even when the chosen item
		// then does nothing.
		activity.toggle(); // 点击切换容器显示
		switch (view.getId()) {
		case R.id.navi_btn_xinan:

			// Opens the login screen only while needsLogin() is true; onStart also makes this
			// button unclickable once logged in.
			if (SecretApplication.needsLogin()) {
				startActivity(new Intent(activity, LoginActivity.class));
			}
			break;
		case R.id.navi_btn_file:


			startActivity(new Intent(activity, FileManagerActivity.class));
			
			break;
		case R.id.navi_btn_setting:

			if (!SecretApplication.needsLogin()) {
				startActivity(new Intent(activity, SettingActivity.class));

			}

			break;
		case R.id.navi_btn_update:

			// Without a network the method shows a toast and returns before any request is built.
			if (!NetworkUtil.isNetworkAvailable(activity)) {

				Toast.makeText(activity, "请先连接网络", Toast.LENGTH_LONG).show();

				return;

			}

			FinalHttp fh = new FinalHttp();

			// The current version code and channel go as query parameters to checkNewVersion3, and
			// UpdateCheckCallback gets this fragment and the version code to handle the
			// asynchronous response.
			final int versionCode = AppUtil.getVersionCode(activity);

			String channel = AppUtil.getChannel(activity);

			AjaxParams params = new AjaxParams();

			params.put("channel", channel);

			params.put("verCode", String.valueOf(versionCode));

			fh.get(HttpService.baseUrl() + "checkNewVersion3",

					params, new UpdateCheckCallback(this, versionCode));

			break;
		case R.id.navi_btn_help:

			startActivity(new Intent(activity, HelpActivity.class));

			break;
		case R.id.navi_btn_about:

			startActivity(new Intent(activity, AboutActivity.class));

			break;
		// When logged in, this records logout for currentUserId, opens LoginActivity with the
		// log_out2in flag and finishes the host; otherwise it returns with no further effect.
		case R.id.navi_btn_logout:

			if (!SecretApplication.needsLogin()) {
				SecretDao.userLogout(SecretApplication.currentUserId);

				Intent intent = new Intent(activity, LoginActivity.class);

				intent.putExtra("log_out2in", true);

				startActivity(intent);

				activity.finish();
				break;
			} else {
				return;
			}

		case R.id.navi_btn_exit:

			// Exit records logout only for a logged-in user but finishes the host activity in both
			// cases.
			if (!SecretApplication.needsLogin()) {

				SecretDao.userLogout(SecretApplication.currentUserId);

			}

			activity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Passing null as root keeps the layout from being attached to the container; the view is
		// kept for onActivityCreated and onStart.
		rootView = inflater.inflate(R.layout.activity_navi, null);// 不要ViewGroup、container

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Refreshes the menu on every start, for example on return from LoginActivity. When logged in,
	 * the title shows the logged-in text and setting and logout are shown; otherwise they are
	 * hidden.
	 */
	@Override
	public void onStart() {

		// 判断验证状态 改变界面显示
		if (!SecretApplication.needsLogin()) {

			xinanButton.getTitleView().setText("已登录");
			
			settingButton.setVisibility(View.VISIBLE);

			xinanButton.setClickable(false);

			logoutButton.setVisibility(View.VISIBLE);

		} else {

			xinanButton.getTitleView().setText(R.string.reg_or_login);
			
			settingButton.setVisibility(View.GONE);

			xinanButton.setClickable(true);

			logoutButton.setVisibility(View.GONE);
		}

		super.onStart();
	}

}
