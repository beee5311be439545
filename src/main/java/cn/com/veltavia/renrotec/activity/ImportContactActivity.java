/*
 * Screen that sets ContactTabView to mode 1 with its select-all button shown, and imports the
 * selected contacts when the title bar's right button is pressed. onCreate calls CommActivity's
 * hooks in the order initView, initListener, initData, because the listeners and data setup use
 * the views looked up first. The static instance points at the live screen from onCreate until
 * onDestroy.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.view.ContactTabView;

public class ImportContactActivity extends CommActivity implements
		View.OnClickListener {

	private ImageButton btnLeft;
	private TextView tvTitle;
	private Button btnRight;
	private ContactTabView contactView;

	/**
	 * Set in onCreate and cleared only in onDestroy.
	 */
	public static ImportContactActivity instance = null;
	
	@Override
	public void initData() {
		// Mode is set again after initView; refresh then reloads the view with the select-all
		// button visible.
		contactView.setMode(1);
		contactView.getImportSelectAllButton().setVisibility(View.VISIBLE);
		contactView.refresh();
	}
	
	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}
	
	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		btnRight = (Button) findViewById(R.id.comm_title_btn_right);
		contactView = (ContactTabView) findViewById(R.id.contact_view);
		
		btnRight.setVisibility(View.VISIBLE);
		tvTitle.setText(getString(R.string.import_from_sys_contacts));
		btnRight.setText(getString(R.string.contact_import_confirm));
		contactView.setMode(1);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.comm_title_btn_right:
			// Confirm passes the current selection to contactView.importSelected.
			contactView.importSelected();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_import_contact);
		initView();
		initListener();
		initData();
		
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// The check keeps an older instance that is being destroyed from clearing a reference
		// already taken over by a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key resets the contact view to mode 0 before closing, while the title bar's
			// back button finishes without that reset.
			contactView.setMode(0);
			finish();
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	
}
