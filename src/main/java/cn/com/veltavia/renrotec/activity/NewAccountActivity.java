/*
 * Form screen that either creates a new Account or edits one passed in through the
 * "currentAccount" intent extra, then saves it through AccountDao. onCreate chooses the mode: with
 * the extra it prefills the fields and relabels the title and button; without it, it shows the
 * new-account labels. buttonClick validates that name and password are non-empty, then inserts or
 * updates, reports a result code and finishes.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.AccountDao;

public class NewAccountActivity extends Activity {
	EditText nameEditText;
	EditText accountEditText;
	
	TextView titleTextView;
	EditText passEditText;
	
	Button addButton;
	ImageButton backButton;
	String name;
	String account;
	String password;
	
	Account currentAccount;
	/**
	 * Result code sent after a successful save; NoteListActivity reloads its list whenever it
	 * receives this value, 0.
	 */
	public static final int CodeFromAddBtn = 0;
	
	public static final int CodeFromCancleBtn = 1;
	
	private boolean isEmpty(String string){
		if(string==null || string.length()==0){
			return true;
		}else
			return false;
	}
	
	/**
	 * Trims all three inputs into the name, account and password fields that buttonClick then
	 * uses. Only name and password must be non-empty, so a blank account number still passes, and
	 * whitespace-only input counts as empty after the trim.
	 */
	private boolean passValidate(){
		name = nameEditText.getText().toString().trim();
		account = accountEditText.getText().toString().trim();
		password = passEditText.getText().toString().trim();
		if(isEmpty(name)|| isEmpty(password)){
			return false;
		}else {
			return true;
		}
	}
	
	public void buttonClick(View view){
		switch (view.getId()) {
		case R.id.saveBtn:
			// 执行save操作，或者update
			if(passValidate()){
				if(currentAccount==null){
					// add 新的操作
					Account account = new Account();
					account.setName(name);
					account.setPassword(password);
					// The local Account variable shadows the String field account, so the number
					// is read through this.account.
					account.setNumber(this.account);
					AccountDao.insert(account);
				}else {
					// update 旧的对象
					currentAccount.setName(name);
					currentAccount.setPassword(password);
					currentAccount.setNumber(account);
					AccountDao.update(currentAccount);
				}
				// The toast reuses the button label, which onCreate set to the add or save string,
				// so the message matches the current mode.
				Toast.makeText(this, addButton.getText()+"成功!",Toast.LENGTH_LONG).show();
				setResult(CodeFromAddBtn);//设置返回码
				finish();//直接finish() 关闭当前Activity
			}else {
				Toast.makeText(this, "名称或密码不能为空!", 
						Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.calcleBtn:
			setResult(CodeFromCancleBtn);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newaccount);
		
		nameEditText = (EditText) findViewById(R.id.nameEditText);
		accountEditText = (EditText) findViewById(R.id.accountEditText);
		passEditText = (EditText) findViewById(R.id.passwordEditText);
		titleTextView = (TextView) findViewById(R.id.comm_title_tv_title);
		addButton = (Button) findViewById(R.id.saveBtn);
		backButton = (ImageButton) findViewById(R.id.comm_title_btn_left);
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes without calling setResult, so the caller receives Activity's default
				// RESULT_CANCELED, which is 0, the same value as CodeFromAddBtn.
				finish();
			}
		});
		
		// 得到 列表界面传来的 intent
		currentAccount =(Account) getIntent().getSerializableExtra("currentAccount");
		if (currentAccount != null) {
			// 进行修改操作
			titleTextView.setText(getString(R.string.title_edit_account));
			nameEditText.setText(currentAccount.getName());
			accountEditText.setText(currentAccount.getNumber());
			passEditText.setText(currentAccount.getPassword());
			addButton.setText(getString(R.string.btn_save));
			// Moves the cursor to the end of the prefilled name; getName() must be non-null here
			// or length() throws.
			nameEditText.setSelection(currentAccount.getName().length());
			
		}else {
			// 新建操作
			titleTextView.setText(getString(R.string.title_new_account));
			addButton.setText(getString(R.string.btn_add));
		}
	}


}
