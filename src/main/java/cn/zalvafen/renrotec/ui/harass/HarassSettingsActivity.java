/*
 * Settings screen for call interception: it binds checkbox rows to two configuration objects,
 * opens the list screens, and shows choice dialogs for the block mode and the reply tone. Views
 * and listeners are bound in onResume rather than onCreate, so every return to the screen rereads
 * the configuration into the checkboxes and the mode texts. The short ring, missed call and hide
 * number boxes are enabled only while the service is on, and the mode dialog also needs the
 * service on. On pause the short ring box's state is written back to the configuration.
 * getOperatorType and hasSimCard are static helpers built on the telephony service.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import renrotec.DeviceInfo;
import renrotec.Logger;

/**
 * 电话骚扰拦截的设置入口
 */
public class HarassSettingsActivity extends BaseActivity implements
		View.OnClickListener {
	private TitleBar titleBar;

	/**
	 * Both fields come from separate createPandoraConfiguration calls in onCreate; settings drives
	 * the checkboxes and enablement, while interceptSettings supplies the mode and tone indexes
	 * and receives the saved short ring state.
	 */
	PandoraConfig settings;
	PandoraConfig interceptSettings;//两个设置配置类
	CheckBoxPreference enableServiceBox;
	CheckBoxPreference shortRingBox;
	CheckBoxPreference callWaitBox;
	CheckBoxPreference missCallRemarkBox;
	CheckBoxPreference hideNumberBox;
	
	private Resources resources;
	DialogFactory dialogFactory;
	/**
	 * Starts at -1, but onCreate overwrites it with getOperatorType; the shown code only logs it.
	 */
	int operatorType = -1;
	private LinearLayout interceptModeLayout;
	
	/**
	 * Returns 0, 1 or 2 for the listed MCC+MNC strings, -1 for any other nonempty code, and -2
	 * when there is no SIM or the code is empty; for example "46001" gives 1, "12345" gives -1 and
	 * "" keeps -2.
	 */
	public static int getOperatorType(Context ctx) {
		int type = -2;//无SIM卡或无运营商信息 = -2
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (hasSimCard(ctx)) {
			String mccMnc = tm.getNetworkOperator();//  移动国家代码+网络代码
			if (mccMnc.equals("46000") || mccMnc.equals("46002") || mccMnc.equals("46007")) {
				// 中国移动  =0
				type = 0;
			} else if (mccMnc.equals("46001")) {
				// 中国联通  =1
				type = 1;
			} else if (mccMnc.equals("46003")) {
				// 中国电信  =2
				type = 2;
			} else if (!mccMnc.equals("")) {
				type = -1;
			}
		} else {
			type = -2;
		}
		
		return type;
	}
	
	/** 
	 * 根据服务开关更新短铃提示、未接来电提醒、隐藏号码是否可用
	 */
	final void updateEnabledStates() {
		// All three boxes follow the same service switch; the service box itself and the call
		// waiting box stay enabled.
		shortRingBox.setEnabled(settings.isServiceEnabled());
		missCallRemarkBox.setEnabled(settings.isServiceEnabled());
		hideNumberBox.setEnabled(settings.isServiceEnabled());
	}
	/**
	 * 功能：
	 * 	初始化所有的组件，包括标题栏、各个开关、中间的列表项
	 */
	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(new FinishClickListener(this));
		titleBar.setRightButtonHide();
		
		enableServiceBox = (CheckBoxPreference) findViewById(R.id.cb_enable_service);
		shortRingBox = (CheckBoxPreference) findViewById(R.id.cb_short_ring_prompt);
		callWaitBox = (CheckBoxPreference) findViewById(R.id.cb_call_wait);
		this.hideNumberBox = ((CheckBoxPreference) findViewById(R.id.hide_number));
		
		// Each box is checked from settings before its listener is attached, so a click always
		// toggles from the stored state.
		this.enableServiceBox.setChecked(this.settings.isServiceEnabled());
		this.enableServiceBox
				.setOnClickListener(new ModeToggleClickListener(this));

		this.shortRingBox.setChecked(this.settings.isShortCall2BlackEnabled());
		this.shortRingBox
				.setOnClickListener(new ServiceToggleClickListener(this));

		this.callWaitBox.setChecked(this.settings.isCallWaitingEnabled());
		this.callWaitBox
				.setOnClickListener(new SimForwardToggleClickListener(this));

		// missCallRemarkBox is looked up later than the other boxes but still before
		// updateEnabledStates, which needs it.
		this.missCallRemarkBox = (CheckBoxPreference) findViewById(R.id.cb_miss_call_remark_promot);
		this.missCallRemarkBox.setChecked(this.settings
				.isMissIncomingRemarkPrompt());
		this.missCallRemarkBox
				.setOnClickListener(new OptionToggleClickListener(this));

		findViewById(R.id.black_list_layout).setOnClickListener(this);
		findViewById(R.id.white_list_layout).setOnClickListener(this);
		findViewById(R.id.harass_keywords_layout).setOnClickListener(this);
		this.interceptModeLayout = ((LinearLayout) findViewById(R.id.intercept_mode_layout));
		this.interceptModeLayout.setOnClickListener(this);
		findViewById(R.id.phone_intercept_reply_sound_layout)
				.setOnClickListener(this);		
		Logger.logErrorWithTag("SettingsTrace", "hide....." + this.settings.isHideNumber());
		this.hideNumberBox.setChecked(this.settings.isHideNumber());
		this.hideNumberBox.setOnClickListener(new HideToggleClickListener(this));

		updateEnabledStates();
		// The mode and tone values are used as indexes into block_type_array and
		// reply_sound_array, so each must be a valid index or the lookup throws.
		updateModeTexts();
	}
	
	/**
	 * Only SIM_STATE_ABSENT counts as no SIM; any other state, such as locked or unknown, returns
	 * true.
	 */
	public static boolean hasSimCard(Context ctx) {
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			return false;
		}
		return true;
	}
	
	/**
	 * 功能：
	 * 	显示当前的拦截模式和电话拦截回复音
	 * 逻辑：
	 * 	从资源中取得提示文本和选项数组，按当前配置拼接显示
	 */
	final void updateModeTexts() {
		
		
		((TextView) findViewById(R.id.intercept_mode_content))
				.setText(new StringBuilder(String.valueOf(this.resources
						.getString(R.string.current_intercept_mode)))
						.append(this.resources
								.getStringArray(R.array.block_type_array)[this.interceptSettings
								.getBlockMode()]).toString());
		((TextView) findViewById(R.id.phone_intercept_reply_sound_content))
				.setText(new StringBuilder(String.valueOf(this.resources
						.getString(R.string.current_phone_intercept_reply_sound)))
						.append(this.resources
								.getStringArray(R.array.reply_sound_array)[this.interceptSettings
								.getBlockBackTone()]).toString());
	}
	
	/** “黑名单”，“白名单”，“关键词”，“拦截模式”，“电话拦截回复音”点击后产生的动作 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.black_list_layout:
			startActivity(new Intent(this, HarassBlackListActivity.class));
			break;
		case R.id.white_list_layout:
			startActivity(new Intent(this, HarassWhiteListActivity.class));
			break;
		case R.id.harass_keywords_layout:
			startActivity(new Intent(this, HarassKeywordsListActivity.class));
			break;
			
		case R.id.intercept_mode_layout:
			// The mode dialog opens only while the service is on; otherwise a toast asks the user
			// to enable it.
			if (!settings.isServiceEnabled()) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.need_open_service),
						Toast.LENGTH_SHORT).show();
			} else {
				// showDialog builds a dialog through onCreateDialog once per id and reuses it
				// afterwards, so the preselected item is the value at the first opening.
				showDialog(DIALOG_INTERCEPT_MODE);
			}
			
			break;
		case R.id.phone_intercept_reply_sound_layout:			
			// The reply tone dialog depends on a nonempty SIM subscriber id, not on the service
			// switch.
			if (TextUtils.isEmpty(DeviceInfo.getSimSubscriberId(this))) {
				Toast.makeText(this, R.string.no_sim_card, Toast.LENGTH_SHORT).show();
			} else {
				showDialog(DIALOG_INTERCEPT_REPLY_SOUND);
			}
			break;
		default:
			break;		
		}		
	}

	/**
	 * These two ids are the only ones onCreateDialog accepts; any other id throws.
	 */
	static final int DIALOG_INTERCEPT_MODE = 1;
	static final int DIALOG_INTERCEPT_REPLY_SOUND = 2;
	
	/** 初始化 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_harass_settings1);
		interceptSettings = ConfigManager.createPandoraConfiguration(this);
		resources = getResources();
		settings = ConfigManager.createPandoraConfiguration(this);
		// The operator type is computed once per creation, so a SIM change while the screen exists
		// is not picked up.
		operatorType = getOperatorType(this);
		Log.d("OperatorTrace", "NetworkOperator: +" + operatorType);
	}
	
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_INTERCEPT_MODE:
			// Each build stores a new DialogFactory in the shared dialogFactory field, so the
			// field holds whichever dialog was built last.
			dialogFactory = new DialogFactory(this);
			dialogFactory.setAllButtonGone();
			dialogFactory.setTitle(R.string.intercept_mode);
			dialogFactory.setSingleChoiceItems(
					getResources().getStringArray(R.array.block_type_array),
					interceptSettings.getBlockMode(),   //点击之前默认的选择
					new ModeSelectItemClickListener(this));  //对各个对话框中的选择进行点击监听
			return dialogFactory;
		case DIALOG_INTERCEPT_REPLY_SOUND:
			dialogFactory = new DialogFactory(this);
			dialogFactory.setAllButtonGone();
			dialogFactory.setTitle(R.string.phone_intercept_reply_sound);
			dialogFactory.setSingleChoiceItems(
					getResources().getStringArray(R.array.reply_sound_array),
					interceptSettings.getBlockBackTone(),
					new DialOptionClickListener(this));
			return dialogFactory;
		default:
			throw new IllegalArgumentException("Unknow dialog id : " + id);
		}
	}

	/** 暂停时保存短铃提示开关的状态 */
	@Override
	protected void onPause() {
		super.onPause();
		// Only the short ring box is written back here, and into interceptSettings rather than
		// settings.
		interceptSettings.setShortCall2BlackEnabled(shortRingBox.isChecked());
	}
	
	/** 重新回到界面刷新获取的数据 */
	@Override
	protected void onResume() {		
		super.onResume();
		// initViews runs on every resume, so checked states, listeners, enablement and mode texts
		// are all rebuilt from the configuration each time the screen returns.
		initViews();
	}
	
	

	/** 窗口焦点变化时重新设置呼叫等待开关的点击监听 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Every focus change replaces the call waiting listener that initViews set, so after such
		// a change a ForwardToggleClickListener handles that box's clicks until the next resume.
		callWaitBox
				.setOnClickListener(new ForwardToggleClickListener(this));
	}
}
