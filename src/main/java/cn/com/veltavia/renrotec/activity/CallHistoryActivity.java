/*
 * Shows the call log of one contact passed in the "contact" intent extra, loading it through
 * SecretDao into a CallogTabView with selectable turned off. The title is set in onResume to the
 * contact's name. Without the extra, neither the list nor the title is filled.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.view.CallogTabView;

import java.util.ArrayList;

public class CallHistoryActivity extends Activity {
	private static final String TAG="CallHistoryActivity";
	
	private TextView titleTextView;
	private ImageButton btnBack;
	private CallogTabView callogView;
	private Contact currentContact;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_history);
		callogView=(CallogTabView) findViewById(R.id.callogView);
		btnBack=(ImageButton) findViewById(R.id.comm_title_btn_left);
		
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleTextView=(TextView) findViewById(R.id.comm_title_tv_title);
		
		// Null when the caller passes no contact; onCreate and onResume then both skip their work.
		currentContact=(Contact)getIntent().getSerializableExtra("contact");
		
		if(currentContact!=null){
			callogView.selectable=false;
			ArrayList<CallHistoryData> list=SecretDao.getCallHistory(currentContact);
			callogView.setCallHistory(list);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// Back only finishes, the same as the title bar's back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	protected void onResume() {
		super.onResume();
		
		if(currentContact!=null){
			String name = currentContact.getName(false);
			Log.d(TAG, "CONTACT_NAME="+name);
			
			String title;
			// With an empty name the title falls back to the data of the first contactDatas entry,
			// which needs at least one entry in that list.
			if (TextUtils.isEmpty(name)) {
				title = currentContact.contactDatas.get(0).data;
			} else {
				title = name;
			}
			titleTextView.setText(title);
		}
	}
}
