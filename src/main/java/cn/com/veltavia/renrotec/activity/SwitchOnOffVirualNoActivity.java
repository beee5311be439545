/*
 * Queries the server for the on/off status when the screen opens and mirrors it in a toggle button
 * and a coloured status label. Flipping the toggle updates the label at once and sends a set
 * request with code 1 for on or 0 for off. Each request sends one "xazs" parameter, built by
 * MessageBuilder, to a path under HttpService.baseUrl(). The mSyncingStatus flag is shared between
 * the status callback and the toggle listener, so a state loaded from the server is not sent back
 * as if the user had changed it.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.file.XmlConfig;
import cn.com.veltavia.renrotec.server.HttpService;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SwitchOnOffVirualNoActivity extends Activity {
	public static final String TAG = "SwitchOnOffVirualNoActivity";
	ToggleButton mTogBtn;
	TextView tv_show_onoff_status;
	/**
	 * True only while the query callback sets the toggle itself. setChecked fires the change
	 * listener synchronously, and the listener checks this flag and skips the set request.
	 */
	boolean mSyncingStatus;
	
	@SuppressLint("ResourceAsColor")
	private void getNumberOnOffStatus(){
		String xazs;
		MessageBuilder msb = new MessageBuilder();
		// The query message comes from buildUserRequest1070, while the set requests use
		// buildOprCodeRequest with the chosen code.
		xazs = msb.buildUserRequest1070();
		FinalHttp fh = new FinalHttp();

		AjaxParams params = new AjaxParams();
		params.put("xazs", xazs);
		fh.get(HttpService.baseUrl() + "fuhao/get_onoff_status",params, new AjaxCallBack<Object>() {
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				
				super.onFailure(t, errorNo, strMsg);
				t.printStackTrace();
				System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "小号开机失败！");
				// A failed query only logs and shows a toast. The toggle keeps whatever state it
				// had, so it may not match the server.
				Toast.makeText(getApplicationContext(), "开关机状态查询失败", Toast.LENGTH_SHORT).show();
				
			}
			
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
		        Log.d(TAG, "Http return:" + t.toString());
				System.out.println(t.toString() + "小号开机成功！");
				XmlConfig.parse((String) t);
				// The reply is XML whose "State" value must be an integer string, or parseInt
				// throws. A value of 1 or 0 updates the UI, and any other number leaves the toggle
				// and label as they were.
				int OnStatus = Integer.parseInt(XmlConfig.get("State"));
				// Raised before setChecked and lowered after it, so the listener skips setOnStatus
				// and setOffStatus. The label is still written by both this code and the listener.
				mSyncingStatus = true;
				if(OnStatus == 1){
					//SwitchOn
					mTogBtn.setChecked(true);
					System.out.println("小号功能打开");
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.onstatus));
					tv_show_onoff_status.setText("小号打开");
				}else if(OnStatus == 0){
					mTogBtn.setChecked(false);
					System.out.println("小号功能关闭");
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.offstatus));
					tv_show_onoff_status.setText("小号关闭");
				}
				mSyncingStatus = false;
			}
		});
	}
	
	
	@SuppressLint("ResourceAsColor")
	public void initView(){
		mTogBtn = (ToggleButton) findViewById(R.id.mTogBtn);
		tv_show_onoff_status = (TextView) findViewById(R.id.tv_show_onoff_status);
		
		//ToggleButton设置选择监听器
		mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			@SuppressLint("ResourceAsColor")
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//设置ToggleButton选中接口实现
				if(isChecked){
					System.out.println("小号功能打开");
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.onstatus));
					tv_show_onoff_status.setText("小号打开");
					//开启小号,Http上传数据
					if(!mSyncingStatus) setOnStatus();
				}else{
					System.out.println("小号功能关闭");
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.offstatus));
					tv_show_onoff_status.setText("小号关闭");
					//关闭小号,Http上传数据
					if(!mSyncingStatus) setOffStatus();
				}
			}
			
			// Sends code 0. On failure only a log and a toast follow, and the toggle stays off
			// although the server was not changed.
			private void setOffStatus() {
				String xazs;
				MessageBuilder msb = new MessageBuilder();
				xazs = msb.buildOprCodeRequest(0);
				FinalHttp fh = new FinalHttp();

				AjaxParams params = new AjaxParams();
				params.put("xazs", xazs);
				fh.get(HttpService.baseUrl() + "fuhao/set_onoff_status",params, new AjaxCallBack<Object>() {
					
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						
						super.onFailure(t, errorNo, strMsg);
						t.printStackTrace();
						System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "小号关机失败！");
						Toast.makeText(getApplicationContext(), "抱歉，小号关机失败", Toast.LENGTH_SHORT).show();
						
					}
					
					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);
				        Log.d(TAG, "Http return:" + t.toString());
						System.out.println(t.toString() + "小号关机成功！");
					}
				});
			}

			// Same request as setOffStatus, but with code 1.
			private void setOnStatus() {
				String xazs;
				MessageBuilder msb = new MessageBuilder();
				xazs = msb.buildOprCodeRequest(1);
				FinalHttp fh = new FinalHttp();

				AjaxParams params = new AjaxParams();
				params.put("xazs", xazs);
				fh.get(HttpService.baseUrl() + "fuhao/set_onoff_status",params, new AjaxCallBack<Object>() {
					
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						
						super.onFailure(t, errorNo, strMsg);
						t.printStackTrace();
						System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "小号开机失败！");
						Toast.makeText(getApplicationContext(), "抱歉，小号开机失败", Toast.LENGTH_SHORT).show();
						
					}

					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);
				        Log.d(TAG, "Http return:" + t.toString());
						System.out.println(t.toString() + "小号开机成功！");
					}
				});
			}
		});
	}
	
	//实现onCreate(Bundle)方法 Activity创建时被调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.switchonoff2);
		
		// This call only starts the request. Its callback writes to mTogBtn and the label, which
		// initView binds right after.
		getNumberOnOffStatus();
		initView();
	}

}
