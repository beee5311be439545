package cn.com.veltavia.renrotec.secretbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Account;

public class SecretBookNewAccountActivity extends Activity {
	
	/** nameEdit */
	EditText nameEdit; // 名称输入框
	
	/** accountEdit */
	EditText accountEdit;// 账号输入框
	
	/** passwordEdit */
	EditText passwordEdit;// 密码输入框
	
	/** name */
	String name;
	
	/** password */
	String password;
	
	/** number */
	String number;
	
	/**
	 * account
	 * 如果存在，代表点击修改
	 * 如果为NULL，代表点击新增
	 */
	Account account;
	
	/** addButton */
	private LinearLayout addButton;
	
	/** cancelButton */
	private LinearLayout cancelButton;
	
	/** titleView */
	private TextView titleView;
	
	/** headerView */
	private TextView headerView;
	
	/** editLayout */
	private LinearLayout editLayout;
	
	/**
	 *  初始化界面和点击监听器
	 * @param savedInstanceState
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secretbook_newaccount);
		nameEdit = (EditText) findViewById(R.id.et_name_secretbook_newaccount);
		accountEdit = (EditText) findViewById(R.id.et_account_secretbook_newaccount);
		passwordEdit = (EditText) findViewById(R.id.et_pwd__secretbook_newaccount);
		addButton = (LinearLayout) findViewById(R.id.ll_add___secretbook_newaccount);
		cancelButton = (LinearLayout) findViewById(R.id.ll_cancel__secretbook_newaccount);
		titleView = (TextView) findViewById(R.id.tv_newaccount_secretbook);
		headerView = (TextView) findViewById(R.id.tv_secretbook);
		editLayout=(LinearLayout) findViewById(R.id.ll_edit2);
		
		//获取传递过来的对象
		Intent intent = getIntent();
		account =(Account) intent.getSerializableExtra("currentAccount");
		if(account!=null){//修改初始化界面
			titleView.setText(getString(R.string.title_edit_account));
			nameEdit.setText(account.getName());
			accountEdit.setText(account.getNumber());
			passwordEdit.setText(account.getPassword());
			editLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
		}else{//添加初始化界面
			focusFields();//获取焦点
			titleView.setText(getString(R.string.btn_add_new_account));
		}
		
		//点击保存账号，或保存修改
		addButton.setOnClickListener(new SaveAccountClickListener(this));
		//点击取消,关闭
		cancelButton.setOnClickListener(new CancelClickListener(this));
		editLayout.setOnClickListener(new EditClickListener(this));
		headerView.setOnClickListener(new FinishClickListener(this));
	}
	
	/**
	 *  判断字符串是否为空
	 * @param text
	 * @return
	 */
	static boolean isEmpty(String text) {
		return (text == null || text.length() == 0);
	}
	
	/**
	 * 让文本输入框获取焦点
	 */
	protected final void focusFields() {
		passwordEdit.setFocusable(true);
		passwordEdit.setFocusableInTouchMode(true);
		passwordEdit.requestFocus();

		accountEdit.setFocusable(true);
		accountEdit.setFocusableInTouchMode(true);
		accountEdit.requestFocus();

		nameEdit.setFocusable(true);
		nameEdit.setFocusableInTouchMode(true);
		nameEdit.requestFocus();

	}
	
}
