/*
 * Shows the current user's phone number and the opened virtual number in two text views, each
 * reformatted into a dashed 3-4-4 form. onCreate inflates the layout and looks up both views
 * before initData runs, because initData writes into them. Both numbers come from static fields
 * that other classes set.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;

public class MyVirtualNoActivity extends Activity  {
	protected static final String TAG = "MyVirtualNoActivity";
	private TextView show_myno_tel;
	private TextView show_myno_VirNo;
	public static String openedVirNo;
	
	private void initData() {
		//当前用户手机号
		String tel = SecretApplication.phoneNumber;
		// The three substrings need at least 11 characters; a shorter string throws
		// StringIndexOutOfBoundsException, and anything after the eleventh character is dropped,
		// so "13812345678" becomes "138-1234-5678".
		String tel_1 = tel.substring(0, 3);
		String tel_2 = tel.substring(3, 7);
		String tel_3 = tel.substring(7, 11);
		StringBuffer temp_tel = new StringBuffer().append(tel_1).append("-")
				.append(tel_2).append("-").append(tel_3);
		String temp_tel_1 = new String(temp_tel);// 显示的临时tel格式为xxx-xxxx-xxxx
		show_myno_tel.setText(temp_tel_1);

		//已开通的虚拟号码
		String openedNo = MarkerSettingActivity.openedVirNo;
		String Vno_1 = openedNo.substring(0, 3);
		String Vno_2 = openedNo.substring(3, 7);
		String Vno_3 = openedNo.substring(7, 11);
		StringBuffer temp_Vno = new StringBuffer().append(Vno_1).append("-")
				.append(Vno_2).append("-").append(Vno_3);
		String temp_Vno_1 = new String(temp_Vno);// 显示的临时tel格式为xxx-xxxx-xxxx
		show_myno_VirNo.setText(temp_Vno_1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showmyvirtualno);

		show_myno_tel = (TextView) findViewById(R.id.show_myno_tel);
		show_myno_VirNo = (TextView) findViewById(R.id.show_myno_VirNo);
		
		initData();
	}

}
