/*
 * Schedules automatic power on and off for a secondary number. The user adds rows, each holding
 * start and end date and time pickers. A row's save button posts a date range and a time range to
 * the server, and its delete button removes the ranges that row created, then the row itself.
 * Every request is built by MessageBuilder and sent as an asynchronous GET to a path under
 * TYWS_URL; its AjaxCallBack handlers log the outcome and show toasts, and replies that carry data
 * go through XmlConfig.parse before XmlConfig.get reads values from them. A toggle switches the
 * whole feature on or off, and two buttons query the saved ranges and the feature's state.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.file.XmlConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

//小号定时开关机设置界面
public class FuHaoOnOffListActivity extends CommActivity implements
		View.OnClickListener {
	/** 服务器地址，可由系统属性 renrotec.tyws.url 指定 */
	static final String TYWS_URL = System.getProperty("renrotec.tyws.url", "http://203.0.113.1:8010/TYWS_Server/");

	/**
	 * Mode values for the action field below, which starts as ACTION_ADD.
	 */
	public static final int ACTION_ADD = 0;
	public static final int ACTION_EDIT = 1;

	/**
	 * Delete button of the row most recently built by addItem; each new row reassigns it.
	 */
	private ImageButton btnBack, btnDel;

	/**
	 * Buttons of the main layout, found in initView and routed through onClick by id.
	 */
	private Button btnAddItem, btnQueryAutoLists, queryAutoOnOff;

	private TextView tvTitle;
	// 默认就是添加设置
	private int action = ACTION_ADD;

	/**
	 * Container that addItem appends row views to and each row's delete handler removes them from.
	 */
	LinearLayout llayoutData;
	// 开机开始日期时间选择器
	DatePicker datePickerStart;
	/**
	 * Switched to 24-hour view in addItem, so the hourOfDay its listener receives runs from 0 to
	 * 23.
	 */
	TimePicker timePickerStart;

	// 开机结束日期时间选择器
	DatePicker datePickerEnd;
	TimePicker timePickerEnd;

	// 开机开始日期字符串变量
	public String sbStartDateString;
	// 开机开始时间字符串变量
	public String sbStartTimeString;

	// 关机结束日期字符串变量
	public String sbEndDateString;
	// 关机结束时间字符串变量
	public String sbEndTimeString;

	// 定义view变量
	View view;

	private StringBuffer sbStart;
	private StringBuffer sbStartTime2;

	// 开机开始日期缓冲区对象
	StringBuffer sbStartDate;
	// 开机开始时间缓冲区对象
	StringBuffer sbStartTime;

	// 关机结束日期缓冲区对象
	StringBuffer sbEndDate;
	// 关机结束时间缓冲区对象
	StringBuffer sbEndTime;

	/**
	 * Save button of the newest row; the end-time listener makes it visible once an end time is
	 * picked.
	 */
	ImageButton btnSave;

	/**
	 * Feature switch; its checked-change listener in initListener sends the on or off state to the
	 * server.
	 */
	private ToggleButton mTogBtn;

	/**
	 * Text fields of the newest row; each row's listeners write through their own captured
	 * rowShows array rather than through these fields.
	 */
	TextView tv_start_date_show, tv_start_time_show, tv_end_date_show,
			tv_end_time_show;

	/**
	 * 退订小号业务
	 */
	private void createXmlAccept() {

		// Sends the unsubscribe request for a vir and mobile pair that are fixed in code to
		// fuhao/accept. A success only logs and toasts, and a failure only logs, with no toast.
		MessageBuilder msgBuilder = new MessageBuilder();
		String vir = "002";
		String mobile = "13900000000";

		// 构造http请求报文
		String postData = msgBuilder.buildVirNoRequest(vir, mobile);

		// 设置http链接对象
		FinalHttp httpFinal = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// Every request in this class travels as one query parameter named xazs, which holds the
		// whole message MessageBuilder produced.
		params.put("xazs", postData);
		httpFinal
				.get(TYWS_URL + "fuhao/accept", params, new AjaxCallBack<Object>() {
							@Override
							public void onFailure(Throwable t, int errroNo,
									String strMsg) {
								super.onFailure(t, errroNo, strMsg);
								t.printStackTrace();
								System.out.println("strMsg:" + strMsg
										+ "errorNo:" + errroNo);
								System.out.println("退订小号业务失败！");
							}

							@SuppressWarnings("static-access")
							@Override
							public void onSuccess(Object obj) {
								super.onSuccess(obj);
								// Every success handler logs the raw reply under the HttpTrace tag
								// before it acts on it.
								Log.d("HttpTrace", "Http return:" + obj.toString());
								System.out.println(obj.toString());
								System.out.println("退订小号业务成功！");
								Toast.makeText(getApplicationContext(),
										"退订小号业务成功", Toast.LENGTH_SHORT).show();
							}

						});

	}

	/**
	 * 获取小号列表
	 */
	private void getNumberList() {

		// Fetches the number list from fuhao/get_number_list. On success the reply is parsed and
		// the VirNos value is only printed; nothing on screen changes, and a failure gives no
		// toast.
		MessageBuilder msgBuilder = new MessageBuilder();

		// 构造http请求报文
		String postData = msgBuilder.buildVirNoAreaRequest();

		// 设置http链接对象
		FinalHttp httpFinal = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("xazs", postData);
		httpFinal.get(TYWS_URL + "fuhao/get_number_list", params, new AjaxCallBack<Object>() {
			@Override
			public void onFailure(Throwable t, int errroNo, String strMsg) {
				super.onFailure(t, errroNo, strMsg);
				t.printStackTrace();
				System.out.println("strMsg:" + strMsg + "errorNo:" + errroNo);
				System.out.println("获取小号列表失败！");
			}

			@SuppressWarnings("static-access")
			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				Log.d("HttpTrace", "Http return:" + obj.toString());
				System.out.println(obj.toString());
				System.out.println("获取小号列表成功1！");
				
				
				// 解析返回报文
				XmlConfig.parse((String) obj);
				
				String virNos = XmlConfig.get("VirNos");
				
				System.out.println("获取到的小号-virNos:" + virNos);
								
				System.out.println("获取小号列表成功2！");
			}
		});

	}

	/**
	 * 保存小号定时开机日期段和时间段，服务器返回的时段 GUID 记入 guids
	 */
	final void setAutoOnOff(List<String> guids) {
		// Both calls fire independent asynchronous requests without waiting on each other. Either
		// one can be skipped by its empty check while the other is still sent, and the GUIDs reach
		// the list in whatever order the replies arrive.
		addDateStartAutoOnOff(guids);
		addTimeStartAutoOnOff(guids);
	}

	/**
	 * 添加小号定时开机日期时间段
	 */
	private void addDateStartAutoOnOff(final List<String> guids) {

		MessageBuilder msgBuilder = new MessageBuilder();

		// The range is sent only when both ends are non-null and non-empty; otherwise the user
		// gets a toast and no request goes out. When reached from a row's save button the dates
		// are never null, because rowValues starts both date slots at today.
		if (sbStartDateString == null || sbEndDateString == null
				|| sbStartDateString.equals("") || sbEndDateString.equals("")) {
			Toast.makeText(getApplicationContext(), "您设置的日期为空，请核实后重新设置",
					Toast.LENGTH_SHORT).show();
		} else {
			// 构造http请求报文
			String postData = msgBuilder.buildTimeRangeRequest("0",
					sbStartDateString, sbEndDateString);

			// 设置http链接对象
			FinalHttp httpFinal = new FinalHttp();
			// The message just built carries type "0" for a date range, while
			// addTimeStartAutoOnOff passes "1" to the same builder and posts to the same
			// fuhao/add_auto_onoff path.
			AjaxParams params = new AjaxParams();
			params.put("xazs", postData);
			httpFinal
					.get(TYWS_URL + "fuhao/add_auto_onoff", params,
							new AjaxCallBack<Object>() {
								@Override
								public void onFailure(Throwable t, int errroNo,
										String strMsg) {
									super.onFailure(t, errroNo, strMsg);
									t.printStackTrace();
									System.out.println("strMsg:" + strMsg
											+ "errorNo:" + errroNo);
									System.out.println("小号设置日期定时开机失败！");
									Toast.makeText(getApplicationContext(),
											"小号设置日期定时开机失败！",
											Toast.LENGTH_SHORT).show();
								}

								@SuppressWarnings("static-access")
								@Override
								public void onSuccess(Object obj) {
									super.onSuccess(obj);
									Log.d("HttpTrace", "Http return:" + obj.toString());
									System.out.println(obj.toString());
									System.out.println("小号设置日期定时开机成功了！！");
									// 解析返回报文，记下新时段的 GUID
									XmlConfig.parse((String) obj);
									// The server's GUID for the new range goes into the row's list
									// so the row's delete button can remove it. A failed save adds
									// nothing, and saving the same row again adds another GUID.
									guids.add(XmlConfig.get("GUID"));
									Toast.makeText(getApplicationContext(),
											"小号设置日期定时开机成功！",
											Toast.LENGTH_SHORT).show();

								}

							});

		}

	}

	/**
	 * 添加小号定时开机时间段
	 */
	private void addTimeStartAutoOnOff(final List<String> guids) {

		MessageBuilder msgBuilder = new MessageBuilder();
		// Time slots start as null in rowValues and are set only by the time pickers' listeners. A
		// row saved before both times are picked therefore stops here with a toast, while its date
		// range is still sent.
		if (sbStartTimeString == null || sbEndTimeString == null
				|| sbStartTimeString.equals("") || sbEndTimeString.equals("")) {
			Toast.makeText(getApplicationContext(), "您设置的时间为空，请核实后重新设置",
					Toast.LENGTH_SHORT).show();
		} else {
			// 构造http请求报文
			String postData = msgBuilder.buildTimeRangeRequest("1",
					sbStartTimeString, sbEndTimeString);

			// 设置http链接对象
			FinalHttp httpFinal = new FinalHttp();
			AjaxParams params = new AjaxParams();
			params.put("xazs", postData);
			httpFinal
					.get(TYWS_URL + "fuhao/add_auto_onoff", params,
							new AjaxCallBack<Object>() {
								@Override
								public void onFailure(Throwable t, int errroNo,
										String strMsg) {
									super.onFailure(t, errroNo, strMsg);
									t.printStackTrace();
									System.out.println("strMsg:" + strMsg
											+ "errorNo:" + errroNo);
									System.out.println("小号设置时间定时开机失败！");
									Toast.makeText(getApplicationContext(),
											"小号设置时间定时开机失败！",
											Toast.LENGTH_SHORT).show();
								}

								@SuppressWarnings("static-access")
								@Override
								public void onSuccess(Object obj) {
									super.onSuccess(obj);
									Log.d("HttpTrace", "Http return:" + obj.toString());
									System.out.println(obj.toString());
									System.out.println("小号设置时间定时开机成功了！！");
									// 解析返回报文，记下新时段的 GUID
									XmlConfig.parse((String) obj);
									// Same GUID bookkeeping as the date range, so one complete
									// save of a row adds up to two GUIDs.
									guids.add(XmlConfig.get("GUID"));
									Toast.makeText(getApplicationContext(),
											"小号设置时间定时开机成功！",
											Toast.LENGTH_SHORT).show();

								}

							});

		}

	}

	/**
	 * 添加定时小号开机时段条目，保存按钮提交设置，删除按钮删除时段
	 */
	@SuppressLint("SimpleDateFormat")
	private void addItem() {

		// 设置不同按钮对应的操作
		view = LayoutInflater.from(this).inflate(
				R.layout.activity_fuhao_onoff_cell, null);
		// Each click builds a new row and repoints the row-level fields at it. The listeners below
		// capture local finals (rowValues, rowShows, guids, row), so every row keeps its own
		// values, GUID list and view.
		btnDel = (ImageButton) view.findViewById(R.id.fuhao_onoff_btn_del);
		btnSave = (ImageButton) view.findViewById(R.id.fuhao_onoff_btn_save);

		tv_start_date_show = (TextView) view
				.findViewById(R.id.tv_start_date_show);
		tv_start_time_show = (TextView) view
				.findViewById(R.id.tv_start_time_show);
		tv_end_date_show = (TextView) view.findViewById(R.id.tv_end_date_show);
		tv_end_time_show = (TextView) view.findViewById(R.id.tv_end_time_show);

		datePickerStart = (DatePicker) view
				.findViewById(R.id.fuhao_onoff_date_picker_start);
		timePickerStart = (TimePicker) view
				.findViewById(R.id.fuhao_onoff_time_picker_start);
		// 24-hour mode keeps hourOfDay between 0 and 23 for the HHmm strings built below.
		timePickerStart.setIs24HourView(true);
		TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmm");
		sf.setTimeZone(timeZone);
		// Shanghai time decides what today is, both for rowValues and for where the pickers start.
		final Calendar now = Calendar.getInstance(timeZone);
		// Calendar months are zero-based, hence the plus one; for example month index 0 and day 9
		// give the MMdd part 0109.
		String today = String.format("%d%02d%02d", now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
		// 本条目自己的开始日期、开始时间、结束日期、结束时间；日期选择器从今天开始
		final String[] rowValues = { today, null, today, null };
		// Index order matches rowValues: start date, start time, end date, end time.
		final TextView[] rowShows = { tv_start_date_show, tv_start_time_show,
				tv_end_date_show, tv_end_time_show };
		// Because rowValues already holds today, a row whose start date is never touched still
		// saves today's date.
		datePickerStart.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						// Writes both the shared field and this row's own slot. The save button
						// later copies the slot back into the shared field, so picks made in
						// another row cannot leak into this row's save.
						sbStartDate = new StringBuffer();
						sbStartDate
								.append(String
										.format("%d%02d%02d",
												year,
												(monthOfYear + 1),
												dayOfMonth));
						sbStartDateString = new String(sbStartDate);
						rowValues[0] = sbStartDateString;

						System.out.println("监听到的开始日期： " + sbStartDateString);
						rowShows[0].setText(sbStartDateString);
					}
				});

		timePickerStart
				.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

					@Override
					public void onTimeChanged(TimePicker view, int hourOfDay,
							int minute) {

						sbStartTime = new StringBuffer();
						// For example hour 7 and minute 5 become 0705.
						sbStartTime.append(String.format("%02d%02d",
								hourOfDay,
								minute));
						sbStartTimeString = new String(sbStartTime);
						rowValues[1] = sbStartTimeString;
						System.out.println("监听到的开始时间： " + sbStartTimeString);
						rowShows[1].setText(sbStartTimeString);

					}
				});

		datePickerEnd = (DatePicker) view
				.findViewById(R.id.fuhao_onoff_date_picker_end);
		timePickerEnd = (TimePicker) view
				.findViewById(R.id.fuhao_onoff_time_picker_end);
		timePickerEnd.setIs24HourView(true);
		// The end picker also starts on today, matching the initial rowValues[2].
		datePickerEnd.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						sbEndDate = new StringBuffer();
						sbEndDate.append(String.format("%d%02d%02d",
								year,
								(monthOfYear + 1),
								dayOfMonth));
						sbEndDateString = new String(sbEndDate);
						rowValues[2] = sbEndDateString;
						System.out.println("监听到的结束日期： " + sbEndDateString);
						rowShows[2].setText(sbEndDateString);
					}
				});

		timePickerEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay,
					int minute) {

				sbEndTime = new StringBuffer();
				sbEndTime.append(String.format("%02d%02d",
						hourOfDay,
						minute));
				sbEndTimeString = new String(sbEndTime);
				rowValues[3] = sbEndTimeString;
				System.out.println("监听到的开始时间： " + sbEndTimeString);
				rowShows[3].setText(sbEndTimeString);
				btnSave.setVisibility(View.VISIBLE);

			}
		});

		// 本条目保存时新建的时段 GUID，删除时按它们删除
		final List<String> guids = new ArrayList<String>();
		// row is captured so that delete removes exactly this row's view even after later rows
		// have been added.
		final View row = view;
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The add requests read the shared fields, so this row's values are copied into
				// them first. Without this copy, whatever the last-changed picker of any row wrote
				// would be sent.
				sbStartDateString = rowValues[0];
				sbStartTimeString = rowValues[1];
				sbEndDateString = rowValues[2];
				sbEndTimeString = rowValues[3];
				setAutoOnOff(guids);
				
			}
		});

		btnDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One delete request goes out per GUID saved so far; a GUID whose add reply has
				// not arrived yet is not in the list and is not deleted.
				for (String guid : guids) {
					delAutoOnOff(guid);
				}
				
				// The row is removed at once, whatever the delete replies turn out to be; an
				// unsaved row has an empty list and is simply removed.
				llayoutData.removeView(row);
			}
			
			/**
			 * 设置小号定时关机
			 */
			private void setAutoOff(){
				
				// Sends state 0 to fuhao/set_auto_onoff, the same request the toggle sends when it
				// is switched off.
				MessageBuilder msgBuilder = new MessageBuilder();
				
				// 构造http请求报文
				String postData = msgBuilder.buildOffStateRequest(0);

				// 设置http链接对象
				FinalHttp httpFinal = new FinalHttp();
				AjaxParams params = new AjaxParams();
				params.put("xazs", postData);
				httpFinal
						.get(TYWS_URL + "fuhao/set_auto_onoff", params,
								new AjaxCallBack<Object>() {
									@Override
									public void onFailure(Throwable t,
											int errroNo, String strMsg) {
										super.onFailure(t, errroNo, strMsg);
										t.printStackTrace();
										System.out.println("strMsg:" + strMsg
												+ "errorNo:" + errroNo);
										System.out.println("小号设置定时关机失败！");
										Toast.makeText(getApplicationContext(),
												"小号设置定时关机失败！", Toast.LENGTH_SHORT).show();
									}

									@SuppressWarnings("static-access")
									@Override
									public void onSuccess(Object obj) {
										super.onSuccess(obj);
										Log.d("HttpTrace", "Http return:" + obj.toString());
										System.out.println(obj.toString());
										System.out.println("小号设置定时关机成功了！！");
										Toast.makeText(getApplicationContext(),
												"小号设置定时关机成功！",
												Toast.LENGTH_SHORT).show();

									}

								});
				
			}
			
			/**
			 * 删除小号定时开关机时段
			 */
			private void delAutoOnOff(String GUID){
				
				// Builds a request naming one GUID and posts it to fuhao/del_auto_onoff; both
				// outcomes only produce logs and toasts.
				MessageBuilder msgBuilder = new MessageBuilder();
				// 构造http请求报文
				String postData = msgBuilder.buildGuidRequest(GUID);

				// 设置http链接对象
				FinalHttp httpFinal = new FinalHttp();
				AjaxParams params = new AjaxParams();
				params.put("xazs", postData);
				httpFinal
						.get(TYWS_URL + "fuhao/del_auto_onoff", params,
								new AjaxCallBack<Object>() {
									@Override
									public void onFailure(Throwable t,
											int errroNo, String strMsg) {
										super.onFailure(t, errroNo, strMsg);
										t.printStackTrace();
										System.out.println("strMsg:" + strMsg
												+ "errorNo:" + errroNo);
										System.out.println("删除小号定时开关机时段失败！");
										Toast.makeText(getApplicationContext(),
												"删除小号定时开关机时段失败！",
												Toast.LENGTH_SHORT).show();
									}

									@SuppressWarnings("static-access")
									@Override
									public void onSuccess(Object obj) {
										super.onSuccess(obj);
										Log.d("HttpTrace", "Http return:" + obj.toString());
										System.out.println(obj.toString());
										System.out.println("删除小号定时开关机时段成功！！");
										Toast.makeText(getApplicationContext(),
												"删除小号定时开关机时段成功！",
												Toast.LENGTH_LONG).show();

									}

								});
				
			}

		});

		// The new row is appended below any rows already present.
		llayoutData.addView(view);
	}

	/**
	 * 查询自动开关机时段
	 */
	private void queryAutoOnOffList() {

		// Fetches the saved ranges. The success handler toasts the raw reply, then splits the
		// OffList value on the pipe character and prints each part.
		MessageBuilder msgBuilder = new MessageBuilder();

		// 构造http请求报文
		String postData = msgBuilder.buildUserRequest1060Alt();

		// 设置http链接对象
		FinalHttp httpFinal = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("xazs", postData);
		httpFinal
				.get(TYWS_URL + "fuhao/get_auto_onoff_list", params,
						new AjaxCallBack<Object>() {
							@Override
							public void onFailure(Throwable t, int errroNo,
									String strMsg) {
								super.onFailure(t, errroNo, strMsg);
								t.printStackTrace();
								System.out.println("strMsg:" + strMsg
										+ "errorNo:" + errroNo);
								System.out.println("小号定时开机时段查询失败！");
								Toast.makeText(getApplicationContext(),
										"小号定时开机时段查询失败！！", Toast.LENGTH_SHORT)
										.show();
							}

							@SuppressWarnings("static-access")
							@Override
							public void onSuccess(Object obj) {
								super.onSuccess(obj);
								Log.d("HttpTrace", "Http return:" + obj.toString());
								System.out.println(obj.toString());
								System.out.println("小号定时开机时段查询成功了！！" + obj.toString());
								Toast.makeText(getApplicationContext(),
										"小号定时开机时段查询成功！" + obj.toString(),
										Toast.LENGTH_SHORT).show();
								
								// 解析返回报文
								XmlConfig.parse((String) obj);
								String offList = XmlConfig.get("OffList");
								// The pipe is escaped because split takes a regular expression, in
								// which a bare | matches the empty string; escaped, a|b yields the
								// two entries a and b.
								String[] offLists = offList.split("\\|");
								for (int i = 0; i < offLists.length; i++) {
									System.out.println("自动开关机时段详情： " + offLists[i]);

								}

							}

						});

	}

	/**
	 * 查询自动开关机是否开启
	 */
	private void queryAutoOnOffStatus() {

		// Asks whether the feature is on; the reply's OffState value is read as an integer.
		MessageBuilder msgBuilder = new MessageBuilder();

		// 构造http请求报文
		String postData = msgBuilder.buildUserRequest1060();

		// 设置http链接对象
		FinalHttp httpFinal = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("xazs", postData);
		httpFinal
				.get(TYWS_URL + "fuhao/get_auto_onoff_status", params,
						new AjaxCallBack<Object>() {
							@Override
							public void onFailure(Throwable t, int errroNo,
									String strMsg) {
								super.onFailure(t, errroNo, strMsg);
								t.printStackTrace();
								System.out.println("strMsg:" + strMsg
										+ "errorNo:" + errroNo);
								System.out.println("小号查询自动开机设置状态失败！");
								Toast.makeText(getApplicationContext(),
										"小号查询自动开机设置状态失败",
										Toast.LENGTH_SHORT).show();
							}

							@SuppressWarnings("static-access")
							@Override
							public void onSuccess(Object obj) {
								super.onSuccess(obj);
								Log.d("HttpTrace", "Http return:" + obj.toString());
								System.out.println(obj.toString());
								System.out.println("小号查询自动开机设置状态成功！");
								Toast.makeText(getApplicationContext(),
										"小号查询自动开机设置状态成功",
										Toast.LENGTH_SHORT).show();

								// 解析返回报文
								XmlConfig.parse((String) obj);
								// A value that is not an integer makes parseInt throw inside this
								// handler.
								int autoOnOffStatus = Integer.parseInt(XmlConfig.get("OffState"));
								// Only 1 counts as on; 0 or any other number shows off.
								if(autoOnOffStatus == 1){
									Toast.makeText(getApplicationContext(),
											"自动开关机状态： 开 ！", Toast.LENGTH_SHORT).show();
								}
								else{
									Toast.makeText(getApplicationContext(),
											"自动开关机状态： 关 ！", Toast.LENGTH_SHORT).show();
									
								}

							}

						});

	}

	@Override
	public void initData() {
		tvTitle.setText("免打扰");
	}

	@Override
	public void initListener() {
		// All four buttons share this activity as their listener and are told apart by id in
		// onClick.
		btnAddItem.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnQueryAutoLists.setOnClickListener(this);
		queryAutoOnOff.setOnClickListener(this);
		// The switch sends state 1 when checked and 0 when unchecked to fuhao/set_auto_onoff. The
		// toast in this listener appears before the server answers, and the request's own toast
		// follows later.
		mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					Toast.makeText(getApplicationContext(), "小号自动开机功能打开",
							Toast.LENGTH_SHORT).show();
					System.out.println("小号自动开机功能打开");
					setAutoOnStatus();
				} else {
					Toast.makeText(getApplicationContext(), "小号自动开机功能关闭",
							Toast.LENGTH_SHORT).show();
					System.out.println("小号自动开机功能关闭");
					setAutoOffStatus();
				}
			}
			
			
			/**
			 * 关闭小号自动开机功能
			 */
			private void setAutoOffStatus(){

				MessageBuilder msgBuilder = new MessageBuilder();
				
				// 构造http请求报文
				String postData = msgBuilder.buildOffStateRequest(0);

				// 设置http链接对象
				FinalHttp httpFinal = new FinalHttp();
				AjaxParams params = new AjaxParams();
				params.put("xazs", postData);
				httpFinal
						.get(TYWS_URL + "fuhao/set_auto_onoff", params,
								new AjaxCallBack<Object>() {
									@Override
									public void onFailure(Throwable t,
											int errroNo, String strMsg) {
										super.onFailure(t, errroNo, strMsg);
										t.printStackTrace();
										System.out.println("strMsg:" + strMsg
												+ "errorNo:" + errroNo);
										System.out.println("小号自动关机设置失败！");
										Toast.makeText(getApplicationContext(),
												"小号自动关机设置失败了",
												Toast.LENGTH_SHORT).show();
									}

									@SuppressWarnings("static-access")
									@Override
									public void onSuccess(Object obj) {
										super.onSuccess(obj);
										Log.d("HttpTrace", "Http return:" + obj.toString());
										System.out.println(obj.toString());
										System.out.println("小号自动关机设置成功！");
										Toast.makeText(getApplicationContext(),
												"小号自动关机设置成功",
												Toast.LENGTH_SHORT).show();

									}

								});

			}
			
			/**
			 * 打开小号自动开机功能
			 */
			private void setAutoOnStatus(){
				MessageBuilder msgBuilder = new MessageBuilder();
				// 构造http请求报文
				String postData = msgBuilder.buildOffStateRequest(1);

				// 设置http链接对象
				FinalHttp httpFinal = new FinalHttp();
				AjaxParams params = new AjaxParams();
				params.put("xazs", postData);
				httpFinal
						.get(TYWS_URL + "fuhao/set_auto_onoff", params,
								new AjaxCallBack<Object>() {
									@Override
									public void onFailure(Throwable t,
											int errroNo, String strMsg) {
										super.onFailure(t, errroNo, strMsg);
										t.printStackTrace();
										System.out.println("strMsg:" + strMsg
												+ "errorNo:" + errroNo);
										System.out.println("小号自动开机设置失败！");
										Toast.makeText(getApplicationContext(),
												"小号自动开机设置失败了",
												Toast.LENGTH_SHORT).show();
									}

									@SuppressWarnings("static-access")
									@Override
									public void onSuccess(Object obj) {
										super.onSuccess(obj);
										Log.d("HttpTrace", "Http return:" + obj.toString());
										System.out.println(obj.toString());
										System.out.println("小号自动开机设置成功！");
										Toast.makeText(getApplicationContext(),
												"小号自动开机设置成功",
												Toast.LENGTH_SHORT).show();
									}

								});
				
			}
		});

	}

	@Override
	public void initView() {

		// Only views of the main layout are found here; the row views come from addItem.
		tvTitle = (TextView) findViewById(R.id.fuhao_onoff_list_tv_title);

		mTogBtn = (ToggleButton) findViewById(R.id.mTogBtn);
		queryAutoOnOff = (Button) findViewById(R.id.queryAutoOnOff);
		btnAddItem = (Button) findViewById(R.id.fuhao_onoff_list_btn_additem);
		btnQueryAutoLists = (Button) findViewById(R.id.fuhao_onoff_list_btn_query);

		btnBack = (ImageButton) findViewById(R.id.fuhao_onoff_list_btn_back);

		llayoutData = (LinearLayout) findViewById(R.id.fuhao_onoff_list_llayot_data);

	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through and do nothing.
		switch (v.getId()) {

		case R.id.fuhao_onoff_list_btn_back:
			// 返回到小号页面

			Intent intent = new Intent(this, FuHaoCallLogActivity.class);
			// Starts the call log screen; nothing here finishes this activity.
			startActivity(intent);
			break;
		case R.id.fuhao_onoff_list_btn_additem:
			// 添加一个时段设置
			addItem();
			break;
		case R.id.fuhao_onoff_list_btn_query:
			// 查询自动开关机时段
			queryAutoOnOffList();
			break;
		case R.id.queryAutoOnOff:
			// 查询自动开关机状态
			queryAutoOnOffStatus();
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fuhao_onoff_list);

		// initView must come first, because initListener and initData dereference the views it
		// assigns.
		initView();
		initListener();
		initData();

	}

}
