/*
 * Shows a caller-information overlay above other apps. It is driven by startService intents: the
 * "number" extra names the other party, and the "operation" extra is 100 to show or 101 to hide.
 * On a show, the configured style picks one of two layouts. The full layout is filled from
 * contacts, area lookup, call log and local remarks. The compact smart layout is filled from area
 * lookup and local remarks. Both may ask CloudService for a remote verdict, handled by a callback.
 * The view and its layout params sit in static fields, so hide requests and onDestroy remove the
 * same view from SecurityApplication.mWindowManager. The static isShowing flag blocks a second add
 * and lets CallOutReceiver request a hide.
 */
package cn.zalvafen.renrotec.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.pandora.PandoraCounter;

import renrotec.CallLogHelper;
import renrotec.CloudService;
import renrotec.ContactManager2;
import renrotec.DisplayUtil;
import renrotec.PhoneAreaResolver;
import renrotec.PhoneNumberNormalizer;
import renrotec.RecordStore;

import org.json.JSONException;

public class AttributionFloatingWindowService extends Service {

	/**
	 * 悬浮窗是否正在显示
	 */
	public static boolean isShowing = false;

	/**
	 * 显示 资源
	 */
	private Resources resources;
	
	/**
	 * 本地备注管理
	 */
	RecordStore remarkManager;
	
	/**
	 * 电话归属地管理
	 */
	private PhoneAreaResolver locationResolver;
	
	/**
	 * 通话记录数据助手
	 */
	private CallLogHelper callRecordManager;
	
	/**
	 * 联系人管理
	 */
	private ContactManager2 contactManager;
	
	/**
	 * 配置属性
	 */
	private GeneralConfig configuration;

	/**
	 * Rebuilt by each show method; onStart may then overwrite x and y from prefs before handing it
	 * to addView.
	 */
	static WindowManager.LayoutParams windowParams;
	/**
	 * The overlay last inflated; onStart and onDestroy pass this same reference to removeView, and
	 * it is replaced only by a show, which runs only while isShowing is false.
	 */
	static View floatingView;
	
	/**
	 * 固顶图片
	 */
	ImageView titleImage;
	
	/**
	 * The "config" preferences; onStart reads lastx and lasty from them to position the draggable
	 * smart window.
	 */
	SharedPreferences prefs;
	
	/**
	 * Bound in showFullWindow only so their text sizes can be scaled to the screen; they stay null
	 * when the smart style is used.
	 */
	private TextView tv_last_time;
	private TextView tv_number;
	private TextView tv_att_oper;
	private TextView tv_count_times;
	private TextView tv_local_remark;
	private TextView tv_remote_remark;
	private TextView tv_size;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is driven only through start
		// intents.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Collaborators are looked up once here and reused by every show request.
		remarkManager = RecordStore.getInstance(this);

		callRecordManager = CallLogHelper.getInstance(this);
		// 记录联系人管理
		contactManager = ContactManager2.getInstance(this);

		resources = getResources();

		locationResolver = PhoneAreaResolver
				.getInstance(this);

		prefs = getSharedPreferences("config",
				MODE_PRIVATE);

		// Cached copy used by showSmartWindow and by onStart for the drag and saved-position
		// checks; the style itself is read from a fresh configuration on each show.
		configuration = ConfigManager.createConfiguration(this);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes an overlay still on screen at teardown. Message 1 is dropped first so the
		// delayed message queued for outgoing calls is not delivered afterwards.
		// IllegalArgumentException, thrown when the view is not attached, is ignored.
		if (isShowing) {
			try {
				handler.removeMessages(1);
				SecurityApplication.mWindowManager.removeView(floatingView);
			} catch (IllegalArgumentException e) {
			}
			isShowing = false;
		}
	}

	/**
	 * 显示完整风格的悬浮窗
	 */
	private void showFullWindow(String number) {
		// Inflated with no parent because onStart attaches it directly to the window manager.
		floatingView = View.inflate(getApplicationContext(),
				R.layout.te_layout_attribution_floating_window, null);
		titleImage = (ImageView) floatingView.findViewById(R.id.iv_float_title);
		floatingView
				.findViewById(R.id.btn_attribution_floating_window_close)
				.setOnClickListener(new CloseWithHandlerListener(this));
		floatingView.setOnClickListener(new CloseClickListener(this));
		
		String name = null;
		// When isNotPhoneNumber is false the saved contact name is used, and a null name leaves
		// the layout's default text; otherwise the personal-number label is shown.
		if (!PhoneNumberNormalizer.isNotPhoneNumber(number)) {
			name = contactManager.getContactName(number);
		} else {
			name = getString(R.string.personal_number);
		}

		if (name != null) {
			((TextView) floatingView
					.findViewById(R.id.tv_attribution_floating_window_name))
					.setText(name);
		}
		if (number != null) {
			((TextView) floatingView
					.findViewById(R.id.tv_attribution_floating_window_number))
					.setText(number);
		} else {
			((TextView) floatingView
					.findViewById(R.id.tv_attribution_floating_window_number))
					.setText("");
		}

		String areaName = locationResolver.getAreaName(number);

		((TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_att_oper))
				.setText(areaName);
		String callTime = callRecordManager.getLastCallTime(number);
		
		String lastTimeBefore = getString(R.string.last_call_label);
		// Only the time is wrapped in a red font tag, and Html.fromHtml renders it, so the label
		// prefix keeps its normal colour.
		String lastTimeFully = lastTimeBefore+"<font color='#fe1302' >"+callTime+"</font>";
		
		((TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_last_time)).setText(Html.fromHtml(lastTimeFully));
		int numberTimes = callRecordManager.countCallsByNumber(number);
		
		String countlabel = getString(R.string.call_count_label);
		// The literal word count inside the localized label is the placeholder: a label "called
		// count times" with 3 calls becomes "called 3 times" with the 3 in red. A label without
		// that word shows no number.
		countlabel = countlabel.replace("count", "<font color='#fe1302' size='20px'>"+numberTimes+"</font>");
		((TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_count_times)).setText(Html.fromHtml(countlabel));
		
		PandoraCounter localRemark = remarkManager
				.findByNumber(number);
		String remarkLabel = "";

		// Only codes 2, 3, 10, 13 and 14 map to report labels. Any other code leaves remarkLabel
		// empty, so just the prefix appears. With no local remark at all, the row is hidden.
		if (localRemark != null) {
			switch (localRemark.remarkType) {

			case 2:// 骚扰电话
				remarkLabel = "<font color='#fe1302'>" + resources.getString(R.string.reprot_call_rb1)+"</font>";
				break;
			case 3:// 广告
				remarkLabel = "<font color='#fe1302'>" + resources.getString(R.string.reprot_call_rb2)+"</font>";
				break;

			case 13:

				remarkLabel = "<font color='#fe1302'>" + resources.getString(R.string.reprot_call_rb3)+"</font>";

				break;
			case 10:

				remarkLabel = "<font color='#fe1302'>" + resources.getString(R.string.reprot_call_rb4)+"</font>";

				break;
			case 14:

				remarkLabel = "<font color='#fe1302'>" + resources.getString(R.string.reprot_call_rb5)+"</font>";

				break;
			}
			String localMarkBefore =  getString(R.string.local_remark_label);
			String localMarkFully = localMarkBefore+remarkLabel;
			((TextView) floatingView
					.findViewById(R.id.tv_attribution_floating_window_local_remark_type)).setText(Html.fromHtml
							(localMarkFully));
		} else{
			floatingView
					.findViewById(R.id.tv_attribution_floating_window_local_remark_type).setVisibility(View.GONE);
			
		}
		
		try {
			
			// Tells the cloud check whether the number is a saved contact, 1 or 0; a JSONException
			// is only logged and the window is still built.
			int isContact = 0;
			if (contactManager.hasContact(number)) {
				isContact = 1;
			} else {
				isContact = 0;
			}
			
			CloudService.getInstance(this).checkFriendStatus(
					this, number,
					isContact, new AttributionCallback(this, number));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP;
		windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		DisplayMetrics dm = getResources().getDisplayMetrics();  
		int screenWidth = dm.widthPixels;  
		int screenHeight = dm.heightPixels;  
		float appDensity = dm.density;          
		// Fixed 130 dp, converted to pixels, subtracted from the shorter screen edge in the
		// large-text formula.
		int specialWidth = DisplayUtil.dipToPx(getApplicationContext(), 130.0F);
		int textSize = 0;
		int smallSize = 0;
		// 按屏幕较短的一边计算字号
		if(screenWidth<=screenHeight){
			// Integer division truncates. For example, with a 720 px short edge, specialWidth 260
			// and an offset of 20 px, textSize is (720 - 260 - 20) / 17 = 25.
			textSize = (screenWidth-specialWidth-DisplayUtil.
					dipToPxOffset(getApplicationContext(),10.0F))/
					17;
			smallSize = (screenWidth-DisplayUtil.
					dipToPxOffset(getApplicationContext(),60.0F))/21;
			
		}else{
			textSize = (screenHeight-specialWidth-DisplayUtil.
					dipToPxOffset(getApplicationContext(),10.0F))/
					17;
			smallSize = (screenHeight-DisplayUtil.
					dipToPxOffset(getApplicationContext(),60.0F))/21;
		}
		
		// At density 1 the large size is forced to 15, overriding the formula; smallSize keeps its
		// computed value.
		if(appDensity==1){
			textSize = 15;
		}
		
		//size
		tv_size = (TextView) floatingView
				.findViewById(R.id.tv_size);
		
		//last time
		tv_last_time = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_last_time);
		//number
		tv_number = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_number);
		//att oper
		tv_att_oper = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_att_oper);
		
		//count times
		tv_count_times = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_count_times);
		//local remark	
		tv_local_remark = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_local_remark_type);
		//remote remark
		tv_remote_remark = (TextView) floatingView
				.findViewById(R.id.tv_attribution_floating_window_remote_remark_type);
		
		// Sizes are computed in pixels and converted because setTextSize(float) takes scaled
		// pixels.
		tv_last_time.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),smallSize));
		tv_size.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),textSize));
		tv_count_times.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),smallSize));
		tv_local_remark.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),smallSize));
		tv_remote_remark.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),smallSize));

	}

	/**
	 * 显示智能风格的悬浮窗
	 */
	private void showSmartWindow(final String number) {
		// The remark row and divider keep their layout visibility unless a known local remark or
		// the cloud callback changes them.
		floatingView = View.inflate(getApplicationContext(),
				R.layout.te_layout_attribution_floating_window_smart, null);

		TextView tv_address = (TextView) floatingView
				.findViewById(R.id.tv_address);
		final TextView tv_remark_info = (TextView) floatingView
				.findViewById(R.id.tv_remark_info);
		TextView tv_remark_info_label = (TextView) floatingView
				.findViewById(R.id.tv_remark_info_label);

		String address = null;
		address = locationResolver.getAreaName(number);

			View smartButtomLine = floatingView.findViewById(R.id.divider);
			final View ll_remark_info = floatingView
					.findViewById(R.id.ll_remark_info);

			tv_address.setText(address);

			// A local remark takes precedence: when one exists, no cloud request is made.
			PandoraCounter localRemark = remarkManager
					.findByNumber(number);
			String remarkLabel = null;
			if (localRemark != null) {//有本地备注
				switch (localRemark.remarkType) {

				case 2:// 骚扰电话
					remarkLabel = resources.getString(R.string.reprot_call_rb1);
					break;
				case 3:// 广告
					remarkLabel = resources.getString(R.string.reprot_call_rb2);
					break;

				case 13:

					remarkLabel = resources.getString(R.string.reprot_call_rb3);

					break;
				case 10:

					remarkLabel = resources.getString(R.string.reprot_call_rb4);

					break;
				case 14:

					remarkLabel = resources.getString(R.string.reprot_call_rb5);

					break;
				}

				// An unknown remark type leaves remarkLabel null, so the row and divider keep their
				// layout visibility.
				if (!TextUtils.isEmpty(remarkLabel)) {
					tv_remark_info.setText(Html
							.fromHtml("<font color='#FF0000'>" + remarkLabel
									+ "</font>"));
					ll_remark_info.setVisibility(View.VISIBLE);
					smartButtomLine.setVisibility(View.VISIBLE);
				}

			} else {
				try {
					
					int isFriend = 0;
					if (contactManager.hasContact(number)) {
						isFriend = 1;
					} else {
						isFriend = 0;
					}
					
					// The callback is handed the label, text, row and divider views to update when
					// the answer arrives.
					CloudService.getInstance(this).checkFriendStatus(
							this, number,
							isFriend, new HarassInfoCallback(this, tv_remark_info_label,
									tv_remark_info, ll_remark_info, smartButtomLine));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		
		windowParams = new WindowManager.LayoutParams();
		// Centered horizontally at the top and sized to its content, unlike the full style, which
		// spans the screen width.
		windowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Dragging is enabled only when the fixed-location option is off, the same case in which
		// onStart restores lastx and lasty.
		if (!configuration.isCallFloatingLocation()) {
			floatingView.setOnTouchListener(new FloatingWindowDragListener(
					this));
		}
	}

	/**
	 * Synchronized on the service instance, so show and hide requests are handled one at a time.
	 */
	@Override
	public synchronized void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null) {
			return;
		}
		String number = intent.getStringExtra("number");

		if (intent == null) {
			return;
		}
		// Any of these exact dial strings stops the service without showing anything.
		if ("**67*13800000000#".equals(number)
				|| "*9013900000004".equals(number)
				|| "*9013800000000".equals(number)
				|| "*9013900000001".equals(number)
				|| "**67*13900000002#".equals(number)
				|| "**67*13900000001#".equals(number)
				|| "##67#".equals(number)
				|| "*43#".equals(number)
				|| "#43#".equals(number)
				|| "*900".equals(number)
				|| "##002#".equals(number)
				|| "*74".equals(number)
				|| "*740".equals(number)
				|| "*9013900000002".equals(number)
				|| "**67*13900000003#".equals(number)){
			stopSelf();
			return;
		}
		// A missing operation extra defaults to 100, the show request.
		int operation = intent.getIntExtra("operation", 100);
		switch (operation) {
		case 100:
			// A repeated show while an overlay is up is ignored, keeping a single view attached.
			if (!AttributionFloatingWindowService.isShowing) {
				GeneralConfig cfgMgr = ConfigManager
						.createConfiguration(AttributionFloatingWindowService.this);
				// 1: 完整风格, 2: 智能风格
				int style = cfgMgr.getCallFloatingStyle();
				// Style values other than 1 and 2 build no new view.
				if (style == 1) {
					showFullWindow(number);
				} else if (style == 2) {
					showSmartWindow(number);
				}
				
				// CallOutReceiver sets flag_out_in to 1 for outgoing calls. Only then is message 1
				// queued for 15000 ms, after removing any earlier one so a single timer is
				// pending.
				int flag = intent.getIntExtra("flag_out_in", 0);
				Log.d("devlog", "flag:"+flag);
				
				// Saved coordinates apply only to the draggable smart window; otherwise x and y
				// stay 0 from the freshly built params.
				if (this.configuration.getCallFloatingStyle() == 2
						&& !this.configuration.isCallFloatingLocation()) {
					WindowManager.LayoutParams paramsFloatWindow = windowParams;
					paramsFloatWindow.x = prefs.getInt("lastx", 0);
					paramsFloatWindow.y = prefs.getInt("lasty", 0);
				}
				try {
					Log.d("devlog", "添加悬浮窗了");
					// A failed add is only logged; isShowing is still set to true below.
					SecurityApplication.mWindowManager.addView(floatingView,
							windowParams);
				} catch (IllegalArgumentException e) {

					e.printStackTrace();

				}
				
				if(flag == 1){
					handler.removeMessages(1);
					handler.sendEmptyMessageDelayed(1, 15000L);
				}
				
				isShowing = true;
			}
			break;
		case 101:
			// A hide removes the view if shown and cancels the 15 s message; the service stops
			// either way.
			if (isShowing) {
				try {
					handler.removeMessages(1);
					Log.d("devlog", "删除掉悬浮窗了");
					SecurityApplication.mWindowManager.removeView(floatingView);
				} catch (IllegalArgumentException e) {

				}

				isShowing = false;
			}
			stopSelf();
			break;
		default:
			break;
		}

	}

	/**
	 * Receives this service instance; what 1 is the message onStart schedules for outgoing calls.
	 */
	Handler handler = new FloatingWindowHandler(this);

}
