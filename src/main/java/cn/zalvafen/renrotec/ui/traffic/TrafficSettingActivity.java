/*
 * Traffic settings screen with the monitoring and over-limit switches and rows for the monthly
 * plan, the closing day, the warning percentage, the used-traffic adjustment and clearing data.
 * Row clicks go to onClick, which opens a dialog built on DialogFactory. The dialog buttons get
 * listener classes that hold this activity and read or write its package-private fields, such as
 * startDayCheck, selectedClosingDay and warnPercent. Those listeners save through the shared
 * TrafficPreferences and then call onResume directly, which rereads the preferences and rewrites
 * every row summary. Every dialog row checks the traffic service status first and shows a toast
 * when it is off.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBarNew;

import java.util.List;

import renrotec.DayOptions;
import renrotec.TrafficPreferences;

public class TrafficSettingActivity extends Activity implements
		View.OnClickListener {
	// 使用流量
	private CheckBoxPreference useTrafficPref;
	private Button leftButton, middleButton;
	private SeekBar percentSeekBar;
	TextView seekBarLabel;
	EditText planEdit;
	/**
	 * Percentage picked in the month warning dialog; only MonthWarnConfirmListener saves it, and
	 * MonthWarnCancelListener resets it from preferences.
	 */
	int warnPercent;
	/**
	 * Cleared each time the month warning dialog opens; MonthWarnConfirmListener writes
	 * warnPercent only when this is true.
	 */
	boolean percentChanged;

	private CheckBoxPreference clearAllPref;
	private CheckBoxPreference monthWarnPref;
	CheckBoxPreference  closingDayPref, monthPlanPref, trafficListenerPref,
			overMaxWarnPref;
	DialogFactory closingDayDialog, planDialog, monthWarnDialog,
			clearAllDialog;
	private LayoutInflater inflater;
	CheckedTextView startDayCheck, endDayCheck;
	/**
	 * The 1-based closing day chosen in the picker, so position 4 gives day 5; when the picker
	 * opens it is loaded from preferences, with -1 mapped to 1.
	 */
	int selectedClosingDay;
	/**
	 * Only the length is read, as the number of the last day of the month.
	 */
	String[] dayOptionArray;
	DialogFactory closingDayPickerDialog;
	/**
	 * Broadcast by AdjustConfirmListener after it saves a new used value.
	 */
	Intent changedIntent;
	private List<String> dayOptions;
	DialogFactory adjustDialog;
	/**
	 * Edit box of the latest adjust dialog, replaced on each open and read by
	 * AdjustConfirmListener; while it is null, that listener saves nothing.
	 */
	EditText adjustEdit=null;
	/**
	 * Guard flags that onClick clears while a show method runs and sets back afterwards;
	 * showClosingDayDialog also sets closingDayGuard back itself.
	 */
	boolean closingDayGuard = true;
	boolean monthWarnGuard = true;
	boolean adjustEnabled = true;
	
	/**
	 * Plan size in bytes as last read in onResume; a value of 0 or less is shown as no plan, and
	 * -1 stops the plan dialog from prefilling.
	 */
	private long planLimit;// 套餐流量
	private long planBytes; // 套餐值

	/**
	 * Closing day shown in the summary, with -1 shown as day 1.
	 */
	private int currentClosingDay;// 当前结转日

	TrafficPreferences trafficPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// trafficPrefs must be set before bindPreferences, because that method reads the switch
		// states from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_traffic_setting);
		trafficPrefs = TrafficPreferences.getInstance();
		changedIntent = new Intent("cn.zalvafen.traffic.infoChanged");
		inflater = this.getLayoutInflater();

		bindPreferences();
		createDialogs();

	}

	private void bindPreferences() {
		TitleBarNew titleBar = (TitleBarNew) findViewById(R.id.tb);

		useTrafficPref = (CheckBoxPreference) findViewById(R.id.set_use_traffic);
		trafficListenerPref = (CheckBoxPreference) findViewById(R.id.switch_tranffic_listener);
		trafficListenerPref.setChecked(trafficPrefs.getTrafficServiceStatus());
		overMaxWarnPref = (CheckBoxPreference) findViewById(R.id.switch_overmax_warn);
		overMaxWarnPref.setChecked(trafficPrefs.getTrafficAlarmStatus());
		// The over-limit switch can be used only while monitoring is on;
		// TrafficListenerToggleListener keeps the two in step after this.
		overMaxWarnPref.setEnabled(trafficPrefs.getTrafficServiceStatus());
		trafficListenerPref
				.setOnClickListener(new TrafficListenerToggleListener(this));
		overMaxWarnPref.setOnClickListener(new OverMaxToggleListener(this));

		closingDayPref = (CheckBoxPreference) findViewById(R.id.closing_day);
		monthPlanPref = (CheckBoxPreference) findViewById(R.id.month_plan);
		monthWarnPref = (CheckBoxPreference) findViewById(R.id.switch_month_warn);
		clearAllPref = (CheckBoxPreference) findViewById(R.id.clear_all_tranffic_data);

		closingDayPref.setOnClickListener(this);
		monthPlanPref.setOnClickListener(this);
		monthWarnPref.setOnClickListener(this);
		useTrafficPref.setOnClickListener(this);
		clearAllPref.setOnClickListener(this);

		titleBar.setLeftButtonShowAndClick(
				0, new BackClickListener(this));
	}

	/**
	 * closingDayPickerDialog is replaced on every picker open, so this first instance only serves
	 * the isShowing check in showClosingDayPicker.
	 */
	private void createDialogs() {
		closingDayDialog = new DialogFactory(this);
		monthWarnDialog = new DialogFactory(this);
		planDialog = new DialogFactory(this);
		clearAllDialog = new DialogFactory(this);
		closingDayPickerDialog = new DialogFactory(this);
	}

	// 弹出结转日
	private void showClosingDayDialog() {
		if( !trafficPrefs.getTrafficServiceStatus() ){
			Toast.makeText(SecurityApplication.getContext(),
					R.string.traffic_service_un_open,
					Toast.LENGTH_LONG).show();
			return ;
		}
		
		// Returning here stops a visible dialog from getting its views and listeners added a
		// second time.
		if (closingDayDialog != null && closingDayDialog.isShowing()) {
			return;
		}
		dayOptions = DayOptions.getDaysOfMonth();
		dayOptionArray = new String[dayOptions.size()];

		closingDayDialog.setTitle(R.string.traffic_closing_day);

		Button left = (Button) closingDayDialog.findViewById(R.id.btn_left);
		Button middle = (Button) closingDayDialog.findViewById(R.id.btn_middle);

		closingDayDialog.addView(R.layout.te_user_defined);
		startDayCheck = (CheckedTextView) closingDayDialog
				.findViewById(R.id.ctv_startday);
		endDayCheck = (CheckedTextView) closingDayDialog
				.findViewById(R.id.ctv_endday);
		startDayCheck.setText(R.string.firstday_month);
		endDayCheck.setText(R.string.endday_month);
		int gprsDate = trafficPrefs.getGprsClosingDay();
		// Day 1 or an unset -1 ticks the first-day box, and the last day ticks the last-day box;
		// in a 30-day month, a stored 30 ticks last-day and 12 ticks neither.
		if (gprsDate == -1 || gprsDate == 1
				|| gprsDate == dayOptionArray.length) {
			if (gprsDate <= 1) {
				startDayCheck.setChecked(true);
				endDayCheck.setChecked(false);
			} else {
				startDayCheck.setChecked(false);
				endDayCheck.setChecked(true);
			}

		} else {
			startDayCheck.setChecked(false);
			endDayCheck.setChecked(false);
		}

		startDayCheck.setOnClickListener(new StartDayCheckListener(this));
		endDayCheck.setOnClickListener(new EndDayCheckListener(this));

		left.setOnClickListener(new ClosingDayOkListener(this));
		middle.setOnClickListener(new ClosingDayDialogCancelListener(this));
		
		
		CheckBoxPreference pref = (CheckBoxPreference) closingDayDialog
				.findViewById(R.id.defined);
		// An unset day shows a prompt title; any other value is formatted into the when_start_cost
		// string.
		if (gprsDate == -1) {
			pref.setTitle(getString(R.string.select_closing_day));
		} else {
			pref.setTitle(getString(R.string.when_start_cost, gprsDate));
		}
		pref.setOnClickListener(new ActivityRefClickListener(this));
		closingDayDialog.show();

		closingDayGuard = true;
	}

	private void showClearAllDialog() {
		if (clearAllDialog != null && clearAllDialog.isShowing()) {
			return;
		}
		clearAllDialog.addView(R.layout.te_traffic_set_clear_all);
		clearAllDialog.setTitle(R.string.clear_tranffic_warn);
		clearAllDialog.setButtonText(R.id.btn_left, R.string.button_ok);
		leftButton = (Button) clearAllDialog.findViewById(R.id.btn_left);
		middleButton = (Button) clearAllDialog.findViewById(R.id.btn_middle);
		clearAllDialog.show();
		
		leftButton.setOnClickListener(new ResetTrafficListener(this));
		middleButton.setOnClickListener(new DialogCancelListener(this));
	}

	private void showPlanDialog() {
		
		if( !trafficPrefs.getTrafficServiceStatus()){
			Toast.makeText(SecurityApplication.getContext(),
					R.string.traffic_service_un_open,
					Toast.LENGTH_LONG).show();
			return ;
		}
		
		if (planDialog != null && planDialog.isShowing()) {
			return;
		}

		// The plan is stored in bytes and shown in whole megabytes by integer division, e.g.
		// 500000000 bytes shows as 500.
		planBytes = trafficPrefs.getTotalGprs();

		planDialog.addView(R.layout.te_dialog);
		planDialog.setTitle(R.string.taocan_set);
		planDialog.setButtonText(R.id.btn_left, R.string.button_ok);
		planDialog.show();

		planEdit = (EditText) planDialog.findViewById(R.id.et_trans_plan);
		// The prefill test reads planLimit from the last onResume, not the planBytes value just
		// read; with -1 the box is left empty.
		if (planLimit != -1)
			planEdit.setText(planBytes / (1000 * 1000) + "");

		Button left = (Button) planDialog.findViewById(R.id.btn_left);
		((Button) planDialog.findViewById(R.id.btn_middle))
				.setOnClickListener(new SecondDialogCancelListener(this));

		left.setOnClickListener(new TrafficLimitConfirmListener(this));

	}

	private void showMonthWarnDialog() {
		// The warning dialog needs monitoring on, the over-limit switch enabled and the alarm
		// status on; if any one fails, a short toast is shown instead.
		if(!trafficPrefs.getTrafficServiceStatus()||!overMaxWarnPref.isEnabled()||!trafficPrefs.getTrafficAlarmStatus()){
			Toast.makeText(TrafficSettingActivity.this, R.string.un_start_traffic_warn,
					Toast.LENGTH_SHORT).show();
			return ;
		}
		if (monthWarnDialog != null && monthWarnDialog.isShowing()) {
			return;
		}
		// Reset on every open; while it stays false, MonthWarnConfirmListener writes nothing.
		percentChanged = false;
		int value = trafficPrefs.getTrafficWarnValue();

		monthWarnDialog.addView(R.layout.te_traffic_set_overmax);
		percentSeekBar = (SeekBar) monthWarnDialog.findViewById(R.id.seekBar);
		// The seek bar runs from 0 to 100 and starts at the stored percentage, which the label
		// mirrors, for example as 80%.
		percentSeekBar.setMax(100);
		percentSeekBar.setProgress(value);
		seekBarLabel = (TextView) monthWarnDialog.findViewById(R.id.tv_seekbar);
		seekBarLabel.setText(value + "%");
		percentSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));

		monthWarnDialog.setTitle(R.string.month_use_shengyu);
		monthWarnDialog.setButtonText(R.id.btn_left, R.string.button_ok);

		leftButton = (Button) monthWarnDialog.findViewById(R.id.btn_left);
		middleButton = (Button) monthWarnDialog.findViewById(R.id.btn_middle);

		monthWarnDialog.show();

		leftButton.setOnClickListener(new MonthWarnConfirmListener(this));
		middleButton.setOnClickListener(new MonthWarnCancelListener(this));

	}

	final void showClosingDayPicker() {
		// The day list is built before the showing check, and the confirm listener gets this array
		// to learn the last day.
		dayOptions = DayOptions.getDaysOfMonth();
		String[] dayArray = new String[dayOptions.size()];
		dayArray = dayOptions.toArray(dayArray);

		if (closingDayPickerDialog != null
				&& closingDayPickerDialog.isShowing()) {
			return;

		} else {

			closingDayPickerDialog = new DialogFactory(this);
			closingDayPickerDialog.addView(R.layout.te_dialog1);

			// An unset -1 is shown as day 1.
			selectedClosingDay = trafficPrefs.getGprsClosingDay();
			if (selectedClosingDay == -1)
				selectedClosingDay = 1;
			// The checked row is a 0-based index, so day 1 checks row 0.
			closingDayPickerDialog.setSingleChoiceItems(dayArray,
					selectedClosingDay - 1, new ClosingDayItemClickListener(this));
			closingDayPickerDialog.setTitle(R.string.traffic_closing_day);
			closingDayPickerDialog.setButtonText(R.id.btn_left,
					R.string.button_ok);
			leftButton = (Button) closingDayPickerDialog
					.findViewById(R.id.btn_left);
			middleButton = (Button) closingDayPickerDialog
					.findViewById(R.id.btn_middle);
			closingDayPickerDialog.show();

			leftButton.setOnClickListener(new ClosingDayPickerConfirmListener(this,dayArray));
			middleButton.setOnClickListener(new ClosingDayPickerCancelListener(this));
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return super.onTouchEvent(event);
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.month_plan:
			// The guard is false only during showPlanDialog, so a nested click inside that call is
			// ignored.
			if (planGuard) {
				planGuard = false;
				showPlanDialog();
				planGuard = true;
			}

			break;
		case R.id.closing_day:
			if (closingDayGuard) {
				closingDayGuard = false;
				showClosingDayDialog();
				closingDayGuard = true;
			}
			break;
			
			// 使用流量 adjust 
			case R.id.set_use_traffic:
				if(trafficPrefs.getTrafficServiceStatus()){
				   // A fresh adjust dialog and edit box are made on every click; confirm and
				   // cancel use the two listener fields below, which are built when the activity
				   // is constructed.
				   adjustDialog = new DialogFactory(TrafficSettingActivity.this, R.string.Pref_Traffic_Adjust_Title);
			       View v1= inflater.inflate(R.layout.te_trafficmonitor_adjust, null);
			       adjustEdit = (EditText) v1.findViewById(R.id.traffic_adjust);
			       adjustDialog.setButtonOnClickListener(R.id.btn_left, adjustConfirmListener);
			       adjustDialog.setButtonOnClickListener(R.id.btn_middle, adjustCancelListener);
			       adjustDialog.addView(v1);
			       adjustDialog.show();
			       
			       
				}else{//traffic not start
				   Toast.makeText(this.getApplicationContext(),
						   this.getApplicationContext().getString(R.string.traffic_service_un_open),Toast.LENGTH_SHORT).show();
				}
		        break;
			case R.id.switch_month_warn:
				if(monthWarnGuard){
					monthWarnGuard = false;
					showMonthWarnDialog();
					monthWarnGuard = true;
				}
				break;
				// 清除数据
				case R.id.clear_all_tranffic_data:
					// Clearing data needs monitoring on, the same check the other dialog rows
					// make.
					if(trafficPrefs.getTrafficServiceStatus()){
				  		showClearAllDialog();
					}else{
						Toast.makeText(this.getApplicationContext(),
								   this.getApplicationContext().getString(R.string.traffic_service_un_open),Toast.LENGTH_SHORT).show();
					}
					break;
				default:

			
		}

		
	}


	/**
	 * Field initializers run during construction, so these listeners already hold this activity
	 * before onCreate runs.
	 */
	View.OnClickListener adjustCancelListener=new SettingDialogDismissListener(this);
	
	View.OnClickListener adjustConfirmListener=new AdjustConfirmListener(this);
	
	boolean planGuard = true;
	boolean changedFlag=true;
	String inputText="";
	String statusText="";
	@Override
	protected void onResume() {
		// Also called directly by the dialog listeners after they save, so every summary is
		// rebuilt from the stored values each time.
		super.onResume();
		

		planLimit = trafficPrefs.getTotalGprs();
		currentClosingDay = trafficPrefs.getGprsClosingDay();
		
		if (currentClosingDay == -1)
			currentClosingDay = 1;
		// A plan of 0 or less counts as unlimited; otherwise formatFileSize turns the byte count
		// into a size string for the summary.
		if(planLimit<=0){
			monthPlanPref
			.setSummary(getString(R.string.current_noset_plan)+getString(R.string.Traffic_Monitor_DataPlan_Unlimited));
		}else{
			monthPlanPref.setSummary(getString(R.string.current_plan,Formatter.formatFileSize(this, planLimit)));
		}

		closingDayPref.setSummary(getString(R.string.every_month_plus,
				currentClosingDay));

		int monthWarnValue=trafficPrefs.getTrafficWarnValue();

		String percentText = monthWarnValue+"%";
		// The stored warning percentage, for example 80, is shown as "80%" inside the
		// month_remain_notenough text.
		monthWarnPref.setSummary(getString(R.string.month_remain_notenough,percentText));
	}
}
