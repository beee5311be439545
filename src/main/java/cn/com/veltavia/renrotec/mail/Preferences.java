package cn.com.veltavia.renrotec.mail;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全邮件的设置存储（SharedPreferences "mail"），保存已添加的邮箱账户
 */
public final class Preferences {
	private static final String ACCOUNTS_KEY = "accounts";
	private static Preferences preferences;

	private final SharedPreferences storage;

	private Preferences(Context context) {
		storage = context.getSharedPreferences("mail", Context.MODE_PRIVATE);
	}

	public static synchronized Preferences getPreferences(Context context) {
		if (preferences == null) {
			preferences = new Preferences(context.getApplicationContext());
		}
		return preferences;
	}

	/** 已添加的邮箱账户，按添加顺序 */
	public List<String> getAccounts() {
		List<String> accounts = new ArrayList<String>();
		for (String account : storage.getString(ACCOUNTS_KEY, "").split("\n")) {
			if (account.length() > 0) {
				accounts.add(account);
			}
		}
		return accounts;
	}
}
