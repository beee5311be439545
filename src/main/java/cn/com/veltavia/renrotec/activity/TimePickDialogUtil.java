/*
 * Shows a 24-hour time picker in a dialog and, when the set button is pressed, writes the chosen
 * time into the bound EditText as a four-digit HHmm string. The picker is preset from
 * initDateTime, or from the current time when that is empty. Every change of the picker rebuilds
 * the pending dateTime string. showTimePicker is the entry point: it creates the picker, stores it
 * in the timePicker field that onTimeChanged reads, and only then registers the listener.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import cn.com.veltavia.renrotec.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickDialogUtil implements TimePicker.OnTimeChangedListener {
	private TimePicker timePicker;
	private Context mContext;
	/**
	 * Pending HHmm text, written to bindEditText only when the set button is pressed.
	 */
	String dateTime;
	EditText bindEditText;
	private String initDateTime;
	
	public TimePickDialogUtil(Context mContext, EditText edt, String initDateTime) {
		this.mContext = mContext;
		this.initDateTime = initDateTime;
		this.bindEditText = edt;
	}


	/**
	 * Expects text like "5月6日 14:30". The part after the first "日" is " 14:30", which is split at
	 * the first ":" into " 14" and "30", then trimmed and parsed to 14 and 30. Without "日" or ":"
	 * a piece is empty and Integer.valueOf throws NumberFormatException. The calendar keeps
	 * today's date and the current seconds.
	 */
	private Calendar getCalendarByInintData(String initDateTime) {
		Calendar calendar = Calendar.getInstance();
		
		// 从初始时间串中提取出时间数字
		String time = spliteString(initDateTime, "日", "index", "back"); // 日之后的部分
		String hour = spliteString(time, ":", "index", "front"); // 小时
		String minute = spliteString(time, ":", "index", "back");
		
		int currentHour = Integer.valueOf(hour.trim()).intValue();
		int currentMinute = Integer.valueOf(minute.trim()).intValue();
		calendar.set(Calendar.HOUR_OF_DAY, currentHour);
		calendar.set(Calendar.MINUTE, currentMinute);
		return calendar;
	}

	/**
	 * 截取子串
	 * 
	 * @param srcStr
	 *            源串
	 * @param pattern
	 *            匹配字符
	 * @param indexOrLast
	 *            "index" 取第一次出现的位置，否则取最后一次出现的位置
	 * @param frontOrBack
	 *            "front" 取匹配字符之前的部分，否则取之后的部分
	 * @return 截取的子串，未匹配时为空串
	 */
	public static String spliteString(String srcStr, String pattern,
			String indexOrLast, String frontOrBack) {
		// Stays empty when the pattern is absent. Example: "14:30" with ":" gives "14" for "front"
		// and "30" for "back". The back part starts one character after the match, so it skips the
		// whole pattern only when the pattern is one character long.
		String result = "";
		int loc = -1;
		if (indexOrLast.equalsIgnoreCase("index")) {
			loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
		} else {
			loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
		}
		if (frontOrBack.equalsIgnoreCase("front")) {
			if (loc != -1) {
				result = srcStr.substring(0, loc); // 截取子串
			}
		} else {
			if (loc != -1) {
				result = srcStr.substring(loc + 1, srcStr.length()); // 截取子串
			}
		}
		return result;
	}
	
	/**
	 * 时间选择器初始化
	 * 
	 * @param timePicker
	 *            要初始化的时间选择器
	 */
	public void init(TimePicker timePicker) {
		Calendar calendar = Calendar.getInstance();
		// A null or empty initial value falls back to the current hour and minute.
		if (initDateTime == null || "".equals(initDateTime)) {
			initDateTime = calendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ calendar.get(Calendar.MINUTE);
		} else {
			calendar = this.getCalendarByInintData(initDateTime);
		}
		
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}

	/**
	 * TimePicker 选择监听器 当 TimePicker 中的时间发生改变时的回调方法
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		Calendar date = Calendar.getInstance();
		// Reads the hour and minute from the timePicker field rather than from the parameters, so
		// that field must be set first, as showTimePicker does.
		date.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		date.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		SimpleDateFormat dateFormat=new SimpleDateFormat("HHmm");
		int hour = timePicker.getCurrentHour();
		int min = timePicker.getCurrentMinute();
		// Pads each part to two digits: 9:05 gives "0905", 9:30 gives "0930", 14:07 gives "1407"
		// and 14:30 gives "1430".
		if(hour < 10 && min < 10){
			dateTime = "0" + hour + "0" + min;
		}else if(hour < 10 && min >= 10){
			dateTime = "0" + hour + min;
		}else if(hour >= 10 && min < 10){
			dateTime = hour + "0" + min;
		}else{
			dateTime = hour  + "" + min;
		}
	}

	/**
	 * 弹出选择时间对话框，点击设置后将选择的时间写入绑定的输入框
	 */
	public void showTimePicker() {
		LinearLayout dateTimeLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.timepicker_time, null);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		init(timePicker);

		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		// Called once by hand so that dateTime already holds the preset time if the user presses
		// set without moving the picker.
		onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());

		AlertDialog.Builder b = new AlertDialog.Builder(mContext)
				.setTitle("设置时间")
				.setView(dateTimeLayout)
				.setPositiveButton("设置", 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								bindEditText.setText(dateTime);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								
							}
						});
		b.show();
	}
}
