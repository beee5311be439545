package cn.com.veltavia.renrotec.secretbook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.AccountDao;

import java.util.ArrayList;

public class SecretBookHomeActivity extends Activity {
	
	
	/** listView */
	ListView listView;
	
	/** adapter */
	AccountListAdapter adapter;
	
	/** accountLabel */
	TextView accountLabel; 
	
	/** accountImage */
	ImageView accountImage;
	
	/** editLabel */
	private TextView editLabel;
	
	/** addAccountLayout */
	private LinearLayout addAccountLayout;
	
	/** mode */
	int mode = 1;
	
	/** accounts */
	ArrayList<Account> accounts;
	
	/** selectedRadio */
	RadioButton selectedRadio;
	
	/** selectedAccounts */
	ArrayList<Account> selectedAccounts = new ArrayList<Account>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secretbook_home);

		//初始化控件
		listView = (ListView)findViewById(R.id.lv_secretbook_home);
		accountLabel = (TextView) findViewById(R.id.tv_account_secretbook_home);
		accountImage = (ImageView) findViewById(R.id.iv_account_secretbook_home);
		editLabel = (TextView) findViewById(R.id.tv_edit_secretbook);
		addAccountLayout = (LinearLayout) findViewById(R.id.ll_addnewaccount);
		
		//查询数据库
		accounts = AccountDao.queryAll();
		adapter = new AccountListAdapter(this);
		listView.setAdapter(adapter);
		
		//按下选择删除账号
		listView.setOnItemLongClickListener(new HomeItemLongClickListener(this));
		
		//点击添加新账号，或删除选中的账号
		addAccountLayout.setOnClickListener(new DeleteAccountClickListener(this));
		//编辑或选择删除
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		
	}


	@Override
	protected void onResume() {
		//数据库内容有可能被修改了，所以刷新一遍
		accounts = AccountDao.queryAll();
		mode = 1;
		adapter.notifyDataSetChanged();
		super.onResume();
	}
	

}
